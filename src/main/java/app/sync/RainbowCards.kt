/*
 * Three cards show Rainbow.ai quota usage for radar tiles, minute nowcast and weather forecast,
 * and each is built the same way. Each has a StatusLine whose text and colour come from a flag in
 * SystemQuotas, a thin progress bar, and a row with today's count against its limit plus the
 * monthly count. The caller supplies every figure, including the bar fraction. Nothing here reads
 * or changes shared state, so the cards can be placed in any order.
 */
package app.sync

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.SystemQuotas

@Suppress("FunctionName")
@Composable
fun ScopedRainbowCards(
    progress: Float,
    quotas: SystemQuotas,
    quotaRainbow: Int,
    tilesLimit: Int,
    quotaRainbowTiles: Int,
) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        StatusLine(
            "🌈 Rainbow.ai Radar Döşemeleri (Tiles)",
            if (quotas.rainbowEnabled) "Aktif ✓" else "Kapalı",
            if (quotas.rainbowEnabled) Color(0xFF10B981) else Color.Gray,
        )

        // The bar width comes only from progress, not from the counts below it. For example,
        // quotaRainbow 120 and tilesLimit 500 print "Bugün: 120 / 500 döşeme" while the bar shows
        // whatever fraction the caller passed, so both should be derived from the same numbers.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(6.dp).clip(CircleShape),
            color = Color(0xFF818CF8),
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
        )

        val tint = MaterialTheme.colorScheme.onSurfaceVariant
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            Text("Bugün: $quotaRainbow / $tilesLimit döşeme", fontSize = 11.sp, color = tint)
            Text("Aylık: $quotaRainbowTiles", fontSize = 11.sp, color = tint)
        }
    }
}

@Suppress("FunctionName")
@Composable
fun ScopedPerHourNowcast(
    progress: Float,
    quotas: SystemQuotas,
    quotaNowcast: Int,
    nowcastLimit: Int,
    quotaNowcastMonth: Int,
) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Only rainbowEnabled drives this card, the same flag as the tiles card, so both cards
        // switch on and off together.
        StatusLine(
            "☔ Rainbow.ai Nowcast (Dakika Yağış)",
            if (quotas.rainbowEnabled) "Aktif ✓ (10 dk önbellek)" else "Kapalı",
            if (quotas.rainbowEnabled) Color(0xFF10B981) else Color.Gray,
        )

        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(6.dp).clip(CircleShape),
            color = Color(0xFF06B6D4),
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
        )

        val tint = MaterialTheme.colorScheme.onSurfaceVariant
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            Text("Bugün: $quotaNowcast / $nowcastLimit istek", fontSize = 11.sp, color = tint)
            // The figure in parentheses is fixed text and is not taken from any parameter, so it
            // will not follow a change in the monthly limit.
            Text("Aylık: $quotaNowcastMonth (5.000)", fontSize = 11.sp, color = tint)
        }
    }
}

@Suppress("FunctionName")
@Composable
fun ScopedPerHourForecast(
    progress: Float,
    quotas: SystemQuotas,
    quotaWeather: Int,
    weatherLimit: Int,
    quotaWeatherMonth: Int,
) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // This card reads rainbowWeatherEnabled instead. When that flag is false it shows "Hazır"
        // in the bar's blue, not grey "Kapalı" like the other two cards.
        StatusLine(
            "🌦️ Rainbow.ai Weather API (Tahmin)",
            if (quotas.rainbowWeatherEnabled) "Aktif ✓ (1 sa önbellek)" else "Hazır",
            if (quotas.rainbowWeatherEnabled) Color(0xFF10B981) else Color(0xFF38BDF8),
        )

        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(6.dp).clip(CircleShape),
            color = Color(0xFF38BDF8),
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
        )

        val tint = MaterialTheme.colorScheme.onSurfaceVariant
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            Text("Bugün: $quotaWeather / $weatherLimit istek", fontSize = 11.sp, color = tint)
            Text("Aylık: $quotaWeatherMonth (5.000)", fontSize = 11.sp, color = tint)
        }
    }
}

/** Başlık + durum metni satırı. */
@Composable
private fun StatusLine(title: String, status: String, statusColor: Color) {
    // SpaceBetween pins the title to the start and the status to the end of the full-width row.
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
        Text(title, fontWeight = FontWeight.SemiBold)
        Text(status, color = statusColor, fontSize = 12.sp)
    }
}

/*
 * Draws one small label or icon picked by `variant`, with `enabled` choosing between two states of
 * that element. The states cover a layout toggle text, a refresh icon or spinner, a favourite
 * icon, two mode tabs, two badge choices, a status dot and a connection status text.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class LabelContent(
    private val variant: Int,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        // Any variant outside 0 to 6, negatives included, reaches the last arm: green "ONLINE · 1.
        // ÖNCELİK" when enabled, grey "YAPILANDIRILMADI" when not.
        when (variant) {
            // When enabled, this shows the wide-horizontal caption; when not, the full-screen
            // caption.
            0 -> Text(if (enabled) "↔ Geniş Yatay" else "↕ Tam Ekran", modifier = androidx.compose.ui.Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = androidx.compose.material3.MaterialTheme.colorScheme.primary, fontSize = 10.sp, fontWeight = FontWeight.Bold)
            // While enabled, a 20 dp spinner takes the place of the refresh icon.
            1 -> if (enabled) CircularProgressIndicator(modifier = androidx.compose.ui.Modifier.size(20.dp), strokeWidth = 2.dp) else NamedIcon("refresh", null, "Tahmini yenile")
            2 -> NamedIcon(if (enabled) "saved" else "save", null, if (enabled) "Favorilerden çıkar" else "Favorilere ekle")
            // Emphasis here follows `!enabled`, the mirror of variant 4. If both tabs are given
            // the same flag, exactly one is dark and bold.
            3 -> Text("🌈 Nowcast", modifier = androidx.compose.ui.Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = if (!enabled) androidx.compose.ui.graphics.Color(0xFF0F172A) else androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f), fontSize = 11.5.sp, fontWeight = if (!enabled) FontWeight.Bold else FontWeight.Medium)
            4 -> Text("📡 Doppler Radar", modifier = androidx.compose.ui.Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = if (enabled) androidx.compose.ui.graphics.Color(0xFF0F172A) else androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f), fontSize = 11.5.sp, fontWeight = if (enabled) FontWeight.Bold else FontWeight.Medium)
            // Enabled shows `MetricBadge` in the on-primary-container colour; otherwise
            // `LegendBadge` is shown in on-surface-variant.
            5 -> Box(contentAlignment = Alignment.Center) { if (enabled) MetricBadge(androidx.compose.material3.MaterialTheme.colorScheme.onPrimaryContainer) else LegendBadge(androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant) }
            // The dot receives `enabled` as is, with a colour that follows the same flag.
            6 -> Box(contentAlignment = Alignment.Center) { StatusDot(if (enabled) true else false, if (enabled) androidx.compose.material3.MaterialTheme.colorScheme.onPrimaryContainer else androidx.compose.material3.MaterialTheme.colorScheme.onSurface) }
            else -> Text(if (enabled) "ONLINE · 1. ÖNCELİK" else "YAPILANDIRILMADI", modifier = androidx.compose.ui.Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = androidx.compose.ui.graphics.Color(if (enabled) 0xFF34D399 else 0xFF94A3B8), fontSize = 10.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/*
 * Renders a card of soil temperatures in five depth bands, followed by two metric tiles. Estimates
 * for the 1–3 cm and 3–9 cm bands are derived from the minimum and maximum before layout. Each
 * band row then receives its own reading plus a second value. When onInfoClick is given, the
 * header and both tiles become tappable and report a topic key. When it is null, nothing is
 * clickable and the small info marker is hidden.
 */
package app.weather.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.weatherNumber
import kotlin.math.roundToInt

@Composable
internal fun SoilProfileCard(
    onInfoClick: ((String) -> Unit)?,
    soilTempMin: Double?,
    soilTempMax: Double?,
    surfaceSoilTemp: Double?,
    shallowSoilTemp: Double?,
    midSoilTemp: Double?,
    middleSoilTemp: Double?,
    deepSoilTemp: Double?,
    deepestSoilTemp: Double?,
    currentTemperature: Double?,
    visibility: Double?,
) {
    // Clipping before clickable keeps the press ripple inside the 8 dp rounded corners; without a
    // handler the header gets a plain Modifier.
    val clickModifier = if (onInfoClick != null) {
        Modifier.clip(RoundedCornerShape(8.dp)).clickable { onInfoClick("soil_profile") }
    } else {
        Modifier
    }
    // Values for the in-between depths are estimated from the two known ones
    val interpolated1to3Cm = if (soilTempMin != null && soilTempMax != null) {
        // One ninth of the way from minimum to maximum: with min 10 and max 19 this gives 11,
        // while the 3–9 cm estimate at one third gives 13.
        soilTempMin + (soilTempMax - soilTempMin) * (1.0 / 9.0)
    } else {
        // If either bound is missing, this band takes the minimum as it stands, which may itself
        // be null; the 3–9 cm band takes the maximum instead.
        soilTempMin
    }
    val interpolated3to9Cm = if (soilTempMin != null && soilTempMax != null) {
        soilTempMin + (soilTempMax - soilTempMin) * (1.0 / 3.0)
    } else {
        soilTempMax
    }

    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().then(clickModifier),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("\uD83C\uDF31", fontSize = 16.sp)
                    Text(
                        "Toprak Profili & Çiy Noktası",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    if (onInfoClick != null) {
                        Text("ℹ", color = mutedTextColor().copy(alpha = 0.8f), fontSize = 11.sp)
                    }
                }
                Text("ECMWF / ICON ℹ", color = mutedTextColor(), fontSize = 10.sp)
            }

            // The second value is the minimum for the surface, the estimates for the two middle
            // bands, the maximum for 9–27 cm and the deepest reading for 27–81 cm.
            SoilTempRow("Yüzey", "0–1 cm", surfaceSoilTemp, soilTempMin)
            Divider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f))
            SoilTempRow("Üst", "1–3 cm", shallowSoilTemp, interpolated1to3Cm)
            Divider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f))
            SoilTempRow("Kök Bölgesi", "3–9 cm", midSoilTemp, interpolated3to9Cm)
            Divider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f))
            SoilTempRow("Orta", "9–27 cm", middleSoilTemp, soilTempMax)
            Divider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f))
            SoilTempRow("Derin", "27–81 cm", deepSoilTemp, deepestSoilTemp)
            Spacer(modifier = Modifier.height(4.dp))

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Null shows "--"; otherwise the value gets one decimal through weatherNumber and
                // a °C suffix.
                val dewPointFormatted = currentTemperature?.let { "${weatherNumber(it, 1)}°C" } ?: "--"
                val visFormatted = visibility?.let {
                    // From 1000 upward the value is shown in whole kilometres, so 2400 becomes "2
                    // km"; below that it is shown in whole metres, so 850.4 becomes "850 m".
                    if (it >= 1000) "${(it / 1000).roundToInt()} km" else "${it.roundToInt()} m"
                } ?: "--"
                // onInfoClick?.let yields a null handler when there is no callback, otherwise one
                // that sends this tile's topic key.
                MetricItem(
                    "Çiy Noktası",
                    dewPointFormatted,
                    Modifier.weight(1f),
                    onInfoClick?.let { onClick -> { onClick("dew_point") } },
                )
                MetricItem(
                    "Görüş Mesafesi",
                    visFormatted,
                    Modifier.weight(1f),
                    onInfoClick?.let { onClick -> { onClick("visibility") } },
                )
            }
        }
    }
}

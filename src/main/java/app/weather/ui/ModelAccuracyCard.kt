/*
 * Renders one forecast model's accuracy entry as a card built from a ModelAccuracyRanking. A
 * header row places the title, a colored dot and the model's name and agency on the left, and a
 * tinted score badge with a score bar on the right. A divider follows, then a bottom row shows
 * temperature, precipitation and wind MAE values and the sample count. Each MAE is colored by its
 * own thresholds, and a missing value shows "--" in the neutral variant color.
 */
package app.weather.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.ModelAccuracyRanking
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Bir tahmin modelinin doğruluk kartı: başlık, model bilgisi, skor ve MAE satırları.
 */
@Composable
fun ModelAccuracyCard(
    title: String,
    dotColor: Color,
    data: ModelAccuracyRanking,
    bgColor: Color,
) {
  Column(
      modifier = Modifier.padding(12.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start,
  ) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
          // Başlık
          Row(
              horizontalArrangement = Arrangement.spacedBy(8.dp),
              verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    fontSize = 16.sp,
                )
                // An empty Spacer serves as the dot: clip runs before background, so the dotColor
                // fill is drawn inside the 8 dp circle.
                Spacer(Modifier.size(8.dp).clip(CircleShape).background(dotColor))
                // Model adı ve kurum
                Column {
                  // Falls back to data.model when the display name is empty or only whitespace.
                  Text(
                      text = data.name.ifBlank { data.model },
                      color = MaterialTheme.colorScheme.onSurface,
                      fontSize = 13.sp,
                      fontWeight = FontWeight.Bold,
                  )
                  // The resolution suffix appears only when resolution_km is non-null and is
                  // rounded to a whole number, so 12.6 yields the agency followed by " · 13 km",
                  // while null leaves just the agency.
                  Text(
                      text = "${data.agency}${data.resolution_km?.let { " \u00b7 ${it.toDouble().roundToInt()} km" } ?: ""}",
                      color = MaterialTheme.colorScheme.onSurfaceVariant,
                      fontSize = 11.sp,
                  )
                }
              }

          // Skor rozeti ve skor çubuğu
          Column(
              verticalArrangement = Arrangement.spacedBy(3.dp),
              horizontalAlignment = Alignment.End) {
                // The badge background uses bgColor at 18 % opacity, while ModelAccuracyContent
                // receives the same bgColor at full strength.
                Surface(
                    color = bgColor.copy(alpha = 0.18f),
                    shape = RoundedCornerShape(10),
                ) {
                  ModelAccuracyContent(
                      data = data,
                      bgColor = bgColor,
                  )
                }

                // The 0 to 100 score is scaled to the 0 to 1 fraction the indicator expects, so a
                // score of 73 fills 0.73 of the 68 dp bar.
                LinearProgressIndicator(
                    progress = { data.accuracy_score_0_100.toFloat() / 100f },
                    modifier = Modifier.width(68.dp).height(4.dp).clip(RoundedCornerShape(2)),
                    color = bgColor,
                    trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                )
              }
        }
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f))

    // Alt Detay Satırları (MAE ve Numuneler)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
          val tempMae = data.temp_mae
          // Three tiers with strict less-than checks: 0.8 takes the first color, 1.5 the second,
          // and exactly 2.0 already falls to the third; a null MAE uses onSurfaceVariant.
          val tempColor = tempMae?.let { v -> if (v < 1.0) Color(0xFF10B981) else if (v < 2.0) Color(0xFF38BDF8) else Color(0xFFF59E0B) } ?: MaterialTheme.colorScheme.onSurfaceVariant
          Column(horizontalAlignment = Alignment.Start) {
            Text("Sıcaklık MAE", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp)
            // Locale.US keeps a dot as the decimal separator whatever the device locale, so 1.5
            // prints as "1.50 °C".
            Text(
                text = tempMae?.let { v -> "%.2f \u00b0C".format(Locale.US, v) } ?: "--",
                color = tempColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )
          }

          val precipMae = data.precip_mae
          // Precipitation uses tighter bounds of 0.5 and 1.5 mm, with the same three colors as
          // temperature.
          val precipColor = precipMae?.let { v -> if (v < 0.5) Color(0xFF10B981) else if (v < 1.5) Color(0xFF38BDF8) else Color(0xFFF59E0B) } ?: MaterialTheme.colorScheme.onSurfaceVariant
          Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Yağış MAE", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp)
            Text(
                text = precipMae?.let { v -> "%.2f mm".format(Locale.US, v) } ?: "--",
                color = precipColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )
          }

          val windMae = data.wind_mae
          // Wind bounds are wider at 3 and 6, so 4.2 lands in the middle tier.
          val windColor = windMae?.let { v -> if (v < 3.0) Color(0xFF10B981) else if (v < 6.0) Color(0xFF38BDF8) else Color(0xFFF59E0B) } ?: MaterialTheme.colorScheme.onSurfaceVariant
          Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Rüzgâr MAE", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp)
            // Wind keeps one decimal, unlike the two used for temperature and precipitation.
            Text(
                text = windMae?.let { v -> "%.1f km/sa".format(Locale.US, v) } ?: "--",
                color = windColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )
          }

          // sample_count is shown as-is with no null fallback, in the neutral color rather than a
          // threshold color.
          Column(horizontalAlignment = Alignment.End) {
            Text("Örnek", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp)
            Text(
                text = data.sample_count.toString(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
          }
        }
  }
}

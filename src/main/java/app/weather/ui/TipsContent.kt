/*
 * Draws a guide card with a fixed heading, a chip, a caller-given summary line, a divider and four
 * labelled statuses laid out two per row. Each status arrives from the caller as a text and a
 * tint. This code only passes them on to LabeledValueText and computes no status itself.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * "Giyim & Yaşam Rehberi" kartı: spor, oto yıkama, çamaşır ve havalandırma
 * durumlarını etiket ve renkleriyle 2×2 ızgarada gösterir.
 */
@Composable
internal fun TipsContent(
    title: String,
    sportsStatus: String, sportsTint: Color,
    carWashStatus: String, carWashTint: Color,
    dryingStatus: String, dryingTint: Color,
    ventilationStatus: String, ventilationTint: Color,
) {
    // The 10 dp spacing sits between the heading row, the summary text, the divider and both
    // status rows, so the card's parts keep even gaps.
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        // Başlık satırı; çip sağda.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The heading text is fixed here, unlike the title parameter, which fills the line
            // below it.
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = "👔", fontSize = 15.sp)
                Text(text = "Giyim & Yaşam Rehberi", style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Bold)
            }
            // SpaceBetween in the parent row pushes this chip to the right edge; its background is
            // the green colour at 15% alpha.
            Surface(
                shape = RoundedCornerShape(6.dp),
                color = Color(0xFF10B981).copy(alpha = 0.15f),
                content = card,
            )
        }

        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            lineHeight = 19.sp,
        )

        // A thin divider at quarter alpha separates the summary from the status grid.
        HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.25f))

        // 2×2 ızgara
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both cells take weight 1f, so each gets half of the row's width less the 8 dp gap;
            // Top alignment lines up cells of unequal height by their top edges.
            LabeledValueText(
                emoji = "🏃", label = "Açık Spor", value = sportsStatus, tint = sportsTint,
                modifier = Modifier.weight(1f),
            )
            LabeledValueText(
                emoji = "🚗", label = "Oto Yıkama", value = carWashStatus, tint = carWashTint,
                modifier = Modifier.weight(1f),
            )
        }
        // The second row repeats the first row's layout, so the cells of both rows line up in two
        // columns.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            LabeledValueText(
                emoji = "🧺", label = "Çamaşır", value = dryingStatus, tint = dryingTint,
                modifier = Modifier.weight(1f),
            )
            LabeledValueText(
                emoji = "🪟", label = "Havalandırma", value = ventilationStatus, tint = ventilationTint,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

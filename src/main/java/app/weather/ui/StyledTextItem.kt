/*
 * Renders text in textColor as a small bold label whose padding, size and wrapping depend on
 * variant. Any other variant gets a row holding the text and a fixed rainbow label.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Small bold text labels in several sizes. */
private class StyledTextItem(
    private val variant: Int,   // 0=9sp 1=11sp 2=11sp single line, else=12sp with rainbow label
    private val textColor: Color,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            // Variants 0 and 1 differ only in horizontal padding and font size, and both may wrap
            // onto several lines.
            0 -> Text(text, modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp), color = textColor, fontSize = 9.sp,
                fontWeight = FontWeight.Bold)
            1 -> Text(text, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = textColor, fontSize = 11.sp,
                fontWeight = FontWeight.Bold)
            // softWrap false with maxLines 1 keeps the text on one line. With the default
            // overflow, text wider than the space is clipped.
            2 -> Text(text, modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp), color = textColor,
                fontSize = 11.sp, fontWeight = FontWeight.Bold, softWrap = false, maxLines = 1)
            else -> Row(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every variant other than 0, 1 and 2, negatives included, ends up here. The Row
                // has no width modifier, so SpaceBetween opens a gap only when the parent gives it
                // more width than the two texts need.
                Text(text, color = textColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                // This label is fixed text in the theme's muted colour, not in textColor.
                Text("🌈 Rainbow", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
            }
        }
    }
}

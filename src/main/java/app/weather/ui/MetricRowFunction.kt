/*
 * Shows a centered column of three texts: the title, a one-line detail in the secondary color, and
 * a count line in the given tint.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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

/**
 * Başlık, tek satırlık açıklama ve eko sayısını (yoksa "Temiz") alt alta gösteren içerik.
 */
internal class MetricRowFunction(
    title: String,
    detail: String,
    count: Int,
    tintVal: Color,
) {
    /**
     * Constructor arguments are copied into plain private fields. The class holds no Compose
     * state, so showing changed values needs a new instance.
     */
    private val labelStr = title
    private val subStr = detail
    private val ecoCount = count
    private val tint = tintVal

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = labelStr,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
            )
            // maxLines = 1 cuts off longer detail text instead of letting the row grow taller.
            Text(
                text = subStr,
                color = secondaryTextColor(),
                fontSize = 8.5.sp,
                maxLines = 1,
            )
            Spacer(Modifier.height(2.dp))
            // For example, a count of 3 gives "3 eko", while 0 or any negative count gives
            // "Temiz".
            val ecoText = if (ecoCount > 0) "$ecoCount eko" else "Temiz"
            Text(
                text = ecoText,
                color = tint,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

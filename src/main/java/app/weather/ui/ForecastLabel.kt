package app.weather.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A forecast label uses a fixed dark colour and SemiBold weight, so it ignores the theme. Any
 * other label uses onSurface at 80% alpha and Normal weight.
 */
fun ForecastLabel(
    text: String,
    forecast: Boolean,
): @Composable () -> Unit = {
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 4.dp),
        color = if (forecast) Color(0xFF0F172A) else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
        fontSize = 11.sp,
        fontWeight = if (forecast) FontWeight.SemiBold else FontWeight.Normal,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}

fun ValueChip(
    text: String,
    estimated: Boolean,
): @Composable () -> Unit = {
    Text(
        text = if (estimated) "$text (Tahmin)" else text,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = if (estimated) {
            // The flag switches the suffix and the colour together, so an estimated value is
            // marked both ways at once.
            MaterialTheme.colorScheme.onTertiaryContainer
        } else {
            MaterialTheme.colorScheme.onPrimaryContainer
        },
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

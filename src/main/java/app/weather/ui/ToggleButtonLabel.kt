/*
 * Shows a button label chosen by variant and portrait, with the text in Turkish.
 */
package app.weather.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ToggleButtonLabel(variant: Int, portrait: Boolean) {
    when (variant) {
        // Variant 0 is a small semibold portrait or landscape label. Other variants read "getting
        // device location…" or "use my device location".
        0 -> Text(if (portrait) "📱 Dikey" else "🔄 Yatay", fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        else -> Text(if (portrait) "Cihaz konumu alınıyor…" else "Cihaz konumumu kullan")
    }
}

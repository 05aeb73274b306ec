// Font weights and families under the made-up names the about screen uses.
package geometry

import androidx.compose.ui.text.font.FontFamily as RealFontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * The same weights as font.FontWeights; despite its name it is not Compose's FontStyle.
 */
object FontStyle {
    @JvmField val bold: FontWeight = FontWeight.Bold
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold
}

/**
 * Compose's FontFamily is imported as RealFontFamily because this object takes its name.
 */
object FontFamily {
    @JvmField val monospace: RealFontFamily = RealFontFamily.Monospace
}

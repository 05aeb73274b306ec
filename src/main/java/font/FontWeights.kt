// Font weights under the made-up names the settings screen uses.
package font

import androidx.compose.ui.text.font.FontWeight

/**
 * heading and bold are both Bold, and label and semiBold are both SemiBold; changing one name
 * leaves its twin as it was.
 */
object FontWeights {
    @JvmField val heading: FontWeight = FontWeight.Bold
    @JvmField val label: FontWeight = FontWeight.SemiBold
    @JvmField val bold: FontWeight = FontWeight.Bold
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold
}

// FontWeight's constants under the names the minified code gives them.
package K0

import androidx.compose.ui.text.font.FontWeight

/**
 * Each field holds FontWeight's own constant, so it compares equal to FontWeight.Bold and the
 * other constants.
 */
object k_2 {
    @JvmField val f: FontWeight = FontWeight.Light
    @JvmField val h: FontWeight = FontWeight.Medium
    @JvmField val i: FontWeight = FontWeight.SemiBold
    @JvmField val j: FontWeight = FontWeight.Bold
    @JvmField val l: FontWeight = FontWeight.Black
}

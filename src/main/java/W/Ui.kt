// Modifier and Alignment under the names the minified code gives them.
package W

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * These are aliases only: r_2 and q_2 name Modifier and its node class, and i_2 and h_2 name the
 * vertical and horizontal alignment types.
 */
typealias r_2 = Modifier
typealias q_2 = Modifier.Node
typealias i_2 = Alignment.Vertical
typealias h_2 = Alignment.Horizontal

/**
 * o_2.a is the empty Modifier that modifier chains start from.
 */
object o_2 {
    @JvmField
    val a: Modifier = Modifier
}

/**
 * h centres both ways, m and n align top and centre vertically, and p and q align start and centre
 * horizontally.
 */
object c_2 {
    @JvmField val h: Alignment = Alignment.Center
    @JvmField val m: Alignment.Vertical = Alignment.Top
    @JvmField val n: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val p: Alignment.Horizontal = Alignment.Start
    @JvmField val q: Alignment.Horizontal = Alignment.CenterHorizontally
}

// TextAlign of its minified constructor call.
package R0

import androidx.compose.ui.text.style.TextAlign

/** TextAlign by its value: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end. */
fun k_2(value: Int): TextAlign =
    listOf(TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify, TextAlign.Start, TextAlign.End)[value - 1]

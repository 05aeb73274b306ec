// TextAlign by its value, under the made-up name the about screen uses.
package paragraph

import androidx.compose.ui.text.style.TextAlign

/**
 * The value picks a name from the list, so 3 finds "Center"; a value above 6 throws.
 */
fun TextAlignment(value: Int): TextAlign = TextAlign.values().first { it.toString() == listOf("", "Left", "Right", "Center", "Justify", "Start", "End")[value] }

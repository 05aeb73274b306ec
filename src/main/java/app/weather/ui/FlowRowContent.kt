/*
 * A composable lambda object that adds a group of buttons to a flow row, in one of two shapes
 * chosen by the constructor that built it. The first shape is a filled button, an outlined button
 * and a text button, each wired to its own callback. The second shape is one outlined button per
 * option, and it highlights the option whose key equals the selected key. The fields first, second
 * and action hold different types in each shape, so invoke casts them back according to kind.
 */
package app.weather.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
class FlowRowContent : @Composable (FlowRowScope) -> Unit {

    @Composable
    override fun invoke(scope: FlowRowScope) {
        // The four-callback constructor sets kind to 0, and the options constructor sets it to 1,
        // which lands in the else branch.
        when (kind) {
            0 -> {
                // Only the outlined button and the text button take enabled, so this filled button
                // is always enabled.
                Button(
                    onClick = first as () -> Unit,
                    modifier = Modifier.widthIn(min = 104.dp).heightIn(min = 48.dp),
                    content = primaryButtonContent
                )
                OutlinedButton(
                    onClick = second as () -> Unit,
                    modifier = Modifier.widthIn(min = 104.dp).heightIn(min = 48.dp),
                    enabled = enabled,
                    content = outlinedButtonContent
                )
                TextButton(
                    onClick = action as () -> Unit,
                    modifier = Modifier.heightIn(min = 48.dp),
                    enabled = enabled,
                    content = textButtonContent
                )
                // Returning here ends this shape; nothing after the when runs for either branch.
                return
            }

            else -> {
                // These casts hold only because the options constructor stored a String and a
                // (String) -> Unit here; a mismatched kind would throw ClassCastException.
                val selected = second as String
                val onSelect = action as (String) -> Unit
                for ((key, label) in first as List<Pair<String, String>>) {
                    // Selection is plain key equality. If selected matches no key, no button is
                    // highlighted; if keys repeat, every matching button is highlighted.
                    val isSelected = key == selected
                    val colors = MaterialTheme.colorScheme
                    // For options [("c","C"),("f","F")] with selected "f", the second button gets
                    // the primaryContainer fill and primary border, and the first gets surface and
                    // outlineVariant.
                    OutlinedButton(
                        onClick = { onSelect(key) },
                        modifier = Modifier.heightIn(min = 48.dp),
                        enabled = enabled,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = if (isSelected) colors.primaryContainer else colors.surface,
                            contentColor = if (isSelected) colors.onPrimaryContainer else colors.onSurface
                        ),
                        border = BorderStroke(1.dp, if (isSelected) colors.primary else colors.outlineVariant),
                        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 10.dp)
                    ) {
                        // The button shows the label, while onSelect receives the key.
                        Text(label)
                    }
                }
            }
        }
    }

    /**
     * onFirst drives the filled button, onSecond the outlined one and onThird the text button.
     */
    constructor(onFirst: () -> Unit, enabled: Boolean, onSecond: () -> Unit, onThird: () -> Unit) {
        kind = 0
        first = onFirst
        this.enabled = enabled
        second = onSecond
        action = onThird
    }

    /**
     * Each option is a (key, label) pair; selected is compared against the keys.
     */
    constructor(options: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit, enabled: Boolean) {
        kind = 1
        first = options
        second = selected
        action = onSelect
        this.enabled = enabled
    }

    private val first: Any?
    private val second: Any?
    private val action: Function<Unit>
    private val kind: Int
    private val enabled: Boolean
}

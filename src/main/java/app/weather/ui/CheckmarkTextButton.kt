package app.weather.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** TextButton content: the label, followed by a check mark when [value] is the selected one. */
@Composable
fun RowScope.CheckmarkTextButton(text: String, value: String, selectedValue: String) {
    // The weighted label takes up the remaining width, which keeps the check mark pinned to the
    // row's end.
    Text(text, modifier = Modifier.weight(1f, fill = true), color = MaterialTheme.colorScheme.onSurface)
    // The match is exact string equality, so only the entry whose value equals selectedValue is
    // marked.
    if (value == selectedValue) {
        Text("✓")
    }
}

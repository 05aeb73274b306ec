/*
 * Shows a dialog for renaming a saved place and picking its emoji icon from placeIcons. The name
 * and icon are kept in remembered Compose state while the dialog is open. Only the Save button
 * reports them, through onSave. Both Cancel and dismissing from outside call onDismiss.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** Icons a saved place can be tagged with. */
val placeIcons: List<PlaceIcon> = listOf(
    PlaceIcon("\uD83D\uDCCD", "Standart"),
    PlaceIcon("\uD83C\uDFE0", "Ev"),
    PlaceIcon("\uD83C\uDFE2", "\u0130\u015F"),
    PlaceIcon("\u2B50", "Favori"),
    PlaceIcon("\uD83C\uDF32", "Yayla"),
    PlaceIcon("\uD83C\uDFD5\uFE0F", "Kamp"),
    PlaceIcon("\uD83C\uDFD6\uFE0F", "Sahil"),
    PlaceIcon("\u26F0\uFE0F", "Da\u011F"),
    PlaceIcon("\uD83D\uDCA7", "G\u00F6l"),
    PlaceIcon("\uD83E\uDD7E", "Y\u00FCr\u00FCy\u00FC\u015F"),
    PlaceIcon("\uD83C\uDFD8\uFE0F", "K\u00F6y"),
    PlaceIcon("\uD83C\uDF3E", "Tarla"),
    PlaceIcon("\uD83D\uDE97", "Seyahat"),
    PlaceIcon("\uD83C\uDF24\uFE0F", "Hava"),
    PlaceIcon("\u2764\uFE0F", "\u00D6zel")
)

@Composable
fun editPlaceDialog(
    initialName: String,
    initialIcon: String?,
    title: String? = "Konumu Düzenle",
    onDismiss: () -> Unit,
    onSave: (String, String) -> Unit
) {
    // Seeded once from initialName; remember has no key, so a new initialName passed while the
    // dialog stays composed does not reset the field.
    var newName by remember { mutableStateOf(initialName) }
    // Falls back to the default pin when no usable icon was given
    var selectedIcon by remember {
        // Trimming makes blank or whitespace-only input fall back, while a non-blank icon that is
        // not in placeIcons is kept unchanged.
        mutableStateOf(initialIcon?.trim()?.takeIf { it.isNotBlank() } ?: "📍")
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Konumu Düzenle") },
        text = {
            Column {
                // Every keystroke replaces newName with no trimming or validation, so an empty
                // name can reach onSave.
                OutlinedTextField(
                    value = newName,
                    onValueChange = { newName = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Yeni Adı Girin") },
                    singleLine = true
                )
                LazyRow {
                    // One button per icon, in list order; only its emoji is shown and stored.
                    items(placeIcons) { icon ->
                        TextButton(onClick = { selectedIcon = icon.emoji }) {
                            Text(icon.emoji)
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onSave(newName, selectedIcon) }) {
                // Save does not close the dialog itself; the caller must stop showing it after
                // onSave.
                Text("Kaydet")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("İptal")
            }
        }
    )
}

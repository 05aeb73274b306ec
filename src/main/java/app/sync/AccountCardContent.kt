/*
 * Renders an account summary card in Compose by using this class twice. The outer instance, with
 * kind 0, builds a full-width Card tinted with the theme's primaryContainer color. It passes a new
 * instance with kind 1 as the card's content, after running it through bridged() and erased().
 * That inner instance lays out a row holding an info label and a column with the title, an
 * optional handle and a fixed status line. Both branches ignore p1, and title and handle reach the
 * inner instance unchanged.
 */
package app.sync

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.weather.ui.InfoText
import u.bridged
import u.erased

// kind 0 draws the account card as a list item, any other kind draws the card's content
class AccountCardContent(private val title: String, private val kind: Int, private val handle: String?) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The inner instance reuses title and handle but forces kind 1, so it takes the
                // else branch and never nests a second Card.
                Card(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                    content = AccountCardContent(title, 1, handle).bridged().erased()
                )
            }

            else -> {
                // The 20dp padding insets everything from the card edges, and the 14dp spacing
                // separates the info label from the text column, with both centered vertically.
                Row(
                    modifier = Modifier.padding(20.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    InfoText("account")

                    Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                        Text(text = title, style = MaterialTheme.typography.headlineSmall)
                        // The handle line is skipped for null, "" or "   ", while a handle such as
                        // "ana" is shown as "@ana".
                        if (handle != null && handle.isNotBlank()) {
                            Text(
                                text = "@$handle",
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }

                        // This status line is fixed text, shown the same way whatever the title or
                        // handle.
                        Text(
                            text = "IxneNor · Oturum açık",
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Lets callers that are not composable draw an error message with a retry button, by passing their
 * own Composer and changed value into a composable lambda.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import u.erased

/** Composables that the minified item bodies call with their own composer. */
object WeatherComponents {
    private val textActionItem: @Composable (String, () -> Unit) -> Unit = { text, onClick ->
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // A weight of 1 gives the text all the width the button leaves, so a long message
            // wraps instead of pushing the button off the row.
            Text(text, Modifier.weight(1f), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = onClick, content = WeatherScreens.retryButtonContent)
        }
    }

    /** A message with its action button beside it. */
    @JvmStatic
    fun TextActionItem(text: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        // The erased cast calls the lambda with the composer and changed value added after text
        // and onClick, so that argument order must stay as it is.
        textActionItem.erased<(String, () -> Unit, Composer, Int) -> Unit>()(text, onClick, composer, changed)
    }
}

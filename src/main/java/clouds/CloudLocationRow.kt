// A composable of the account's places under the package the minified forecast code imports it from.
package clouds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.weather.ui.drawWith
import com.ixnenor.shared.CloudLocation

/** An account place's row: tapping it runs [onOpen], its remove button [onRemove]. */
fun CloudLocationRow(location: CloudLocation, onOpen: () -> Unit, onRemove: () -> Unit, composer: Composer, changed: Int) =
    drawWith(composer, changed) {
        // drawWith receives the composer and the change flags and draws this block as the row's
        // content.
        Row {
            // weight(1f) gives the name all the width the button leaves, and only the text opens
            // the place, not the whole row.
            Text("${location.displayIcon} ${location.name}", Modifier.weight(1f).clickable(onClick = onOpen))
            // The button keeps its own width, so a long name is squeezed rather than the button.
            TextButton(onRemove) { Text("🗑️") }
        }
    }

/*
 * Draws one place-picker row with the place's name and, when its key matches the home place's key,
 * a check mark after it. The public extension wraps its arguments in a private composable object
 * and invokes it with the row's scope.
 */
package app.weather.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixnenor.shared.Place

private class PlaceButtonContent(
    private val place: Place,
    private val selectedPlace: Place,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        with(scope) {
            Text(
                place.name,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.weight(1f)
            )
        }
        // The mark has no weight, so the row measures it first and the name's weight fills the
        // rest of the row, which keeps the mark at the end.
        if (place.key == selectedPlace.key) Text("✓")
    }
}

/** A row of the place picker: [place]'s name, marked when it is [homePlace]. */
@Composable
fun RowScope.PlaceItemButton(place: Place, homePlace: Place) {
    PlaceButtonContent(place, homePlace).invoke(this)
}

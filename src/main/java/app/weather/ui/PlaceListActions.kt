/*
 * Packs three place-list callbacks into one (Any?) -> Unit object, and kind decides how the stored
 * fields and the invoke argument are read. Kind 0 runs a guarded search on the trimmed query. Kind
 * 1 cancels a pending job, resets the flags and then forwards a picked place. Kind 2 adds
 * clickable, filtered place rows to a LazyListScope.
 */
package app.weather.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.ixnenor.shared.Place
import kotlinx.coroutines.Job

/**
 * Handler shared by the place list screen; [kind] selects the behaviour:
 * 0 runs the keyboard search action, 1 handles a picked place, 2 builds the list content.
 */
@Suppress("UNCHECKED_CAST")
class PlaceListActions : (Any?) -> Unit {
    val kind: Int
    val source: Any?
    val handler: Any?
    val mainState: MutableState<*>
    val extra: Any?
    val flagState: MutableState<*>

    /**
     * Builds the list-content variant (kind 2); onPlaceSelected goes into extra, which is the
     * field kind 2 reads as the click callback.
     */
    constructor(
        onPlaceSelected: (Place) -> Unit,
        queryState: MutableState<*>,
        flagState: MutableState<*>,
        currentPlace: Place,
        places: List<Place>
    ) {
        kind = 2
        source = currentPlace
        handler = places
        mainState = queryState
        extra = onPlaceSelected
        this.flagState = flagState
    }

    /**
     * General form for kinds 0 and 1, where extraState is the error message state that both of
     * them write.
     */
    constructor(
        source: Any?,
        handler: Any?,
        mainState: MutableState<*>,
        flagState: MutableState<*>,
        extraState: MutableState<*>,
        kind: Int
    ) {
        this.kind = kind
        this.source = source
        this.handler = handler
        this.mainState = mainState
        this.flagState = flagState
        this.extra = extraState
    }

    /**
     * The fields are cast per kind, so a field holding another type throws ClassCastException at
     * its cast.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val keyboard = source as SoftwareKeyboardController?
                val onSearch = handler as (String, (Boolean, String?) -> Unit) -> Unit
                val errorState = extra as MutableState<Any?>
                keyboard?.hide()
                // With a blank query only the keyboard is hidden, and no search starts.
                if ((mainState.value as String).isNotBlank()) {
                    val loading = flagState as MutableState<Boolean>
                    // A new search is ignored while one is still loading; the callback clears the
                    // flag and stores its message, and its Boolean is ignored.
                    if (!loading.value) {
                        loading.value = true
                        errorState.value = null
                        onSearch((mainState.value as String).trim()) { _, message ->
                            loading.value = false
                            errorState.value = message
                        }
                    }
                }
            }
            1 -> {
                val onPlaceSelected = source as (Place) -> Unit
                val listener = handler as PlaceSelectionListener
                val errorState = extra as MutableState<Any?>
                // Here mainState holds a nullable Job. It is cancelled before loading is cleared,
                // and onPlaceSelected runs before the listener.
                val place = value as Place
                (mainState.value as Job?)?.cancel(null)
                (flagState as MutableState<Boolean>).value = false
                errorState.value = null
                onPlaceSelected(place)
                listener.onPlaceSelected(place)
            }
            else -> {
                val currentPlace = source as Place
                val places = handler as List<Place>
                val onPlaceSelected = extra as (Place) -> Unit
                val scope = value as LazyListScope
                // Current place first, duplicates by key dropped, then filtered by the query
                val filtered = (listOf(currentPlace) + places)
                    .distinctBy { it.key }
                    .filter { it.name.contains(mainState.value as String, ignoreCase = true) }
                // Keys are unique after distinctBy, as items requires. For example, current place
                // (key 1, Ankara) and places [(1, Ankara), (2, Bursa)] with query "bu" leave only
                // Bursa.
                scope.items(filtered, key = { it.key }) { place ->
                    Text(
                        text = place.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onPlaceSelected(place) }
                    )
                }
            }
        }
    }
}

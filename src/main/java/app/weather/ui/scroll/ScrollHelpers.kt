// Vertical scrolling under the names RadarPanelContent calls it by.
package app.weather.ui.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import K.ComposableCall

object ScrollHelpers {
    /**
     * Names the library function by its JVM class and method name and lists its parameter kinds in
     * order: an int, the composer and two more ints.
     */
    private val remember = ComposableCall(
        "androidx.compose.foundation.ScrollKt", "rememberScrollState",
        ComposableCall.int, ComposableCall.composer, ComposableCall.int, ComposableCall.int,
    )

    /** rememberScrollState(). */
    fun rememberState(composer: Composer): ScrollState = remember(null, 0, composer, 0, 1) as ScrollState

    /**
     * Scrolling is vertical only; enabled set to false stops the user from scrolling.
     */
    fun scroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
}

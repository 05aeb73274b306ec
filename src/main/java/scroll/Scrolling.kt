// Vertical scrolling under the made-up names the about screen uses (see K.ComposableCall).
package scroll

import K.ComposableCall
import K.ComposableCall.Companion.composer
import K.ComposableCall.Companion.int
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Scrolling {
    /**
     * Found by class and method name, with rememberScrollState's JVM parameters: the initial
     * offset, the composer, the change flags and the defaults mask.
     */
    private val rememberState = ComposableCall("androidx.compose.foundation.ScrollKt", "rememberScrollState", int, composer, int, int)

    /**
     * Defaults mask 1 leaves the initial offset at its default, so scrolling starts at the top.
     */
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState = rememberState(null, 0, composer, 0, 1) as ScrollState

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
}

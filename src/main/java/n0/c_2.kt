// Library statics that the minifier merged into one class.
package n0

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

object c_2 {
    /**
     * Clamps into min..max, so o(1.5f, 0f, 1f) gives 1f; a min above max throws.
     */
    @JvmStatic fun o(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    /**
     * Copies the vararg array into a new read-only list.
     */
    @JvmStatic fun <T> F(vararg elements: T): List<T> = elements.toList()

    /** listOf(array), the array spread as the minified Kotlin passes it. */
    @JvmStatic @JvmName("listOfArray") fun <T> F(elements: Array<T>): List<T> = elements.toList()
    /**
     * y and B give the key and the press or release type of a Compose key event.
     */
    @JvmStatic fun y(event: KeyEvent) = event.key
    @JvmStatic fun B(event: KeyEvent) = event.type
}

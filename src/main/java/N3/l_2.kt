// Small lambdas that the minifier merged into one class; kind picks the body.
package N3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

class l_2(private val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 27 returns its input unchanged. Every other kind treats the input as a semantics
     * receiver, so anything else throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        // A list key: the item (a date or time string) itself.
        27 -> input
        // Marks the text as a heading.
        else -> (input as SemanticsPropertyReceiver).heading()
    }
}

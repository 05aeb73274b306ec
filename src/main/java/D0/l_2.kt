// Modifier.semantics under the name the minified code gives it.
package D0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/**
 * Both overloads end at Modifier.semantics. With mask 1 and mergeDescendants true the second
 * passes false; with mask 0 it passes true.
 */
object l_2 {
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier {
        // The cast only checks that properties is a Function1; its parameter type isn't checked
        // here.
        @Suppress("UNCHECKED_CAST")
        val block = properties as (SemanticsPropertyReceiver) -> Unit
        return modifier.semantics(mergeDescendants, block)
    }

    /** The same with a default mask; a set bit 0 keeps mergeDescendants false. */
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>, mask: Int): Modifier =
        a(modifier, mergeDescendants && mask and 1 == 0, properties)
}

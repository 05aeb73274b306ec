// LazyListScope.item under the name the minified code gives it.
package u

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

typealias c_2 = LazyItemScope

object f_2 {
    /** One item of [content], a composable lambda of LazyItemScope. */
    @JvmStatic
    fun a(scope: LazyListScope, content: Any) {
        scope.item(content = content.erased())
    }
}

/**
 * A composable lambda object as the function type it is compiled to. The cast is left unchecked:
 * Kotlin's checked cast to a function type tests the source arity, which a composable lambda's
 * compiled form (with its composer and flags) does not have.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.erased(): T = this as T

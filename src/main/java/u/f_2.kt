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
        @Suppress("UNCHECKED_CAST")
        scope.item(content = content as @Composable LazyItemScope.() -> Unit)
    }
}

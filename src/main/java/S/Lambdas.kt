// Composable lambdas under the names the minified code gives them.
package S

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import u.bridged

/** A composable lambda of [block] under [key] (the class the minified code constructs). */
fun d_2(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block.bridged())

// rememberComposableLambda under the made-up name the settings screen uses.
package composables

import androidx.compose.runtime.Composer

/**
 * Hands key, block and composer unchanged, in that order, to S.j_2.d and returns its result.
 */
object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer) = S.j_2.d(key, block, composer)
}

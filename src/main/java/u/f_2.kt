// LazyListScope.item under the name the minified code gives it.
package u

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias c_2 = LazyItemScope

object f_2 {
    /** One item of [content], a composable lambda of LazyItemScope. */
    @JvmStatic
    fun a(scope: LazyListScope, content: Any) {
        // The content is wrapped if needed, then cast unchecked to item's content type, since item
        // calls it through the erased invoke.
        scope.item(content = content.bridged().erased())
    }
}

/**
 * A composable lambda object as the function type it is compiled to. The cast is left unchecked:
 * Kotlin's checked cast to a function type tests the source arity, which a composable lambda's
 * compiled form (with its composer and flags) does not have.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.erased(): T = this as T

/**
 * [this], callable as the function type of its compiled composable `invoke`: a class that
 * implements a composable function type gets its composable `invoke(…, Composer, Int)` but not the
 * erased `invoke(Object, …)` that Compose calls, so such an object is wrapped to call the former.
 */
fun Any.bridged(): Any {
    // ComposableLambda instances already have the erased invoke, so they pass through untouched.
    if (this is androidx.compose.runtime.internal.ComposableLambda) return this
    val methods = javaClass.methods.filter { it.name == "invoke" }
    // The composable form is the invoke that takes a Composer and ends with an int of change
    // flags; an object without one is returned as it is.
    val composable = methods.firstOrNull { it.parameterTypes.lastOrNull() == Int::class.javaPrimitiveType && Composer::class.java in it.parameterTypes }
        ?: return this
    val arity = composable.parameterTypes.size
    // Arity counts the composer and flags, so 2..4 covers zero to two real parameters;
    // ActionItemContent's invoke(LazyItemScope, Composer, int) has arity 3.
    if (arity !in 2..4) return this
    val erasedInvoke = methods.any {
        it.parameterTypes.size == arity && it.parameterTypes.all { type -> type == Any::class.java } && !java.lang.reflect.Modifier.isAbstract(it.modifiers)
    }
    // An object that already implements the matching Function2, Function3 or Function4 with a
    // concrete all-Object invoke needs no wrapper; arity 3 picks Function3.
    if (erasedInvoke && listOf(Function2::class.java, Function3::class.java, Function4::class.java)[arity - 2].isInstance(this)) return this
    fun call(vararg args: Any?): Any? = try {
        composable.invoke(this, *args)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        // Unwraps reflection's wrapper so callers see the composable's own exception.
        throw e.targetException
    }
    // The wrapper has the same arity and passes the composer and flags through as given.
    return when (arity) {
        2 -> { a: Any?, b: Any? -> call(a, b) }
        3 -> { a: Any?, b: Any?, c: Any? -> call(a, b, c) }
        else -> { a: Any?, b: Any?, c: Any?, d: Any? -> call(a, b, c, d) }
    }
}

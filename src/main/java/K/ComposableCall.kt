/*
 * Resolves one reflective Method at construction and then invokes it with whatever receiver and
 * arguments the adapters pass, so the search runs, and can fail, only once.
 */
package K

import androidx.compose.runtime.Composer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * A library's compiled @Composable function, called as the minified code calls it: with the
 * caller's [Composer] and the `$changed` / `$default` flags of the real parameter list. Kotlin
 * can't call a @Composable function outside a composable, so the call goes through its compiled
 * form, found in the class named [owner]; [name] is the source name, which the compiler may suffix with a hash ("Text--4IGK_g").
 * [params] are the compiled parameter types, composer and flags included.
 */
class ComposableCall(owner: String, name: String, vararg params: Class<*>) {
    /**
     * first() throws NoSuchElementException if nothing matches. The name Text accepts Text, or
     * Text- plus any suffix, but not TextField, and the exact parameter types then pick one
     * overload.
     */
    private val method: Method = Class.forName(owner).declaredMethods.first {
        (it.name == name || it.name.startsWith("$name-")) && it.parameterTypes.contentEquals(params)
    }.also { it.isAccessible = true }

    operator fun invoke(receiver: Any?, vararg args: Any?): Any? = try {
        method.invoke(receiver, *args)
    } catch (e: InvocationTargetException) {
        // Unwraps the callee's own exception so that it propagates instead of the reflection
        // wrapper.
        throw e.targetException
    }

    companion object {
        val composer: Class<*> = Composer::class.java
        /**
         * These are primitive classes, so long matches a long parameter and not java.lang.Long.
         */
        val int: Class<*> = Int::class.javaPrimitiveType!!
        val long: Class<*> = Long::class.javaPrimitiveType!!
        val float: Class<*> = Float::class.javaPrimitiveType!!
        val boolean: Class<*> = Boolean::class.javaPrimitiveType!!
    }
}

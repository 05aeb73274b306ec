// kotlin.reflect.KFunction under the name the minified code gives it.
package M3

/**
 * The star projection admits a function reference of any return type.
 */
typealias f_2 = kotlin.reflect.KFunction<*>

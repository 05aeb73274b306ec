// The compiled form of a composable lambda (composer, changed flags), under a made-up name.
package functions

/**
 * Takes and returns Any?, so callers cast; the three-argument alias below keeps its type
 * parameters.
 */
typealias BinaryFunction = Function2<Any?, Any?, Any?>

/** The same with a scope first (scope, composer, changed flags). */
typealias ComposableFunction3<P1, P2, P3, R> = Function3<P1, P2, P3, R>

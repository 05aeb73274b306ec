// The compiled form of a composable lambda (composer, changed flags), under a made-up name.
package functions

typealias BinaryFunction = Function2<Any?, Any?, Any?>

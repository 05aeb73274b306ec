// Types of ComposeUiNode's constructor and setters, as the minified code names them.
package v0

/**
 * Star projections leave argument and result types open.
 */
typealias h_2 = Function2<*, *, *>
typealias i_2 = Function0<*>

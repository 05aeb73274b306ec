// TextStyle under the name the minified code gives it.
package G0

/**
 * This is only an alias, so M_2 values are Compose's own TextStyle instances.
 */
typealias M_2 = androidx.compose.ui.text.TextStyle

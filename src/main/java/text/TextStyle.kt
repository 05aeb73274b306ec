// TextStyle under the made-up name the account screen uses.
package text

/**
 * An alias rather than a wrapper, so its values pass to Compose text calls unchanged.
 */
typealias TextStyle = androidx.compose.ui.text.TextStyle

// The layout MeasurePolicy under the made-up name the account screen uses.
package measure

/**
 * An alias rather than a wrapper, so its values pass straight to Compose layout calls.
 */
typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy

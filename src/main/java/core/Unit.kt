// kotlin.Unit under the made-up name the account screen's lambdas return.
package core

/**
 * Holds the Unit singleton itself, so identity checks against kotlin.Unit succeed.
 */
object Unit {
    @JvmField val INSTANCE: kotlin.Unit = kotlin.Unit
}

/*
 * Holds one composable lambda that emits nothing, for use as a card's content.
 */
package app.sync

import androidx.compose.runtime.Composable

/**
 * The inner content of AccountScreenLambdas(5)'s tinted card. No file holds what it shows and
 * nothing draws that card, so the content is empty.
 */
object AccountSurfaceLambdas {
    @JvmField
    val cardContent: @Composable () -> Unit = {}
}

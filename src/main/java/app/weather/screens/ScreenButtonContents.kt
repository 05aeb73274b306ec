/*
 * Holds three row-button labels, built once when the object is initialised. label wraps a
 * WeatherContentLambdas index in a RowScope lambda that ignores its row receiver and calls that
 * object through erased as a plain composable.
 */
package app.weather.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.weather.ui.WeatherContentLambdas
import u.erased

/** The labels of the shell's action buttons: notification history, the account, more actions. */
object ScreenButtonContents {
    @JvmField val firstItemButtonContent: @Composable RowScope.() -> Unit = label(19)
    @JvmField val secondItemButtonContent: @Composable RowScope.() -> Unit = label(26)
    @JvmField val thirdItemButtonContent: @Composable RowScope.() -> Unit = label(27)

    private fun label(index: Int): @Composable RowScope.() -> Unit = { WeatherContentLambdas(index).erased<@Composable () -> Unit>()() }
}

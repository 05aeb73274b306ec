/*
 * Holds the fixed composable contents of buttons and list items; some are written inline and some
 * are taken from AccountScreenLambdas by number.
 */
package app.weather.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.sync.AccountScreenLambdas
import u.erased

/** Contents of the forecast view's buttons. */
object WeatherScreens {
    /** The search mark of the header's button. */
    @JvmField
    val iconButtonContent: @Composable RowScope.() -> Unit = { Text("🔍") }

    /** The label of the error card's retry button. */
    @JvmField
    val retryButtonContent: @Composable RowScope.() -> Unit = { Text("Tekrar dene") }

    /** The admin status list's placeholder until the first status arrives. */
    val statusLoadingItem: @Composable LazyItemScope.() -> Unit = AccountScreenLambdas(12).erased()

    /** The admin status list's section titles. */
    val quotaGroupDivider: @Composable LazyItemScope.() -> Unit = AccountScreenLambdas(13).erased()
    /**
     * AccountScreenLambdas numbers 12 to 16 give the placeholder and the four titles. In
     * SystemStatusListContent, quotaGroupDivider splits the quota items, and the other three open
     * the status, service and details groups.
     */
    val statusGroupDivider: @Composable LazyItemScope.() -> Unit = AccountScreenLambdas(14).erased()
    val serviceGroupDivider: @Composable LazyItemScope.() -> Unit = AccountScreenLambdas(15).erased()
    val detailsGroupDivider: @Composable LazyItemScope.() -> Unit = AccountScreenLambdas(16).erased()
}

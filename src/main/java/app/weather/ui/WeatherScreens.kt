package app.weather.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Contents of the forecast view's buttons. */
object WeatherScreens {
    /** The search mark of the header's button. */
    @JvmField
    val iconButtonContent: @Composable RowScope.() -> Unit = { Text("🔍") }

    /** The label of the error card's retry button. */
    @JvmField
    val retryButtonContent: @Composable RowScope.() -> Unit = { Text("Tekrar dene") }
}

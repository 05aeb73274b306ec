package app.weather.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Contents of the forecast screens' buttons. */
object WeatherScreens {
    /** The refresh icon of the error row's button. */
    @JvmField
    val iconButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Refresh, "Tahmini yenile") }

    /** The label of the error card's retry button. */
    @JvmField
    val retryButtonContent: @Composable RowScope.() -> Unit = { Text("Tekrar dene") }
}

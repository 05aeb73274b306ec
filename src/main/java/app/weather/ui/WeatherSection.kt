/*
 * Wraps WeatherSections and WeatherSummary as LazyItemScope item lambdas. The envelope and the
 * possibly null DashboardConfig are passed through unchanged.
 */
package app.weather.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixnenor.shared.WeatherEnvelope

fun weatherSectionsItem(envelope: WeatherEnvelope, config: DashboardConfig?): @Composable LazyItemScope.() -> Unit = {
    WeatherSections(envelope, config)
}

fun weatherSummaryItem(envelope: WeatherEnvelope, config: DashboardConfig?): @Composable LazyItemScope.() -> Unit = {
    WeatherSummary(envelope, config)
}

/*
 * Draws a bare, indeterminate CircularProgressIndicator with nothing around it.
 */
package app.weather.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** Shown while a forecast loads. */
@Composable
fun ForecastLoading() {
    CircularProgressIndicator()
}

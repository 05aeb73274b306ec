// INTERIM, not for the final build: WeatherScreens.kt's InfoRow, which WeatherComposable calls,
// until that file is brought in. Deleted when main is merged.
package app.sync

import androidx.compose.runtime.Composable

@Composable
fun InfoRow(label: String, value: String, caption: String, onClick: () -> Unit) {}

// INTERIM, not for the final build: see app/weather/ui/ShellPending.kt. Branch account (WeatherScreens.kt).
package app.sync

import androidx.compose.runtime.Composable

@Composable
fun InfoRow(label: String, value: String, caption: String, onClick: () -> Unit) {}

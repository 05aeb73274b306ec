// INTERIM, not for the final build: see app/weather/ui/ShellPending.kt. Branch account.
package app.weather.screens

import androidx.compose.runtime.Composable

@Composable
fun AccountScreen(onDismiss: () -> Unit, onAuthComplete: () -> Unit, onAuthSuccess: () -> Unit) {}

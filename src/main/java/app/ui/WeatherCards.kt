/*
 * Draws the app's mark as two Text items, an emoji and then the app's name, both at fontSize, with
 * fontWeight applied to the name only.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** The app's mark in a header row: its icon and name. */
@Composable
fun WeatherCards(fontSize: TextUnit, fontWeight: FontWeight) {
    Text("🌤️", fontSize = fontSize)
    Text("IxneNor", fontSize = fontSize, fontWeight = fontWeight)
}

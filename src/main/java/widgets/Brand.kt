// The app's name and accent colour under the made-up names the account screen uses.
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.weather.ui.AppTitle
import app.weather.ui.ThemeColors

object Brand {
    /**
     * Passes all seven arguments on to AppTitle unchanged and in the same order.
     */
    @JvmStatic
    fun wordmark(fontSize: Long, fontWeight: FontWeight?, color: Long, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        AppTitle(fontSize, fontWeight, color, modifier, composer, changed, default)

    /**
     * Takes a Composer, so it can only be called where one exists, as in composition.
     */
    @JvmStatic
    fun accentColor(composer: Composer): Long = ThemeColors.accentColor(composer)
}

/*
 * Builds the widget configuration screen as a plain function of the composer and change flags: a
 * Scaffold around a LazyColumn whose items come from placeListContent. The shared places state,
 * the coroutine scope, the repository, the widget id and the activity are passed straight through
 * to placeListContent, which adds the items and handles a choice.
 */
package app.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.weather.WeatherRepository2
import com.ixnenor.app.widgets.WidgetConfigureActivity
import com.ixnenor.shared.Place
import kotlinx.coroutines.CoroutineScope

/** The widget configuration screen's body: [placeListContent] in a list; [kind] 0 is its only kind. */
class WidgetConfigureBody(
    private val scope: CoroutineScope,
    private val repository: WeatherRepository2,
    private val widgetId: Int,
    private val activity: WidgetConfigureActivity,
    private val places: MutableState<List<Place>>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Built once per instance; the top and bottom padding each add 16 dp to the Scaffold's inset,
     * so a 24 dp top bar gives 40 dp at the top.
     */
    private val content: @Composable () -> Unit = {
        Scaffold { padding ->
            LazyColumn(
                contentPadding = PaddingValues(16.dp, padding.calculateTopPadding() + 16.dp, 16.dp, padding.calculateBottomPadding() + 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Runs in the LazyColumn's list scope, so it adds list items, which the 8 dp
                // arrangement spaces apart.
                placeListContent(places, scope, repository, widgetId, activity)
            }
        }
    }

    /**
     * At runtime a composable lambda with no parameters takes the composer and the change flags;
     * the cast relies on that so this class can call it directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

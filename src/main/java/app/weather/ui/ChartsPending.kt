// INTERIM, not for the final build: empty entry points that WeatherComposable's other cases call and
// the lead's shell (branch main, ShellPending.kt) and the scout bring, so that the charts, which
// use WeatherComposable's case 2, compile before they land. Deleted when main is merged.
package app.weather.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.DailyWeather
import com.ixnenor.shared.ScoutPoint

@Composable
fun renderDailyForecast(day: DailyWeather, settings: WeatherSettings, label: String, onClick: (Any?) -> Unit) {}

@Composable
fun renderHumidityTemperature(title: String, detail: String, firstValue: Double?, secondValue: Double?) {}

class WebMapContent(points: List<ScoutPoint>, onSelect: (Any?) -> Unit, selection: MutableState<String?>, model: String) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {}
}

// INTERIM, not for the final build: empty entry points of views that other branches are writing, in
// the form WeatherScreenContent4 and WeatherComposable call them, so that the shell compiles. Each
// branch deletes the declarations it implements; the file goes when it is empty.
package app.weather.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.ixnenor.shared.DailyWeather
import com.ixnenor.shared.Place
import com.ixnenor.shared.ScoutPoint
import com.ixnenor.shared.SystemStatusEnvelope
import com.ixnenor.shared.WeatherEnvelope

// charts and scout (branch charts)
class WebMapContent(points: List<ScoutPoint>, onSelect: (Any?) -> Unit, selection: MutableState<String?>, model: String) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {}
}


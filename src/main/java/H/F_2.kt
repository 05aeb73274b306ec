// Flow operators that the minifier merged into one class, under the name the minified code
// gives it; kind picks the operator.
package H

import app.settings.store.SettingsMapper
import app.weather.ui.DisplayPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Kind 4: the display settings of a preferences flow (SettingsMapper maps each). */
class F_2(private val upstream: Flow<*>, private val owner: Any?, private val kind: Int) : Flow<DisplayPreferences> {
    /**
     * Every collect starts a separate collection of upstream, so each collector maps values on its
     * own. SettingsMapper receives this flow as well as the downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<DisplayPreferences>) {
        // The collector cast is unchecked at run time.
        @Suppress("UNCHECKED_CAST")
        upstream.collect(SettingsMapper(collector as FlowCollector<Any?>, this))
    }
}

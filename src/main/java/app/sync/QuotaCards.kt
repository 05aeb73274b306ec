/*
 * Adapts the quota cards to three-argument lambdas. invoke casts the composer and changed
 * arguments to Composer and Int, draws one card body inside drawWith and returns Unit. A caller
 * passing other types gets a ClassCastException.
 */
package app.sync

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.weather.ui.drawWith
import com.ixnenor.shared.OpenMeteoEndpointTelemetry
import com.ixnenor.shared.SystemQuotas

/** The Rainbow.ai quota cards' bodies of QuotaItemContent; [kind] 0 the tiles, 1 the nowcast, 2 the forecast. */
class SelectionChangeLambda(
    private val progress: Float,
    private val quotas: SystemQuotas,
    private val used: Int,
    private val dailyLimit: Int,
    private val monthly: Int,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawWith(composer as Composer, changed as Int) {
            // Kinds 0 and 1 choose the tiles and the nowcast. Any other kind, not only 2, draws
            // the forecast.
            when (kind) {
                0 -> ScopedRainbowCards(progress, quotas, used, dailyLimit, monthly)
                1 -> ScopedPerHourNowcast(progress, quotas, used, dailyLimit, monthly)
                else -> ScopedPerHourForecast(progress, quotas, used, dailyLimit, monthly)
            }
        }
        return Unit
    }
}

/** The public Open-Meteo quota card's body of QuotaItemContent. */
class QuotaBarContent(
    private val usage: Float,
    private val telemetry: OpenMeteoEndpointTelemetry?,
    private val used: Int,
    private val limit: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The scope argument is cast to ColumnScope because ApiStatusCard is called as a
        // ColumnScope extension.
        drawWith(composer as Composer, changed as Int) { (scope as ColumnScope).ApiStatusCard(usage, telemetry, used, limit) }
        return Unit
    }
}

/*
 * Draws one admin status card's body as a column padded 14 dp, with 4 dp gaps and one 12 sp text
 * line per fact. Invoking it casts composer and changed and hands them to drawWith with the column
 * as content; scope is not used. kind decides how data is read, so the two must agree.
 */
package app.location.scope

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.weather.ui.drawWith
import com.ixnenor.shared.SystemDataSources
import com.ixnenor.shared.SystemOperations

/** The admin status cards' bodies; [kind] picks one: 14 the data sources, 15 the operations counts. */
class ScreenLambda(private val kind: Int, private val data: Any) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawWith(composer as Composer, changed as Int) {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Only kind 14 picks the data sources; every other kind reads data as
                // SystemOperations, and a data object that doesn't match fails with
                // ClassCastException.
                val lines = if (kind == 14) (data as SystemDataSources).run {
                    listOf(
                        "Ana model: $corePrimaryModel",
                        "Füzyon: ${onOff(fusionEnabled)} · toprak $fusionSoilModel · konveksiyon $fusionConvectionModel",
                        "Güven puanlaması: ${onOff(fusionConfidenceScoring)}",
                        "MGM radar: ${onOff(mgmRadarEnabled)} · RainViewer: ${onOff(rainviewerEnabled)}",
                    )
                } else (data as SystemOperations).run {
                    // Counts are printed as they are: with notificationsSent24h 12 and
                    // notifications24h 15, the last line reads "Bildirim (24 sa): 12 / 15
                    // gönderildi".
                    listOf(
                        "Kullanıcı: $usersCount · Misafir: $guestsCount",
                        "Konum: $locationsCount · Bildirimi açık: $pushActive",
                        "FCM cihazı: $fcmTokensCount",
                        "Bildirim (24 sa): $notificationsSent24h / $notifications24h gönderildi",
                    )
                }
                lines.forEach { Text(it, fontSize = 12.sp) }
            }
        }
        // The lambda's type returns Any?, so Unit is returned explicitly.
        return Unit
    }

    /**
     * Gives the Turkish on/off word for a flag: true gives "Açık" and false gives "Kapalı".
     */
    private fun onOff(on: Boolean) = if (on) "Açık" else "Kapalı"
}

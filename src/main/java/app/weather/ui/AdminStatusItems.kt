/*
 * Supplies small composables for the admin status screen: a row of two quota cards, plus label,
 * badge and note lambdas that forward to other composables by index or state.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sync.QuotaItemContent
import app.sync.StatusItemContent
import com.ixnenor.shared.SystemQuotas
import com.ixnenor.shared.SystemStatusData
import u.erased

/** The admin status list's row of the MGM radar and lightning cards. */
class QuotaSummaryItemContent(private val quotas: SystemQuotas, private val kind: Int, private val status: SystemStatusData) {
    @Composable
    operator fun invoke(scope: Any) {
        // Each card gets weight 1f, so the two split the row's width equally with 10dp between
        // them.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Card(Modifier.weight(1f), content = QuotaItemContent(quotas, 5).erased())
            Card(Modifier.weight(1f), content = StatusItemContent(status, 3).erased())
        }
    }
}

/** The label of ContentItemRenderer's main button: LocationSettingsContent's reset label, a spinner while [busy]. */
fun StateButtonContent(kind: Int, busy: Boolean): @Composable RowScope.() -> Unit = {
    LocationSettingsContent(mutableStateOf<Any?>(busy), 9).invoke(this)
}

/**
 * Shows fixed text rather than a string resource.
 */
@Composable
fun SecondaryActionLabel() = Text("Yenile")

/** The state badge of the local Open-Meteo card: LabelContent's status text ([kind] above 6). */
fun StatusBadgeContent(kind: Int, online: Boolean): @Composable () -> Unit = { LabelContent(kind, online)() }

/**
 * Builds SettingsScreenContent with index 16 and invokes it on every composition.
 */
@Composable
fun EndpointInfoNote() = SettingsScreenContent(16)()

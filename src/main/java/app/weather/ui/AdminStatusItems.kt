package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sync.QuotaItemContent
import app.sync.StatusItemContent
import com.ixnenor.shared.SystemQuotas
import com.ixnenor.shared.SystemStatusData
import u.erased

/** The admin status list's row of the MGM radar and lightning cards. */
class QuotaSummaryItemContent(private val quotas: SystemQuotas, private val kind: Int, private val status: SystemStatusData) {
    @Composable
    operator fun invoke(scope: Any) {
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

@Composable
fun SecondaryActionLabel() = Text("Yenile")

/** The state badge of the local Open-Meteo card. */
fun StatusBadgeContent(kind: Int, online: Boolean): @Composable () -> Unit = {
    Text(if (online) "Çevrimiçi" else "Kapalı", Modifier.padding(horizontal = 8.dp, vertical = 4.dp), fontSize = 11.sp, color = if (online) Color(0xFF10B981) else Color(0xFF94A3B8))
}

@Composable
fun EndpointInfoNote() = SettingsScreenContent(16)()

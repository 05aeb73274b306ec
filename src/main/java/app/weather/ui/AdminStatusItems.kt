package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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

/** The server cache card: its counts and the reset button, which asks first ([confirmState]); [busyState] while it runs. */
class ServiceItemContent(
    private val status: SystemStatusData,
    private val confirmState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val cache = status.cache
                Text("Kayıt: ${cache.totalEntries} · taze ${cache.fresh} · bayat ${cache.stale} · süresi dolmuş ${cache.expired}", fontSize = 12.sp)
                ContentItemRenderer(0, { confirmState.value = true }, busyState.value).invoke(this)
            }
        }
    }
}

/** The label of ContentItemRenderer's main button: a spinner while [busy]. */
fun StateButtonContent(kind: Int, busy: Boolean): @Composable RowScope.() -> Unit = {
    if (busy) CircularProgressIndicator() else Text("🧹 Önbelleği Sıfırla")
}

@Composable
fun SecondaryActionLabel() = Text("Yenile")

/** The state badge of the local Open-Meteo card. */
fun StatusBadgeContent(kind: Int, online: Boolean): @Composable () -> Unit = {
    Text(if (online) "Çevrimiçi" else "Kapalı", Modifier.padding(horizontal = 8.dp, vertical = 4.dp), fontSize = 11.sp, color = if (online) Color(0xFF10B981) else Color(0xFF94A3B8))
}

@Composable
fun EndpointInfoNote() = Text("Yerel sunucu kota tüketmez.", Modifier.padding(10.dp), fontSize = 11.sp, color = Color(0xFF94A3B8))

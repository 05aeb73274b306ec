/*
 * Composable content for one lazy list item: it takes the session at index, which must lie within
 * sessions, and renders it as an AccountSessionCard inside a full-width Card. The card is busy
 * whenever expanded is false, and actions is passed as its logout callback.
 */
package app.sync

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.weather.ui.ScheduleToggleLambda
import com.ixnenor.shared.AccountSession

class SessionListItemContent(
    private val sessions: List<AccountSession>,
    private val expanded: Boolean,
    private val actions: ScheduleToggleLambda,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val session = sessions[index]
        Card(modifier = Modifier.fillMaxWidth()) {
            AccountSessionCard(
                accountSession = session,
                isBusy = !expanded,
                onLogout = actions
            )
        }
    }
}

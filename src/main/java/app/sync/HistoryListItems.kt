/*
 * Loads and shows the notification history. loadHistory chooses between the account feed and the
 * guest feed, and refreshHistory guards against overlapping loads, sets the loading flags and
 * fetches in a coroutine on the given scope. The header and empty-state composables pass the same
 * nine states to refreshHistory, so they share one set of flags, one list and one sync time.
 * lastSyncTime also marks a first load: it stays null until a load succeeds.
 */
package app.sync

import android.app.Application
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.weather.ui.EntryListItem
import app.weather.ui.GuestSessionProvider
import com.ixnenor.shared.AccountApi
import com.ixnenor.shared.NotificationHistoryEntry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The history of the signed-in account, or of this device's guest identity (its last 30). */
suspend fun loadHistory(context: Context, api: AccountApi): List<NotificationHistoryEntry> {
    val app = context.applicationContext as Application
    // A non-null value from the kind 0 provider selects the account history with a Bearer header.
    // Otherwise the kind 1 value is cast to String, and a null there throws NullPointerException.
    val token = GuestSessionProvider(app, 0).invoke() as String?
    return if (token != null) api.history("Bearer $token").data
    else api.guestNotifications(GuestSessionProvider(app, 1).invoke() as String, 30).data
}

/** Asks for the history again unless a load runs; the first load shows the skeleton, later ones the footer. */
fun refreshHistory(
    scope: CoroutineScope, context: Context, api: AccountApi, isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>, isRefreshing: MutableState<Boolean>, hasLoaded: MutableState<Boolean>,
    lastSyncTime: MutableState<Long?>, notifications: MutableState<List<NotificationHistoryEntry>>,
) {
    // Returns at once while either flag is set, so a second tap during a load starts nothing.
    if (isLoading.value || isRefreshing.value) return
    // Only a successful load sets lastSyncTime, so after a failed first load the next attempt is
    // again a first load and shows the skeleton.
    val first = lastSyncTime.value == null
    if (first) isLoading.value = true else isRefreshing.value = true
    // hasLoaded is true only while a first load runs and false during later refreshes; finally
    // resets it to false.
    hasLoaded.value = first
    // Any earlier error is cleared when a new attempt starts.
    errorMessage.value = null
    scope.launch {
        try {
            notifications.value = loadHistory(context, api)
            lastSyncTime.value = System.currentTimeMillis()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled scope shows no error, and finally still
            // resets the flags.
            throw e
        } catch (e: Exception) {
            // For a failure whose message is "timeout" this reads "Bildirim geçmişi alınamadı:
            // timeout", and a null message shows as "null".
            errorMessage.value = "Bildirim geçmişi alınamadı: ${e.message}"
        } finally {
            // This runs after success, failure or cancellation, so the guard at the top never
            // stays shut.
            isLoading.value = false
            isRefreshing.value = false
            hasLoaded.value = false
        }
    }
}

@Composable
fun HomeLast30Header(
    onBack: () -> Unit, scope: CoroutineScope, context: Context, accountApi: AccountApi, isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>, isRefreshing: MutableState<Boolean>, hasLoaded: MutableState<Boolean>,
    lastSyncTime: MutableState<Long?>, notifications: MutableState<List<NotificationHistoryEntry>>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The back button's label is SettingsContent's block 0.
            TextButton(onClick = onBack) { SettingsContent(0).invoke(Unit) }
            // The empty weighted column takes the spare width and pushes the refresh button to the
            // row's end.
            Column(Modifier.weight(1f)) {}
            // Tapping refresh while a load runs does nothing, because of refreshHistory's guard.
            IconButton(onClick = {
                refreshHistory(scope, context, accountApi, isLoading, errorMessage, isRefreshing, hasLoaded, lastSyncTime, notifications)
            }) { SettingsLabelContent(1).invoke(null, null) }
        }
        // Blocks 1 and 2 follow under the row.
        SettingsContent(1).invoke(Unit)
        SettingsContent(2).invoke(Unit)
    }
}

/** Shown while a refresh runs below the entries already listed. */
@Composable
fun LoadMoreFooter(onRetry: () -> Unit, onLoadMore: () -> Unit) {
    // Draws SettingsContent's block 6, the same block LoadingSkeleton shows for one item or none.
    SettingsContent(6).invoke(Unit)
}

@Composable
fun LoadingSkeleton(itemCount: Int) {
    // More than one item picks block 4, and 0 or 1 picks block 6, so LoadingSkeleton(5) draws
    // block 4.
    SettingsContent(if (itemCount > 1) 4 else 6).invoke(Unit)
}

@Composable
fun LazyItemScope.NotificationListItem(entry: NotificationHistoryEntry) {
    // The entry is wrapped in a one-item list and drawn as index 0 with changed flags 0.
    EntryListItem(listOf(entry), 1).invoke(this, 0, currentComposer, 0)
}

@Composable
fun ErrorView(message: String) {
    // Shows message in the theme's error colour, padded 16 dp across the full width.
    Text(message, modifier = Modifier.fillMaxWidth().padding(16.dp), color = MaterialTheme.colorScheme.error)
}

/** The empty history, with a way to ask again. */
@Composable
fun EmptyStatePlaceholder(
    scope: CoroutineScope, context: Context, accountApi: AccountApi, isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>, isRefreshing: MutableState<Boolean>, hasLoaded: MutableState<Boolean>,
    lastSyncTime: MutableState<Long?>, notifications: MutableState<List<NotificationHistoryEntry>>,
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Block 5 is the empty message, and the button below it runs the same guarded refresh.
        SettingsContent(5).invoke(Unit)
        IconButton(onClick = {
            refreshHistory(scope, context, accountApi, isLoading, errorMessage, isRefreshing, hasLoaded, lastSyncTime, notifications)
        }) { SettingsLabelContent(1).invoke(null, null) }
    }
}

/** One history entry: its kind's icon and label, the delivery badge, the text, the time and the channel. */
@Composable
fun NotificationHistoryItemCard(
    entry: NotificationHistoryEntry, typeIcon: String, typeDisplayLabel: String, sentLabel: String,
    metaLineChannelLabel: String, badgeLabel: String, badgeBg: Color, badgeFg: Color,
) {
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The label takes all the width left after the icon and the badge.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(typeIcon)
            Text(typeDisplayLabel, Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            // The badge colours come from the caller, so each delivery state can choose its own.
            Surface(color = badgeBg, shape = MaterialTheme.shapes.small) {
                Text(badgeLabel, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = badgeFg, style = MaterialTheme.typography.labelSmall)
            }
        }
        Text(entry.body, style = MaterialTheme.typography.bodyMedium)
        // Empty labels are dropped before joining: sentLabel "14:05" with an empty channel gives
        // "14:05", and with "push" gives "14:05 · push".
        Text(listOf(sentLabel, metaLineChannelLabel).filter { it.isNotEmpty() }.joinToString(" · "),
            style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The empty history's text in its tinted surface (SettingsContent's block 5). */
val tintedSurfaceContent: @Composable () -> Unit = { SettingsLabelContent(2).invoke(null, null) }

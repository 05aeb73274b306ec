/*
 * Adds the history list's rows to an enclosing lazy list in a fixed order: the header, spacing,
 * status rows, the visible notification entries, then error, empty-state and trailing loading
 * rows. The caller owns every MutableState. This function only reads them to choose which rows to
 * emit. The header and the empty-state placeholder receive the same states plus scope, context and
 * accountApi, so they can start loads and update those states themselves.
 */
package app.sync

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.AccountApi
import com.ixnenor.shared.NotificationHistoryEntry
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDateTime

fun LazyListScope.HistoryListContent(
    visibleEntries: List<NotificationHistoryEntry>,
    onLoadMore: () -> Unit,
    scope: CoroutineScope,
    context: Context,
    accountApi: AccountApi,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    isRefreshing: MutableState<Boolean>,
    hasLoaded: MutableState<Boolean>,
    lastSyncTime: MutableState<Long?>,
    notifications: MutableState<List<NotificationHistoryEntry>>,
    onRetry: () -> Unit,
    cutoff24h: LocalDateTime,
) {
    item {
        HomeLast30Header(
            onLoadMore,
            scope,
            context,
            accountApi,
            isLoading,
            errorMessage,
            isRefreshing,
            hasLoaded,
            lastSyncTime,
            notifications,
        )
    }

    item { Spacer(modifier = Modifier.height(12.dp)) }

    item { Spacer(modifier = Modifier.height(8.dp)) }

    if (isRefreshing.value) {
        item {
            LoadMoreFooter(onRetry, onLoadMore)
        }
    }
    // The three-row skeleton appears only on a load with nothing yet to show; loads with existing
    // data use the single trailing skeleton at the end instead.
    if (isLoading.value && notifications.value.isEmpty()) {
        item { LoadingSkeleton(itemCount = 3) }
    }

    // Rows are keyed by position and the entry's hash, so every row has its own key.
    itemsIndexed(
        visibleEntries,
        key = { index, entry -> "$index-${entry.hashCode()}" },
    ) { _, entry ->
        NotificationListItem(
            entry = entry,
        )
    }

    // Checks visibleEntries rather than notifications, so this text depends on what the caller
    // chose to display. It appears only after a load has finished and while no refresh is running.
    if (hasLoaded.value && !isRefreshing.value && visibleEntries.isEmpty()) {
        item {
            Text(
                text = "Yükleniyor...",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.secondary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                textAlign = TextAlign.Center,
            )
        }
    }

    // Copied to a local so the non-null smart cast holds inside the item lambda.
    val message = errorMessage.value
    if (message != null) {
        item {
            ErrorView(message = message)
        }
    }

    // True when at least one notification was sent at or after the cutoff
    val hasRecentData = notifications.value.any { entry ->
        parseSentAt(entry.sentAt)?.let { it >= cutoff24h } == true
    }
    // The placeholder shows only when idle, with no entry at or after cutoff24h, and only once a
    // sync time or an error exists, so a list that has never synced shows none. Entries whose
    // sentAt parseSentAt returns null for count as not recent.
    if (!isLoading.value && !isRefreshing.value && !hasRecentData &&
        (lastSyncTime.value != null || errorMessage.value != null)
    ) {
        item {
            EmptyStatePlaceholder(
                scope,
                context,
                accountApi,
                isLoading,
                errorMessage,
                isRefreshing,
                hasLoaded,
                lastSyncTime,
                notifications,
            )
        }
    }

    if (isLoading.value && notifications.value.isNotEmpty()) {
        item { LoadingSkeleton(itemCount = 1) }
    }
}

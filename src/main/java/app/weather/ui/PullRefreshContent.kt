/*
 * Wraps a scrolling list in a pull-to-refresh container: pulling calls onRefresh, and refreshing
 * drives the indicator. The list renders, in order, an optional cached-data banner, any items the
 * caller's content lambda adds, then one item holding ForecastContent. Prefs, labels, callbacks
 * and the shared flowState pass through to ForecastContent unchanged. The caller owns listState,
 * so scroll position survives here being recomposed.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.WeatherEnvelope

/**
 * The opt-in is required because PullToRefreshBox is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshContent(
    listState: LazyListState,
    refreshing: Boolean,
    envelope: WeatherEnvelope?,
    statusText: String,
    onRefresh: () -> Unit,
    showCached: Boolean,
    weatherState: UiState<WeatherEnvelope>,
    content: LazyListScope.(WeatherEnvelope?) -> Unit,
    prefs: DisplayPreferences,
    unitLabel: String,
    compact: Boolean,
    onAction: () -> Unit,
    onContent: (Boolean) -> Unit,
    onSecondary: () -> Unit,
    onTertiary: (Boolean) -> Unit,
    onFooter: () -> Unit,
    flowState: MutableState<SummaryFlowState?>
) {
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = onRefresh
    ) {
        // The list fills the refresh box, and consecutive items are spaced 8.dp apart.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The banner appears only when showCached is true. It shows statusText and a label
            // derived from weatherState.mode through modeLabel.
            if (showCached) {
                item {
                    CachedDataBanner(modifier = Modifier.fillMaxWidth(), statusText = statusText, modeLabel = modeLabel(weatherState.mode))
                }
            }
            // The lambda runs in the list's scope, so any items it adds land between the banner
            // and the forecast item. It receives the envelope even when that is null.
            content(envelope)
            item {
                // ForecastContent always gets an item, even with a null envelope, and receives the
                // same envelope the content lambda saw.
                ForecastContent(
                    envelope = envelope,
                    prefs = prefs,
                    unitLabel = unitLabel,
                    compact = compact,
                    onAction = onAction,
                    onContent = onContent,
                    onSecondary = onSecondary,
                    onTertiary = onTertiary,
                    onFooter = onFooter,
                    flowState = flowState
                )
            }
        }
    }
}

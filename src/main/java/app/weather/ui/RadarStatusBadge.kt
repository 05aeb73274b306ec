package app.weather.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.fetchedLabel

/**
 * The forecast view of the selected place (the shell's forecast view): the pull-to-refresh list
 * (PullRefreshContent) of the place's header, whose button opens the search ([onBackClick]), and the
 * forecast's items (WeatherDetailContent). Pulling down and the retry
 * and refresh controls run [onRetryNoCache]; the radar card, the lightning section and the
 * forecast's way-out chips set the view through [onModeChange]; an info mark opens the glossary
 * ([onShowOffline]) at its term ([onSnackbarChange]); the list's foot opens the account
 * ([onShowPrompt]), the notification history ([onShowEmpty]) and the settings ([onSettingsClick]).
 */
@Composable
fun RadarStatusBadge(
    state: ForecastState,
    forecast: WeatherEnvelope?,
    isRefreshing: Boolean,
    statusMessage: String?,
    prefs: DisplayPreferences,
    placeName: String,
    isLoading: Boolean,
    onRetryNoCache: () -> Unit,
    onRefreshPlace: () -> Unit,
    onUpdateState: () -> Unit,
    onBackClick: () -> Unit,
    onShowPrompt: () -> Unit,
    onModeChange: (Any?) -> Unit,
    onRetryClick: () -> Unit,
    onPlaceAction: (Place) -> Unit,
    onSnackbarChange: (Any?) -> Unit,
    onShowOffline: () -> Unit,
    onSettingsClick: () -> Unit,
    onStateAction: (Any?) -> Unit,
    onSelectPlace: () -> Unit,
    onShowEmpty: () -> Unit,
    onMessage: (Any?) -> Unit,
) {
    val showHourlyForecast = remember { mutableStateOf(false) }
    val flowState = remember { mutableStateOf<SummaryFlowState?>(null) }
    val onInfo: (String) -> Unit = { key ->
        onSnackbarChange(key)
        onShowOffline()
    }
    RefreshContent(
        listState = rememberLazyListState(),
        refreshing = isRefreshing,
        envelope = forecast,
        statusText = forecast?.let { "🕒 ${fetchedLabel(it.meta.fetchedAt, it.data.timezone)}" }.orEmpty(),
        onRefresh = onRetryNoCache,
        showCached = forecast != null && (state.offline || statusMessage != null),
        weatherState = UiState(forecast, if (state.offline) "offline" else forecast?.meta?.cache.orEmpty()),
        content = { envelope ->
            u.f_2.a(this, WeatherCardLambda(onBackClick, "${state.place.displayIcon} $placeName"))
            WeatherDetailContent(
                isLoading, envelope, statusMessage, state.lightningSummary != null, onRetryNoCache, state, onModeChange,
                prefs, placeName, isLoading, onRetryNoCache, onInfo, { onInfo("temperature") }, onInfo, onBackClick,
                showHourlyForecast,
            ).invoke(this)
        },
        prefs = prefs,
        unitLabel = prefs.tempUnit,
        compact = prefs.easyReading,
        onAction = onShowPrompt,
        onContent = onModeChange,
        onSecondary = onShowEmpty,
        onTertiary = onSnackbarChange,
        onFooter = onSettingsClick,
        flowState = flowState,
    )
}

/*
 * Lays out the forecast screen for the selected place and swaps it for the scout when asked.
 * RadarStatusBadge feeds the forecast and ForecastState into RefreshContent and passes its
 * callbacks down. Along the way it derives the fetched-time line, whether to flag cached data and
 * the cache mode. Its scoutOpen flag replaces the whole list with ScoutView. ScoutView points the
 * activity-scoped scout view model at the place and shows the ranked points, or one point's report
 * while the scout's state names a selected point.
 */
package app.weather.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.ixnenor.shared.Place
import com.ixnenor.shared.ScoutSummary
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.fetchedLabel
import com.ixnenor.shared.scoutPoints

/**
 * The forecast view of the selected place (the shell's forecast view): the pull-to-refresh list
 * (PullRefreshContent) of the place's header, whose button opens the search ([onBackClick]), and the
 * forecast's items (WeatherDetailContent). Pulling down and the retry
 * and refresh controls run [onRetryNoCache]; the radar card, the lightning section and the
 * forecast's way-out chips set the view through [onModeChange]; an info mark opens the glossary
 * ([onShowOffline]) at its term ([onSnackbarChange]); the list's foot opens the account
 * ([onShowPrompt]), the notification history ([onShowEmpty]) and the settings ([onSettingsClick]).
 * The forecast chart's explore button opens the scout around the place (ScoutView) in its stead.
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
    // Held here and passed down to WeatherDetailContent, so the detail content reads and writes
    // one flag across recompositions.
    val showHourlyForecast = remember { mutableStateOf(false) }
    val scoutOpen = remember { mutableStateOf(false) }
    // The early return keeps the forecast list out of composition while scoutOpen is true. The
    // lambda handed to ScoutView brings the list back by clearing the flag.
    if (scoutOpen.value) return ScoutView(state.place, state.locations) { scoutOpen.value = false }
    val flowState = remember { mutableStateOf<SummaryFlowState?>(null) }
    // An info tap first records the term through onSnackbarChange, then opens the glossary, so the
    // glossary opens at that term.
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
                prefs, placeName, isLoading, onRetryNoCache, onInfo, { onInfo("temperature") }, onInfo, { scoutOpen.value = true },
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

/**
 * The scout's list (ComparisonContent) centred on [place], from the activity's scout: its centre among
 * [places], the device location's progress and message, the ranked points, and [onBack] to the forecast;
 * a selected point's report (ForecastListContent) in its place.
 */
@Composable
fun ScoutView(place: Place, places: List<Place>, onBack: () -> Unit) {
    // The cast requires the composition to run inside a ComponentActivity. The view model comes
    // from the activity, so it outlives this composable and is the same instance for anyone asking
    // the activity for WeatherViewModel2.
    val activity = LocalContext.current as ComponentActivity
    val scout = remember {
        ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(activity.application))[WeatherViewModel2::class.java]
    }
    // Selecting runs once per place value: a new place restarts the effect, but a recomposition
    // with the same place does not.
    LaunchedEffect(place) { scout.selectPlace(place) }
    val scoutState = scout.uiState.collectAsState()
    val result = scoutState.value.result
    // With no result yet the list is empty; scoutPoints gets the state's minimum and nearest along
    // with the raw points.
    val points = result?.let { scoutPoints(it.data.points, scoutState.value.minimum, scoutState.value.nearest) }.orEmpty()
    val expanded = remember { mutableStateOf(false) }
    val noMessage = remember { mutableStateOf<String?>(null) }
    // A selected point shows its report: back clears the selection (the scout's own action), its forecast opens that place.
    val selected = result?.data?.let { data -> (data.points + listOfNotNull(data.best)).firstOrNull { it.id == scoutState.value.selected } }
    // The selected id is looked for among the points and the best point; an id that matches none
    // of them shows the ranked list instead.
    if (selected != null) {
        val weather = rememberWeatherViewModel()
        // Any choice runs the scout's action first. Only a Place also switches the weather view
        // model to it and leaves the scout.
        val onSelect: (Any?) -> Any? = { chosen -> ForecastScheduleAction(scout, 0).invoke(); if (chosen is Place) { weather.selectPlace(chosen); onBack() } }
        // Until the reverse geocoder answers, the title is the point's coordinates text.
        val title = locationName(selected.lat, selected.lon) ?: selected.coordinates
        val uriHandler = LocalUriHandler.current
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ForecastListContent(selected, scout, onSelect, uriHandler, title, scoutDistance(selected), selected.summary ?: ScoutSummary(), expanded)(this)
        }
        // Returning here keeps the ranked list out of composition while a report is shown.
        return
    }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // expanded is the same state object given to ForecastListContent above, so the open state
        // of the point list carries between the report and the list.
        ComparisonContent(
            onBack, place, scoutState, places, scout::selectPlace, scout, scout.locating, scout.locationMessage, noMessage, scout,
            points, expanded, scout::selectPoint, noMessage,
        )(this)
    }
}

/*
 * Keeps the forecast screen's state in one state flow and starts every load that feeds it: saved
 * places, account access, place search and the data for the shown place. selectPlace is the
 * central path. It cancels the running loads, settles the place's name, resets the state and
 * starts one job for each data part. Each job is kept in a field so that the next call can cancel
 * it. The place list comes from the repository and, when a session token exists, is reordered from
 * the account's cloud list. refreshAccountState closes guest access or reopens it, and reopening
 * reloads the place through selectPlace.
 */
package app.weather.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.sync.SessionTokenStore
import app.weather.WeatherRepository2
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.LocationOrderEntry
import com.ixnenor.shared.LocationOrderInput
import com.ixnenor.shared.Place
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class WeatherViewModel(application: Application) : AndroidViewModel(application) {
    val repository = WeatherRepository2(application)
    /**
     * The state starts on a fixed default place with empty lists, so the screen has a place before
     * any load finishes.
     */
    private val _uiState = MutableStateFlow(
        ForecastState(
            Place("İstanbul", 41.0082, 28.9784, "Europe/Istanbul"),
            null, true, false, null, null, true, false, null, false,
            emptyList(), emptyList(), false, null, null, null, null
        )
    )
    val uiState = _uiState
    /**
     * These are the handles of running loads; selectPlace and search cancel the previous handle
     * before storing a new one.
     */
    private var weatherJob: Job? = null
    var airQualityJob: Job? = null
    var supplementsJob: Job? = null
    private var forecastJob: Job? = null
    private var locationNameJob: Job? = null
    private var lastLiveKey: String? = null
    private var searchJob: Job? = null

    /** The forecast model of the last load; null is the default model. */
    var lastKey: String? = null

    /** The place chosen last, by the user or at the start; null until one is chosen. */
    var selected: Place? = null
        private set

    init {
        // Launched in viewModelScope, the initial load is cancelled when the view model is
        // cleared.
        viewModelScope.launch(block = InitialPlaceLoader(this))
    }

    /** The saved places, in their stored order, also put in the state. */
    suspend fun loadPlaces(): List<Place> {
        val places = repository.loadPlaces()
        _uiState.update { it.copy(locations = places) }
        return places
    }

    /**
     * Publishes the local list at once. Then, when a session token exists, it stores the account's
     * non-deleted locations as the local order and publishes the reloaded list. With no token, an
     * empty cloud list or a failing remote call, the local list is returned as it was. The return
     * inside runCatching leaves the whole function because the lambda is inlined.
     */
    suspend fun refreshLocations(): List<Place> {
        var places = repository.loadPlaces()
        _uiState.update { it.copy(locations = places) }

        val accessToken = SessionTokenStore(getApplication()).loadToken() ?: return places
        runCatching {
            val locations = AccountApiFactory.create().locations("Bearer $accessToken").data
                .filter { it.deletedAt == null }
                .map(CloudLocation::place)
            if (locations.isEmpty()) return places
            repository.storeLocationOrder(locations)
            places = repository.loadPlaces()
            _uiState.update { it.copy(locations = places) }
        }
        return places
    }

    suspend fun refreshAccountState() {
        // A failed access check leaves the state untouched; cancellation is rethrown so the
        // calling coroutine still stops.
        val syncedAccount = try {
            repository.checkAccess()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            return
        }
        val wasClosed = _uiState.value.guestAccessClosed
        try {
            // An account with access reopens a closed screen and reloads the shown place; if the
            // screen was already open, nothing changes.
            if (syncedAccount) {
                if (wasClosed) {
                    _uiState.update { it.copy(guestAccessClosed = false) }
                    selectPlace(_uiState.value.place)
                }
            } else {
                // Running loads are cancelled first, so no load is still running when its data is
                // cleared.
                weatherJob?.cancel()
                airQualityJob?.cancel()
                supplementsJob?.cancel()
                _uiState.update {
                    it.copy(
                        air = null,
                        airLoading = false,
                        weather = null,
                        loading = false,
                        isRefreshing = false,
                        guestAccessClosed = true
                    )
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
        }
    }

    /**
     * Swaps the place with its neighbour: with [A, B, C], moving B by -1 gives [B, A, C]. Moving C
     * by +1 targets index 3, which is outside the list, so nothing changes.
     */
    suspend fun movePlace(place: Place, direction: Int) {
        val locations = repository.loadPlaces().toMutableList()
        val index = locations.indexOfFirst { it.key == place.key }
        val target = index + direction
        if (index < 0 || target !in locations.indices) return

        java.util.Collections.swap(locations, index, target)
        val store = SessionTokenStore(getApplication())
        val accessToken = store.loadToken()
        // With a session token, the account's non-deleted locations are sent in the new local
        // order before anything is stored locally.
        if (accessToken != null) {
            val api = AccountApiFactory.create()
            val currentLocations = api.locations("Bearer $accessToken").data.filter { it.deletedAt == null }
            // Cloud locations whose key is not in the local list sort last, through Int.MAX_VALUE.
            val orderedCurrentLocations = currentLocations.sortedBy { item ->
                locations.indexOfFirst { it.key == item.place().key }.let { if (it < 0) Int.MAX_VALUE else it }
            }
            if (orderedCurrentLocations.isNotEmpty()) {
                api.reorder("Bearer $accessToken", LocationOrderInput(orderedCurrentLocations.map { LocationOrderEntry(it.id, it.version) }))
            }
        }
        // This line is reached only after the remote calls return, because an exception from them
        // ends the function before the local order is stored.
        repository.storeLocationOrder(locations)
        _uiState.update { it.copy(locations = locations) }
    }

    /** Pull-to-refresh: loads the selected place again, with the refresh indicator shown until its forecast is in. */
    fun refresh() {
        // selectPlace sets isRefreshing to false and replaces weatherJob, so the flag has to be
        // set after it and the listener attached to the new job.
        selectPlace(_uiState.value.place)
        _uiState.update { it.copy(isRefreshing = true) }
        // invokeOnCompletion also fires when the job is cancelled, for example by a later
        // selectPlace, so the indicator never stays on.
        weatherJob?.invokeOnCompletion { _uiState.update { state -> state.copy(isRefreshing = false) } }
    }

    fun startRefresh() {

        viewModelScope.launch {
            refreshAccountState()
        }
    }

    /** After a sign-out (LaunchEffectAction's kind 3): the account's access is checked again. */
    fun clearSession() = startRefresh()

    fun startSync() {
        viewModelScope.launch {
            val places = refreshLocations()
            // If the shown place is no longer saved, the first saved place is shown; an empty list
            // leaves the shown place as it is.
            if (places.none { it.key == _uiState.value.place.key }) {
                places.firstOrNull()?.let(::selectPlace)
            }
        }
    }

    fun search(query: String) {
        searchJob?.cancel()
        // Each call cancels the previous search. A query shorter than two characters after
        // trimming, such as " a ", clears the results instead of searching.
        if (query.trim().length < 2) {
            _uiState.update { it.copy(results = emptyList(), searching = false) }
            return
        }
        searchJob = viewModelScope.launch { PlaceSearchJob(this@WeatherViewModel, query) }
    }

    /** Removes the saved place called [name]; when it was shown, the first remaining place is shown instead. */
    fun deleteLocationByName(name: String) {
        viewModelScope.launch {
            // Only the first saved place with that name is removed, and the shown place is
            // compared by key, not by name.
            val place = repository.loadPlaces().firstOrNull { it.name == name } ?: return@launch
            repository.removePlace(place)
            val places = repository.loadPlaces()
            _uiState.update { it.copy(locations = places) }
            if (_uiState.value.place.key == place.key) places.firstOrNull()?.let(::selectPlace)
        }
    }

    /** Saves the place with [key] (the shown one or a search result) or removes it from the saved places. */
    fun toggleFavoriteByKey(key: String) {
        val state = _uiState.value
        // The key is looked up in the shown place, then the saved places, then the search results,
        // and the first match is used; the state is read before the launch.
        val place = (listOf(state.place) + state.locations + state.results).firstOrNull { it.key == key } ?: return
        viewModelScope.launch { updateFavoritePlace(place) }
    }

    /** Renames [place] and sets its icon. */
    fun editPlace(place: Place, name: String, icon: String?) {
        viewModelScope.launch { LocationSearchTask(repository, _uiState, place, name, icon).run() }
    }



    fun selectPlace(place: Place) {
        selected = place
        // Every earlier load is cancelled, so data for the previous place is not written into this
        // one's state.
        weatherJob?.cancel()
        airQualityJob?.cancel()
        supplementsJob?.cancel()
        forecastJob?.cancel()
        locationNameJob?.cancel()

        // A generic or coordinate-only name is replaced by a cached place name for the same position
        val cachedName = if (isPlaceholderName(place.name)) PlaceLabels.cachedLabelFor(place.lat, place.lon) else null
        // A cached name is used only when it is not itself a placeholder, and displayName is
        // replaced only when it is a placeholder too.
        val resolvedPlace = if (!cachedName.isNullOrBlank() && !isPlaceholderName(cachedName)) {
            place.copy(
                name = cachedName,
                displayName = if (isPlaceholderName(place.displayName)) cachedName else place.displayName
            )
        } else {
            place
        }

        if (isPlaceholderName(resolvedPlace.name)) {
            locationNameJob = viewModelScope.launch {
                val name = runCatching {
                    withContext(Dispatchers.IO) { repository.placeName(resolvedPlace) }
                }.getOrNull()
                // The looked-up name is applied only while the same place is still shown; if the
                // user has switched places since, the result is dropped.
                if (!name.isNullOrBlank() && _uiState.value.place.key == resolvedPlace.key) {
                    _uiState.update { it.copy(place = resolvedPlace.copy(name = name)) }
                }
            }
        }

        // Selecting the same key again keeps its air, weather and supplements on screen while they
        // reload. A different key clears them, and any selection clears the search results.
        _uiState.update {
            it.copy(
                place = resolvedPlace,
                air = if (it.place.key == resolvedPlace.key) it.air else null,
                airLoading = true,
                airOffline = false,
                airError = null,
                weather = if (it.place.key == resolvedPlace.key) it.weather else null,
                loading = true,
                isRefreshing = false,
                error = null,
                results = emptyList(),
                supplements = if (it.place.key == resolvedPlace.key) it.supplements else null
            )
        }

        // Each part loads on its own: air quality, the nowcast supplements, the lightning summary
        // and the forecast, each showing its cached copy first where it has one.
        airQualityJob = viewModelScope.launch { AirQualityRefresher(this@WeatherViewModel, resolvedPlace).run() }

        // A failed supplements load leaves them unset.
        supplementsJob = viewModelScope.launch { runCatching { SupplementsLoader(this@WeatherViewModel, resolvedPlace).load() } }

        // The lightning load is held in forecastJob, so the next selectPlace cancels it, and its
        // failures are swallowed like the supplements' failures.
        forecastJob = viewModelScope.launch { runCatching { LightningRefresher(this@WeatherViewModel, resolvedPlace).run() } }

        weatherJob = viewModelScope.launch { ForecastRefreshTask(this@WeatherViewModel, resolvedPlace).run() }

    }

    // True for missing names, the generic device/map labels and names that are only coordinates
    private fun isPlaceholderName(name: String?): Boolean {
        if (name.isNullOrBlank()) return true
        val trimmed = name.trim()
        if (trimmed == "Cihaz Konumu" ||
            trimmed == "Haritadan Se\u00e7ilen Nokta" ||
            trimmed.startsWith("Koordinat") ||
            trimmed.contains("\u00b0")
        ) {
            return true
        }
        // Matches plain coordinate pairs such as "41.01, 28.98", "41.01/28.98" or "-3 12", but not
        // "Paris".
        val pattern = Pattern.compile("^-?\\d+(\\.\\d+)?\\s*[,/ ]\\s*-?\\d+(\\.\\d+)?$")
        return pattern.matcher(trimmed).matches()
    }

}

/** The activity's forecast view model, the one the shell made. */
@Composable
fun rememberWeatherViewModel(): WeatherViewModel {
    // The cast throws if the composition's context is not a ComponentActivity. remember keyed on
    // the activity, together with the activity's ViewModelStore, returns the same instance across
    // recompositions.
    val activity = LocalContext.current as ComponentActivity
    // The factory is bound to this activity's application (the shared one keeps the first it saw).
    return remember(activity) {
        ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(activity.application))[WeatherViewModel::class.java]
    }
}

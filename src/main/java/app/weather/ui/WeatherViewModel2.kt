/*
 * Holds the scout screen's state in one MutableStateFlow and turns each user action into a copy of
 * that state. Every request goes through load, which cancels the previous job, gives the new one a
 * number and, inside that job, runs a capability check before the scout request when a recheck is
 * asked for or access is not yet open. Option setters only rewrite fields, except
 * updateForecastSlot, which reloads once a result exists. The device location runs on its own
 * through DeviceLocationLoader, with two Compose states for its progress and its message.
 */
package app.weather.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.weather.WeatherRepository2
import com.ixnenor.shared.Place
import com.ixnenor.shared.ScoutPoint
import com.ixnenor.shared.WeatherApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The scout: the best spots around a centre for a day, a time slot and a mode (api/v1/scout), open
 * while the backend's "sunny_scout" capability is on. [placeRequestId] numbers the scout loads and
 * [forecastRequestId] the capability checks, so that a late answer of an older one is dropped.
 */
class WeatherViewModel2(application: Application) : AndroidViewModel(application) {
    /**
     * Built once per view model from the application context and read by the jobs that load takes.
     */
    val api: WeatherApi = WeatherRepository2(application).api
    /**
     * The centre starts as null, so load returns at once until selectPlace sets one.
     */
    val uiState = MutableStateFlow(
        ScoutState(null, 30, 0, "all", "sunny", 0, false, false, false, false, false, null, null, null)
    )
    /**
     * Only load writes it, with a pre-increment, so the first load is number 1.
     */
    var placeRequestId = 0
    /**
     * Raised only inside a load's job, and only when that job runs a check.
     */
    var forecastRequestId = 0
    /**
     * The latest load; it is cancelled when the next one starts, so at most one load is active at
     * a time.
     */
    var placeJob: Job? = null

    /** A device location on its way, and how taking it went (DeviceLocationLoader). */
    val locating = mutableStateOf(false)
    val locationMessage = mutableStateOf<String?>(null)

    /** Takes the device's location as the centre. */
    fun useCurrentLocation() {
        // Set before the coroutine starts so progress shows at once; the loader is given both
        // states and an empty callback.
        locating.value = true
        viewModelScope.launch { DeviceLocationLoader(getApplication(), this@WeatherViewModel2, locating, locationMessage) {}.run() }
    }

    /**
     * Same path as refreshPlaceData, so once access has been found open a refresh does not check
     * it again.
     */
    fun refreshForecast() = refreshPlaceData()

    /** The centre to explore around. */
    fun selectPlace(place: Place) = uiState.update { it.copy(place = place) }

    /**
     * Only rewrites the four options; unlike updateForecastSlot it never starts a load.
     */
    fun setSlotAndMode(radius: Int, day: Int, slot: String, mode: String) =
        uiState.update { it.copy(radius = radius, day = day, slot = slot, mode = mode) }

    /** Checks the capability again; the scout loads when it is open. */
    fun checkAccess() = load(recheck = true)

    /** Asks for the spots around the centre, checking the capability first until it was found open. */
    fun refreshPlaceData() = load(recheck = false)

    /**
     * The shared path of checkAccess and refreshPlaceData; recheck forces the capability check
     * even when access is already open.
     */
    private fun load(recheck: Boolean) {
        // Without a centre nothing happens, and the previous job is not cancelled.
        val place = uiState.value.place ?: return
        // Cancelling before launching means a check or scout load still in flight from an older
        // call is stopped rather than finishing late.
        placeJob?.cancel()
        // The number is taken before launch, so it follows call order: two quick calls get 1 and
        // 2, and only the second job's result can still match.
        val generation = ++placeRequestId
        placeJob = viewModelScope.launch {
            // The check runs inside the job, so cancelling the job also stops a pending check.
            if (recheck || !uiState.value.allowed) CapabilityRefreshJob(this@WeatherViewModel2, ++forecastRequestId).run()
            // allowed is read again after the check, so a check that finds the capability closed
            // skips the scout; the job gets the state as it is at this moment, options included.
            if (uiState.value.allowed) ScoutLoadJob(this@WeatherViewModel2, place, uiState.value, generation).run()
        }
    }

    /** Starts exploring around the centre with the chosen options. */
    fun discover() = refreshPlaceData()

    /** The options of the scout: what is sought ([model]), radius, day and time slot; a change asks again. */
    fun updateForecastSlot(model: String? = null, analysisRun: Int? = null, forecastRun: Int? = null, parameter: String? = null) {
        // A null argument keeps the current value; model sets mode, analysisRun the radius,
        // forecastRun the day and parameter the slot.
        uiState.update {
            it.copy(mode = model ?: it.mode, radius = analysisRun ?: it.radius, day = forecastRun ?: it.day, slot = parameter ?: it.slot)
        }
        // Reloads only once a result exists, so options changed before the first discover wait for
        // it.
        if (uiState.value.result != null) refreshPlaceData()
    }

    /** The list's filter: the lowest score shown ([county]) and nearest first ([sort]); the points stay. */
    fun updateForecastFilter(county: Int? = null, sort: Boolean? = null) =
        uiState.update { it.copy(minimum = county ?: it.minimum, nearest = sort ?: it.nearest) }

    /** Opens the report of the point with [id]; null goes back to the list. */
    fun setQuery(id: String?) = uiState.update { it.copy(selected = id) }

    /**
     * Opens the same report as setQuery, using the point's id.
     */
    fun selectPoint(point: ScoutPoint) = setQuery(point.id)
}

/** The scout under the names its other callers give it. */
typealias ExploreViewModel = WeatherViewModel2
/**
 * Like ExploreViewModel, this alias names the same class, not a separate type.
 */
typealias LocationRepository = WeatherViewModel2

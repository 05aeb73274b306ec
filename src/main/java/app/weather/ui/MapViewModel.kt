/*
 * Keeps all map state in one MutableStateFlow of MapState. Each action copies a new state in with
 * update, and the screen collects it. Loads run in viewModelScope. Grid, lightning and supplement
 * loads keep their Job, so a new request cancels the previous one. Radar and grid loads also
 * receive a request number. Radar frames load as soon as the view model is created, while the grid
 * and lightning loads wait until the state holds a place.
 */
package app.weather.ui

import android.app.Application
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.weather.WeatherRepository2
import com.ixnenor.shared.WeatherApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The radar and weather map: the layer catalogue and feature flags, the model grid of the chosen
 * layer and hour around the place, the chosen provider's radar frames, lightning strikes, and the
 * value and nowcast of a tapped point, each loaded from the backend.
 */
class MapViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val api: WeatherApi = WeatherRepository2(application).api

    @JvmField
    val _state = MutableStateFlow(
        MapState(
            place = null, catalogue = null, selectedLayer = "temperature_2m", offsetHours = 0, isPlaying = false,
            mode = DataSource.RADAR, radarProvider = "rainbow", radarFrames = null, currentRadarFrameIndex = 0,
            showLightning = false, lightningData = null, lightningListening = false, grid = null, gridField = null,
            sampledValue = null, touchedCoord = null, touchedValue = null, loadingGrid = false, loadingRadar = false,
            loadingLightning = false, message = null, radarAllowed = true, lightningAllowed = true,
            modelChoiceAllowed = false, supplements = null, loadingSupplements = false,
        )
    )

    @JvmField
    val state = _state

    /**
     * state, _state and uiState are the same flow object, so an update through any of them changes
     * the one state.
     */
    val uiState: MutableStateFlow<MapState> get() = _state

    /** Number of the latest radar frames request; the answer of an older one is dropped. */
    var lastKey = 0

    /** Number of the latest grid request; the answer of an older one is dropped. */
    var mapGeneration = 0

    /** The grid load of the place. */
    var locationJob: Job? = null
    private var lightningJob: Job? = null
    private var supplementsJob: Job? = null
    private var playJob: Job? = null

    init {
        // Requests radar frames for the initial provider as soon as the view model exists.
        loadRadar()
    }

    /** Loads the grid of the chosen layer and hour around the place. */
    fun refreshLocation() {
        // With no place there is nothing to centre the grid on, so nothing loads.
        val place = _state.value.place ?: return
        locationJob?.cancel()
        // The number is raised before the launch, so the new coroutine holds the newest one.
        // Example: two quick selectLayer calls carry 1 and 2, and only 2 is current.
        val generation = ++mapGeneration
        locationJob = viewModelScope.launch { fetchMapGridCoroutine(this@MapViewModel, place, generation) }
    }

    /** Loads the nowcast supplements of a point. */
    fun loadForLocation(latitude: Double, longitude: Double) {
        // The loading flag is set before the new job starts, so the UI shows loading at once.
        _state.update { it.copy(loadingSupplements = true) }
        supplementsJob?.cancel()
        supplementsJob = viewModelScope.launch { SupplementsLoader2(this@MapViewModel, latitude, longitude).run() }
    }

    /** Loads the lightning strikes around the place. */
    fun loadLightning() {
        val place = _state.value.place ?: return
        lightningJob?.cancel()
        // LightningFetchCoroutine is passed directly as the coroutine's body.
        lightningJob = viewModelScope.launch(block = LightningFetchCoroutine(this, place))
    }

    private fun loadRadar() {
        // The earlier radar coroutine is not cancelled. The raised key is what tells an older
        // answer apart.
        val key = ++lastKey
        viewModelScope.launch { RadarFramesLoader(this@MapViewModel, _state.value.radarProvider, key).load() }
    }

    /** Selects a point of the map: its value in the grid, and its nowcast. */
    fun showPoint(latitude: Double, longitude: Double) {
        // touchedValue is sampled from the loaded grid field at the point. It stays null while no
        // field is loaded. The nowcast is requested next.
        _state.update { it.copy(touchedCoord = latitude to longitude, touchedValue = it.gridField?.sample(latitude, longitude)) }
        loadForLocation(latitude, longitude)
    }

    /** Moves the map's selection to a place picked on the map. */
    @Suppress("UNUSED_PARAMETER")
    fun centerOn(latitude: Double, longitude: Double, width: Dp) = showPoint(latitude, longitude)

    fun clearSelection() {
        _state.update { it.copy(touchedCoord = null, touchedValue = null) }
    }

    fun toggleLayerMenu() {
        // Flips the menu flag, so calling it twice restores the previous value.
        _state.update { it.copy(isLayerMenuOpen = !it.isLayerMenuOpen) }
    }

    fun setMode(mode: DataSource) {
        _state.update { it.copy(mode = mode) }
        // Radar frames load only when switching to radar with none loaded. Switching to forecast
        // does not reload the grid.
        if (mode == DataSource.RADAR && _state.value.radarFrames == null) loadRadar()
    }

    fun setRadarProvider(provider: String) {
        _state.update { it.copy(radarProvider = provider) }
        // Always reloads, even when the same provider is chosen again.
        loadRadar()
    }

    fun selectLayer(key: String) {
        _state.update { it.copy(selectedLayer = key) }
        // Every layer choice reloads the grid for the current place and hour.
        refreshLocation()
    }

    fun selectOffset(hours: Int) {
        _state.update { it.copy(offsetHours = hours) }
        refreshLocation()
    }

    /** Plays the forecast hours one after another, from the catalogue's first hour after its last. */
    fun togglePlay() {
        // The flag flips first. Any running loop is cancelled before the check, so turning play
        // off always stops it.
        _state.update { it.copy(isPlaying = !it.isPlaying) }
        playJob?.cancel()
        if (!_state.value.isPlaying) return
        playJob = viewModelScope.launch {
            while (true) {
                // Reads the latest state after every 1.5 s wait, so offset changes made by hand
                // are picked up.
                delay(1500)
                val state = _state.value
                val first = state.catalogue?.minOffsetHours ?: 0
                val last = state.catalogue?.maxOffsetHours ?: 0
                // Wraps from the last hour back to the first. Example: with a 0 to 48 range, 48
                // goes to 0 and 10 goes to 11. With no catalogue both ends are 0, so the offset
                // stays 0 and the grid reloads on every tick.
                selectOffset(if (state.offsetHours >= last) first else state.offsetHours + 1)
            }
        }
    }
}

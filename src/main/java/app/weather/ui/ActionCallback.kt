package app.weather.ui

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import com.ixnenor.shared.Place
import com.ixnenor.shared.ScoutPoint

/**
 * The meaning and type of p0, p1 and p2 depend on kind. The casts in invoke throw
 * ClassCastException if the values do not match the chosen kind. Any kind outside 0 to 7 and 11 to 14 falls
 * through to the map-opening branch.
 */
class ActionCallback(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val kind: Int
) : () -> Unit {

    /**
     * Swaps the first two arguments into p0 and p1 and fixes kind at 5. The first argument ends up
     * in p1, which is hasPrompted.
     */
    constructor(p1: MutableState<*>, p0: MutableState<*>, p2: MutableIntState) : this(p0, p1, p2 as Any?, 5)

    /**
     * Takes p2 before p1 in its parameter list, so the caller's second argument becomes p2.
     */
    constructor(p0: Any?, p2: Any?, p1: MutableState<*>, kind: Int) : this(p0, p1, p2, kind)

    /**
     * The shell's form: the forecast's view model and the state of the view or overlay that the
     * callback leaves; its kinds 1 to 4 are kept as 11 to 14.
     */
    constructor(viewModel: WeatherViewModel, state: MutableState<*>, kind: Int) : this(viewModel, state, null, 10 + kind)

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = p0 as WeatherViewModel
                val error = p1 as MutableState<String?>
                val retryKey = p2 as MutableIntState
                // Clears the old error before starting the sync, so an error the sync sets is not
                // wiped afterwards.
                error.value = null
                viewModel.startSync()
                retryKey.intValue++
            }
            1 -> {
                val state = p0 as State<*>
                val selectedPlace = p1 as MutableState<Place?>
                val selectedName = p2 as MutableState<String>
                selectedPlace.value = (state.value as ForecastState).place
                selectedName.value = (state.value as ForecastState).place.name
            }
            2 -> {
                val mode = p0 as ThemeMode
                val callback = p1 as (NotificationSettings) -> Unit
                val current = p2 as NotificationSettings
                callback.invoke(
                    current.copy(
                    themeMode = mode
                )
                )
            }
            3 -> {
                val scale = p0 as TextScale
                val callback = p1 as (NotificationSettings) -> Unit
                val current = p2 as NotificationSettings
                callback.invoke(
                    current.copy(
                    textScale = scale
                )
                )
            }
            4 -> {
                val onPlaceSelected = p0 as (Place) -> Unit
                val state = p1 as MutableState<MapState>
                // Uses p2 as the place when the map state has none. The elvis binds before the
                // cast, so only the fallback is cast.
                val place = state.value.place ?: p2 as Place
                onPlaceSelected(place)
            }
            5 -> {
                val canRequestPermission = p0 as MutableState<Boolean>
                val hasPrompted = p1 as MutableState<Boolean>
                val permissionNonce = p2 as MutableIntState
                hasPrompted.value = false
                canRequestPermission.value = false
                permissionNonce.intValue++
            }
            6 -> {
                val viewModel = p0 as MapViewModel
                val error = p1 as ((Place) -> Unit)?
                val place = p2 as Place
                // A failure in refreshLocation is dropped, and the callback still runs. Exceptions
                // from the callback are also dropped.
                runCatching { viewModel.refreshLocation() }
                if (error != null) {
                    runCatching {
                        error(place)
                    }
                }
            }
            7 -> {
                val launcher = p0 as ActivityResultLauncher<Array<String>>
                val asked = p1 as MutableState<Boolean>
                val error = p2 as MutableState<String?>
                // Sets asked before launching, so the flag is already true when the permission
                // result arrives.
                asked.value = true
                error.value = null
                launcher.launch(
                    arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                )
            }
            // A place was picked: its forecast is shown (11, 12), or the place manager closes with
            // its search cleared (13).
            11, 12 -> (p1 as MutableState<ViewMode>).value = ViewMode.FORECAST
            13 -> {
                (p0 as WeatherViewModel).search("")
                (p1 as MutableState<Boolean>).value = false
            }
            // The account changed its places: the overlay closes and the places sync.
            14 -> {
                (p1 as MutableState<Boolean>).value = false
                (p0 as WeatherViewModel).startSync()
            }
            else -> {
                val mapOpener = p0 as UriHandler
                val destination = p2 as ScoutPoint
                val error = p1 as MutableState<String?>
                try {
                    mapOpener.openUri(
                        destination.directionsUrl
                    )
                } catch (e: Exception) {
                    // Any exception from openUri, including a missing handler app, shows this
                    // message instead of crashing.
                    error.value = "Harita uygulaması açılamadı."
                }
            }
        }
    }
}

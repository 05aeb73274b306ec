/*
 * Renders the model accuracy section from shared state. `scrollState` holds the nullable accuracy
 * data, `tab` the loading flag and `errorMessage` the selected index. Each `header` variant builds
 * a selection callback and a load callback, then passes both with the current values to
 * `ModelAccuracySection`. The three variants differ only in the first number given to
 * `SelectModelAction` (6, 0, 5) and to `LaunchPlaceAction` (2, 0, 1).
 */
package app.weather.ui

import com.ixnenor.shared.ModelAccuracyData
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApi

// Lazy list item rendering the model accuracy section; `header` selects the variant.
class ModelAccuracyItemContent(
    @JvmField val header: Int,
    @JvmField val scrollState: K.Z_2<ModelAccuracyData?>,
    @JvmField val tab: K.Z_2<Boolean>,
    @JvmField val errorMessage: K.g0_2,
    @JvmField val activeModel: R3.w_2,
    @JvmField val currentWeather: Place,
    @JvmField val viewModel: WeatherApi,
) : G3.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts `a1` to `K.o_2` and `a2` to `Int`, and renders only when `a1.P(a2 and 1,
     * (a2 and 0x11) != 16)` is true; otherwise it calls `S()`.
     */
    override fun invoke(setProgressiveIntPressure: Any?, a1: Any?, a2: Any?): Any? {
        when (header) {
            0 -> {
                a1 as K.o_2
                a2 as Int
                if (a1.P(a2 and 1, (a2 and 0x11) != 16)) {
                    val accuracyState = scrollState
                    val accuracy = accuracyState.value as ModelAccuracyData?
                    val loadingState = tab
                    val isLoading = loadingState.value as Boolean
                    val selectedState = errorMessage
                    // The same `selectedState` object is read here for the index and is also
                    // handed to both callbacks below.
                    val selectedIndex = selectedState.g()
                    val selectedChanged = a1.h(selectedState)
                    var onSelect = a1.M()
                    val empty = K.k_2.a
                    // `onSelect` is rebuilt and stored with `i0` only when `h(selectedState)` is
                    // true or `M()` returned the sentinel `K.k_2.a`; otherwise the stored object
                    // is reused.
                    if (selectedChanged || onSelect == empty) {
                        onSelect = SelectModelAction(6, selectedState)
                        a1.i0(onSelect)
                    }
                    val onSelectModel = onSelect as G3.c_2<Int, Unit>
                    val scope = activeModel
                    val scopeChanged = a1.j(scope)
                    val api = viewModel
                    // `or` evaluates both sides, unlike `||`, so `j(scope)`, `j(api)`, `j(place)`
                    // and `h(selectedState)` are all called on every pass, whichever returns true
                    // first.
                    val apiChanged = scopeChanged or a1.j(api)
                    val place = currentWeather
                    val anyChanged = apiChanged or a1.j(place) or a1.h(selectedState)
                    var onLoad = a1.M()
                    if (anyChanged || onLoad == empty) {
                        // `LaunchPlaceAction` receives the loading, accuracy and selection states
                        // plus the scope, place and API; header 0 passes 2 as its first argument.
                        onLoad = LaunchPlaceAction(2, loadingState, accuracyState, selectedState, scope, place, api)
                        a1.i0(onLoad)
                    }
                    // `onSelect` is cast to `G3.c_2<Int, Unit>` and `onLoad` to `G3.a_2<Unit>`
                    // before the call, and the final 0 is passed as given.
                    ModelAccuracySection(accuracy, isLoading, selectedIndex, onSelectModel, onLoad as G3.a_2<Unit>, a1, 0)
                } else {
                    a1.S()
                }
            }

            1 -> {
                a1 as K.o_2
                a2 as Int
                if (a1.P(a2 and 1, (a2 and 0x11) != 16)) {
                    val accuracyState = scrollState
                    val accuracy = accuracyState.value as ModelAccuracyData?
                    val loadingState = tab
                    val isLoading = loadingState.value as Boolean
                    val selectedState = errorMessage
                    val selectedIndex = selectedState.g()
                    val selectedChanged = a1.h(selectedState)
                    var onSelect = a1.M()
                    val empty = K.k_2.a
                    if (selectedChanged || onSelect == empty) {
                        // The header 1 variant repeats the header 0 steps, passing 0 to both
                        // `SelectModelAction` and `LaunchPlaceAction`.
                        onSelect = SelectModelAction(0, selectedState)
                        a1.i0(onSelect)
                    }
                    val onSelectModel = onSelect as G3.c_2<Int, Unit>
                    val scope = activeModel
                    val scopeChanged = a1.j(scope)
                    val api = viewModel
                    val apiChanged = scopeChanged or a1.j(api)
                    val place = currentWeather
                    val anyChanged = apiChanged or a1.j(place) or a1.h(selectedState)
                    var onLoad = a1.M()
                    if (anyChanged || onLoad == empty) {
                        onLoad = LaunchPlaceAction(0, loadingState, accuracyState, selectedState, scope, place, api)
                        a1.i0(onLoad)
                    }
                    ModelAccuracySection(accuracy, isLoading, selectedIndex, onSelectModel, onLoad as G3.a_2<Unit>, a1, 0)
                } else {
                    a1.S()
                }
            }

            else -> {
                // Any `header` other than 0 or 1 lands here and uses 5 for the selection callback
                // and 1 for the load callback.
                a1 as K.o_2
                a2 as Int
                if (a1.P(a2 and 1, (a2 and 0x11) != 16)) {
                    val accuracyState = scrollState
                    val accuracy = accuracyState.value as ModelAccuracyData?
                    val loadingState = tab
                    val isLoading = loadingState.value as Boolean
                    val selectedState = errorMessage
                    val selectedIndex = selectedState.g()
                    val selectedChanged = a1.h(selectedState)
                    var onSelect = a1.M()
                    val empty = K.k_2.a
                    if (selectedChanged || onSelect == empty) {
                        onSelect = SelectModelAction(5, selectedState)
                        a1.i0(onSelect)
                    }
                    val onSelectModel = onSelect as G3.c_2<Int, Unit>
                    val scope = activeModel
                    val scopeChanged = a1.j(scope)
                    val api = viewModel
                    val apiChanged = scopeChanged or a1.j(api)
                    val place = currentWeather
                    val anyChanged = apiChanged or a1.j(place) or a1.h(selectedState)
                    var onLoad = a1.M()
                    if (anyChanged || onLoad == empty) {
                        onLoad = LaunchPlaceAction(1, loadingState, accuracyState, selectedState, scope, place, api)
                        a1.i0(onLoad)
                    }
                    ModelAccuracySection(accuracy, isLoading, selectedIndex, onSelectModel, onLoad as G3.a_2<Unit>, a1, 0)
                } else {
                    a1.S()
                }
            }
        }

        // Every branch, whether rendered or skipped, returns `s3.F_2.a`.
        return s3.F_2.a

    }
}

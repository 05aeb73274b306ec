package app.weather.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.ixnenor.shared.Place
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Seçilen yere geçer: yer değiştiyse süren konum işini iptal edip durumu günceller, ardından kataloğu ve konumu
 * tazeler; istenirse harita merkezini yere taşır.
 */
fun centerOnPlace(
    vm: MapViewModel,
    place: Place,
    centerOnLoad: MutableState<Boolean>,
    mapWebRef: MutableState<WebView?>,
) {
    // Compared by key rather than by object, so the same place with a fresh instance does not
    // count as a change and keeps the running location job.
    val isSamePlace = vm.state.value.place?.key == place.key
    if (!isSamePlace) {
        // The pending location job is cancelled before the state switches place, so it cannot
        // write results for the previous place.
        vm.locationJob?.cancel()
        vm.state.update { it.copy(place = place) }
    }
    vm.viewModelScope.launch(block = MapCatalogueLoader(vm))
    vm.refreshLocation()
    if (vm.state.value.showLightning) vm.loadLightning()
    // Yer değiştiyse ya da ek veriler henüz yüklenmediyse yeniden yüklenir.
    if (!isSamePlace || vm.state.value.supplements == null) {
        vm.loadForLocation(place.lat, place.lon)
    }
    // Only the map view is moved here. The guard in the script means nothing happens if the page
    // has not yet defined centerAtPlace.
    if (centerOnLoad.value) {
        val lat = place.lat
        val lon = place.lon
        evaluateScript(
            mapWebRef.value,
            "window.centerAtPlace && window.centerAtPlace($lat, $lon);",
        )
    }
}

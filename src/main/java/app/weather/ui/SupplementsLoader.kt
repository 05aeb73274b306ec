/*
 * Fetches supplements on the IO dispatcher for coordinates captured at construction, then writes
 * the result into the UI state; a null result clears any earlier supplements.
 */
package app.weather.ui

import com.ixnenor.shared.Place
import com.ixnenor.shared.SupplementsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Seçili yer için ek verileri çekip ekran durumuna yazar. */
class SupplementsLoader(
    private val vm: WeatherViewModel,
    place: Place,
) {
    private val lat = place.lat
    private val lon = place.lon

    suspend fun load() {
        val result: SupplementsData? = withContext(Dispatchers.IO) {
            vm.repository.fetchSupplements(lat, lon)
        }
        vm.uiState.update { it.copy(supplements = result) }
    }
}

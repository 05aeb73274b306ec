package app.weather.ui

import com.ixnenor.shared.Place
import app.weather.ui.WeatherViewModel
import kotlinx.coroutines.flow.update

/**
 * Yer favorilerde varsa çıkarır, yoksa ekler; ardından durumdaki favori listesini yeniler.
 */
internal suspend fun WeatherViewModel.updateFavoritePlace(place: Place) {
    repository.apply {
        // Membership is decided by key equality, not object equality.
        val alreadyFav = loadPlaces().any { it.key == place.key }
        // A new favourite is added at the front of the list.
        if (alreadyFav) removePlace(place) else prepend(place)
    }
    // The state is read again from the repository so that the UI shows the stored order.
    uiState.update { it.copy(locations = repository.loadPlaces()) }

}

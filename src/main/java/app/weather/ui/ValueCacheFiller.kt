/*
 * Fills a city-name state from coordinates only when it is null or blank, running ReverseGeocoder
 * on the IO dispatcher.
 */
package app.weather.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.weather.ui.PlaceLabels
import app.weather.ui.ReverseGeocoder

/**
 * Görüntülenecek şehir adı henüz yoksa koordinatlardan çözüp duruma yazar.
 */
private suspend fun ValueCacheFiller(
    context: Context,
    latitude: Double,
    longitude: Double,
    displayCityState: MutableState<String?>
) {
  val existing = displayCityState.value
  if (!existing.isNullOrBlank()) return

  val cached = PlaceLabels.cache

  val resolved =
      withContext(Dispatchers.IO) {
        ReverseGeocoder(latitude, longitude, context)
      }

  // A null or blank result is not written, so the state keeps its earlier value.
  if (!resolved.isNullOrBlank()) {
    displayCityState.value = resolved
  }
}

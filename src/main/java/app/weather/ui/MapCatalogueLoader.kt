package app.weather.ui

import com.ixnenor.shared.MapCatalogue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the feature flags and the map layer catalogue into the map UI state; any exception is ignored. */
class MapCatalogueLoader(val viewModel: MapViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A failed request counts as no data
            val capFeatures = runCatching { viewModel.api.capabilities() }.getOrNull()?.data?.features ?: emptyMap()

            // A failed request sets the catalogue to null, replacing any earlier value.
            val catalogue: MapCatalogue? = runCatching { viewModel.api.mapLayers() }.getOrNull()?.data

            viewModel.uiState.update { st ->
                st.copy(
                    catalogue = catalogue,
                    radarAllowed = capFeatures["radar_map"] == true,
                    lightningAllowed = capFeatures["lightning_map"] == true,
                    modelChoiceAllowed = capFeatures["multi_model_compare"] == true,
                )
            }
        } catch (_: Exception) {
        }
    }
}

/*
 * Fills the comparison screen's model state in two calls: capabilities first, then the model list
 * only when the multi_model_compare flag is true. Results and messages go into the caller's
 * MutableState holders, and loading is cleared on every exit.
 */
package app.weather.ui

import com.ixnenor.shared.ModelInfo
import com.ixnenor.shared.WeatherApi
import com.ixnenor.shared.apiStatus

import java.util.concurrent.CancellationException

import androidx.compose.runtime.MutableState

// Özellik bayrağını oku; açıksa modelleri yükle ve varsayılan seçimi belirle.
internal suspend fun loadModelState(
    api: WeatherApi,
    models: MutableState<List<ModelInfo>>,
    selectedModels: MutableState<Set<String>>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    multiModelEnabled: MutableState<Boolean>,
) {
    try {
        // A missing key or a non-true value counts as disabled.
        val enabled = api.capabilities().data.features["multi_model_compare"] == true
        multiModelEnabled.value = enabled
        if (!enabled) {
            error.value = "Model karşılaştırması henüz hesabınız için aktif değil."
            return
        }
        val all = api.models().data
        models.value = all
        val preferred = listOf("ecmwf_ifs025", "icon_seamless", "meteofrance_arpege_europe", "gfs_seamless")
        // For example, if two preferred ids are found, both are chosen. With one or none, the
        // first four models are used instead, or fewer if the list is shorter.
        val initialSelection = all.filter { it.id in preferred }.map { it.id }.let {
            if (it.size >= 2) it else all.take(4).map { model -> model.id }
        }
        selectedModels.value = initialSelection.toSet()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = if (e.apiStatus() == 429) {
            "Günlük misafir istek sınırına ulaşıldı. Hesabınıza giriş yaparak sınırsız kullanabilirsiniz."
        } else {
            "Modeller yüklenemedi. İnternet bağlantınızı kontrol edin."
        }
    } finally {
        // loading'ı her durumda kapat.
        loading.value = false
    }
}

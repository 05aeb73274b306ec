/*
 * Runs a suspend action while a busy flag is set, clearing the old status first and turning any
 * failure into a user message chosen by its API status code.
 */
package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.apiStatus
import java.util.concurrent.CancellationException

internal suspend fun RelayTestStatusCoroutine(busy: MutableState<Boolean>, status: MutableState<String?>,
    action: suspend () -> Unit) {
    busy.value = true
    status.value = null
    try {
        action()
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (error: Exception) {
        // Any other value from apiStatus falls through to the generic connection message.
        status.value = when (error.apiStatus()) {
            401 -> "Oturum sona erdi. Yeniden giriş yapın."
            422 -> "Anahtarları, kanal durumunu ve yönetici iznini kontrol edin."
            429 -> "Çok fazla test isteği. Bir dakika sonra tekrar deneyin."
            else -> "İşlem tamamlanamadı. Bağlantınızı ve RelayNox ayarlarınızı kontrol edin."
        }
    } finally {
        // Placed in finally so busy resets after success, failure and cancellation alike.
        busy.value = false
    }
}

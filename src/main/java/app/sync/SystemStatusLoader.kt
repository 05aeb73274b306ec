/*
 * Fetches system status using the session's authorization header and stores it in data, turning
 * failures into a message chosen by status code, with loading set for the duration of the call.
 */
package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountApi
import com.ixnenor.shared.apiStatus
import java.util.concurrent.CancellationException

suspend fun systemStatusLoader(
    api: AccountApi,
    loading: MutableState<Boolean>,
    message: MutableState<String?>,
    tokenSource: SessionTokenStore,
    data: MutableState<Any?>
) {
    loading.value = true
    message.value = null
    try {
        val authHeader = sessionAuthorizationHeader(tokenSource)
        // On failure data keeps its previous value, and only message changes.
        data.value = api.systemStatus(authHeader).data
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val code = e.apiStatus()
        // A 401 or a 403 gets its own fixed text, and any other code falls to the generic text.
        message.value = when (code) {
            401 -> "Yönetici oturumu süresi doldu."
            403 -> "Bu ekrana erişim yetkiniz bulunmuyor (Yönetici yetkisi gereklidir)."
            else -> "Telemetri verisi alınamadı: ${e.localizedMessage ?: "Bağlantı hatası"}"
        }
    } finally {
        loading.value = false
    }
}

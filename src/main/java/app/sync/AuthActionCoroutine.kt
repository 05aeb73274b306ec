/*
 * Wraps a suspending action with loading and error state for a Compose UI: run sets isLoading,
 * clears errorMessage, runs block, and resets isLoading in finally on every exit path. Failures
 * are mapped by the status that apiStatus reads from the exception; a 401 also runs TokenRefresh
 * on the IO dispatcher, empties user and sessions, and calls onLogout.
 */
package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountSession
import com.ixnenor.shared.apiStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class AuthActionCoroutine(
    private val block: suspend () -> Unit,
    private val onLogout: () -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val tokenStore: SessionTokenStore,
    private val user: MutableState<AccountSession?>,
    private val sessions: MutableState<List<AccountSession>>,
) {
    suspend fun run() {
        isLoading.value = true
        errorMessage.value = null
        try {
            block()
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error message.
            throw ce
        } catch (e: Exception) {
            val code = apiStatus(e)
            if (code == 401) {
                withContext(Dispatchers.IO) { TokenRefresh(tokenStore).run() }
                user.value = null
                sessions.value = emptyList()
                onLogout()
                errorMessage.value = "Giriş bilgileri geçersiz veya oturum süresi doldu."
            } else {
                // Only 422 and 429 get specific messages; any other status falls through to the
                // generic message.
                errorMessage.value = when (code) {
                    422 -> "Girilen erişim kodu veya bilgiler geçersiz."
                    429 -> "Çok fazla deneme yapıldı. Bir süre sonra tekrar deneyin."
                    else -> "İşlem tamamlanamadı. Bağlantınızı kontrol ederek tekrar deneyin."
                }
            }
        } finally {
            isLoading.value = false
        }
    }
}

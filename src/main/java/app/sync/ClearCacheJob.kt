/*
 * Clears the server cache for the current session and, on success, starts a sessions reload,
 * reporting progress through the loading flag and the two message states.
 */
package app.sync

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountApi
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/** Clears the server cache, then reloads the sessions list. */
suspend fun clearCacheJob(
    api: AccountApi,
    loading: MutableState<Boolean>,
    successMessage: MutableState<String?>,
    errorMessage: MutableState<String?>,
    tokenSource: SessionTokenStore,
    scope: CoroutineScope,
    onDone: MutableState<Any?>,
    onFinished: MutableState<Any?>,
) {
    // Both messages are reset first, so only this run's outcome is shown.
    loading.value = true
    successMessage.value = null
    errorMessage.value = null
    try {
        val authHeader = sessionAuthorizationHeader(tokenSource)
        api.clearCache(authHeader)
        successMessage.value = "Önbellek başarıyla sıfırlandı."
        // Reached only if clearCache returned without throwing; if this call throws, the catch
        // below sets the error while the success message stays set.
        loadSessionsIfIdle(
            scope,
            onDone,
            api,
            errorMessage,
            tokenSource,
            onFinished,
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of showing an error.
        throw e
    } catch (e: Exception) {
        errorMessage.value = "Önbellek temizlenemedi: ${e.localizedMessage}"
    } finally {
        loading.value = false
    }
}

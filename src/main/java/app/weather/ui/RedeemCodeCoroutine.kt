/*
 * Redeems an access code through the repository held by the view model. On success it clears
 * accessCodeRequired, starts a refresh and reports true; on failure it reports false with a text
 * picked from the exception message.
 */
package app.weather.ui

import kotlinx.coroutines.flow.update

suspend fun redeemCode(
    repository: WeatherViewModel,
    code: String,
    onResult: (Boolean, String?) -> Unit,
) {
    val redeemResult = repository.repository.redeem(code)
    if (redeemResult.isSuccess) {
        repository.uiState.update { it.copy(accessCodeRequired = false) }
        repository.startRefresh()
        onResult(true, null)
    }
    redeemResult.exceptionOrNull()?.let { e ->
        val message = when {
            // Status codes are matched as substrings of the message; a null message, or one
            // holding neither 422 nor 429, gets the connection text.
            e.message?.contains("422") == true ->
                "Girilen erişim kodu geçersiz, süresi dolmuş veya kullanım limiti tükenmiş."

            e.message?.contains("429") == true ->
                "Çok fazla kod denemesi yapıldı. Lütfen biraz bekleyin."

            else -> "Erişim kodu doğrulanamadı. Bağlantınızı kontrol edin."
        }
        onResult(false, message)
    }
}

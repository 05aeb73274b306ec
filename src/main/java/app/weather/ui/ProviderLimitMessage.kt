/*
 * Maps a provider error code to a user-facing limit message, worded by whether a forecast is
 * already on screen.
 */
package app.weather.ui

/**
 * The message for a data provider's limit, when [errorCode] (the server's error code, or a
 * forecast's refresh error) names one; null otherwise. [hasWeather] tells whether a forecast is
 * already shown.
 */
fun providerLimitMessage(errorCode: String?, hasWeather: Boolean): String? {
    val code = errorCode?.lowercase() ?: return null
    // A case-insensitive substring test: "RATE_LIMIT" and "Quota_Exceeded" both match, while null
    // or any other code gives null.
    if (!code.contains("limit") && !code.contains("quota")) return null
    return if (hasWeather) {
        "Veri sağlayıcının günlük sınırına ulaşıldı; son indirilen tahmin gösteriliyor."
    } else {
        "Veri sağlayıcının günlük sınırına ulaşıldı. Lütfen daha sonra yeniden deneyin."
    }
}

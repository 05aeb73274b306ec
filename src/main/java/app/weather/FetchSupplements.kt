/*
 * Fetches supplements for the given coordinates and returns null if anything throws.
 */
package app.weather

internal suspend fun fetchSupplements(repository: WeatherRepository2, latitude: Double, longitude: Double): SupplementsDto? =
    runCatching { repository.api.supplements(latitude, longitude).data }.getOrNull()

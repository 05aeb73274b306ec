/*
 * Declares the backend's endpoints as suspend Retrofit calls, each a GET under api/v1 that turns
 * its arguments into query parameters and decodes the JSON reply into an envelope type.
 * WeatherApiFactory builds the implementation, and arguments left at a null default are dropped
 * from the query string.
 */
package com.ixnenor.shared

import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {
    /**
     * Shares its path with reverseGeocode, and only the parameters sent differ: q and language
     * here, lat and lon there. Language defaults to "tr".
     */
    @GET("api/v1/geocode")
    suspend fun geocode(
        @Query("q") query: String,
        @Query("language") language: String = "tr",
    ): GeocodeEnvelope

    @GET("api/v1/geocode")
    suspend fun reverseGeocode(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
    ): ReverseGeocodeEnvelope

    /**
     * Defaults ask for ten days with timezone "auto", and a null model leaves the model parameter
     * out of the request.
     */
    @GET("api/v1/weather")
    suspend fun weather(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("timezone") timezone: String = "auto",
        @Query("days") days: Int = 10,
        @Query("model") model: String? = null,
    ): WeatherEnvelope

    /**
     * Every parameter is required, and timeSlot and mode are passed through as raw strings.
     */
    @GET("api/v1/scout")
    suspend fun scout(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("radius_km") radiusKm: Int,
        @Query("day_offset") dayOffset: Int,
        @Query("time_slot") timeSlot: String,
        @Query("mode") mode: String,
    ): ScoutEnvelope

    @GET("api/v1/air-quality")
    suspend fun airQuality(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("timezone") timezone: String = "auto",
    ): AirQualityEnvelope

    @GET("api/v1/map/layers")
    suspend fun mapLayers(): MapCatalogueEnvelope

    @GET("api/v1/map/radar/frames")
    suspend fun radarFrames(
        @Query("provider") provider: String? = null,
    ): RadarFramesEnvelope

    /**
     * lat_min to lat_max and lon_min to lon_max form the requested box, and offsetHours defaults
     * to 0.
     */
    @GET("api/v1/map/grid")
    suspend fun mapGrid(
        @Query("lat_min") latMin: Double,
        @Query("lat_max") latMax: Double,
        @Query("lon_min") lonMin: Double,
        @Query("lon_max") lonMax: Double,
        @Query("layer") layer: String,
        @Query("offset_hours") offsetHours: Int = 0,
        @Query("model") model: String? = null,
    ): MapGridEnvelope

    /**
     * Each bound is optional and omitted when null, and minutes defaults to 30.
     */
    @GET("api/v1/map/lightning")
    suspend fun lightning(
        @Query("lat_min") latMin: Double? = null,
        @Query("lat_max") latMax: Double? = null,
        @Query("lon_min") lonMin: Double? = null,
        @Query("lon_max") lonMax: Double? = null,
        @Query("minutes") minutes: Int = 30,
    ): LightningEnvelope

    @GET("api/v1/capabilities")
    suspend fun capabilities(): CapabilityEnvelope

    @GET("api/v1/system/status")
    suspend fun systemStatus(): SystemStatusEnvelope

    @GET("api/v1/supplements")
    suspend fun supplements(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
    ): SupplementsEnvelope

    @GET("api/v1/models")
    suspend fun models(): ModelsEnvelope

    /**
     * Both coordinates may be null and are then left out, and days defaults to 30.
     */
    @GET("api/v1/models/accuracy")
    suspend fun modelAccuracy(
        @Query("lat") latitude: Double? = null,
        @Query("lon") longitude: Double? = null,
        @Query("days") days: Int = 30,
    ): ModelAccuracyEnvelope

    /**
     * models travels as one string, and days defaults to 7 here rather than the 10 used by
     * weather.
     */
    @GET("api/v1/compare")
    suspend fun compare(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("timezone") timezone: String,
        @Query("models") models: String,
        @Query("days") days: Int = 7,
    ): ComparisonEnvelope
}

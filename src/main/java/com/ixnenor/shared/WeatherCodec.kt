/*
 * Converts the stored model types to and from JSON strings, with an encode and decode pair for
 * each type that shares one Json instance.
 */
package com.ixnenor.shared

import kotlinx.serialization.json.Json

object WeatherCodec {
    /**
     * Unknown keys are skipped, so text carrying fields these classes lack still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun encode(envelope: WeatherEnvelope): String = json.encodeToString(WeatherEnvelope.serializer(), envelope)

    /**
     * Throws instead of returning null when the text is malformed or doesn't match the type.
     */
    fun decode(value: String): WeatherEnvelope = json.decodeFromString(WeatherEnvelope.serializer(), value)

    fun encodeAir(envelope: AirQualityEnvelope): String =
        json.encodeToString(AirQualityEnvelope.serializer(), envelope)

    fun decodeAir(value: String): AirQualityEnvelope =
        json.decodeFromString(AirQualityEnvelope.serializer(), value)

    fun encodePlace(place: Place): String =
        json.encodeToString(Place.serializer(), place)

    fun decodePlace(value: String): Place =
        json.decodeFromString(Place.serializer(), value)

    fun encodeSupplements(envelope: SupplementsEnvelope): String =
        json.encodeToString(SupplementsEnvelope.serializer(), envelope)

    fun decodeSupplements(value: String): SupplementsEnvelope =
        json.decodeFromString(SupplementsEnvelope.serializer(), value)

    fun encodeSync(value: LocationSyncState): String =
        json.encodeToString(LocationSyncState.serializer(), value)

    fun decodeSync(value: String): LocationSyncState =
        json.decodeFromString(LocationSyncState.serializer(), value)
}

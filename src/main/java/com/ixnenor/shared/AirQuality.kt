package com.ixnenor.shared

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull

/** European AQI (EAQI) band label; missing, non-finite or negative values yield "Veri yok". */
fun europeanAirGrade(eu: Double?): String = when {
    // Checked first so null, NaN, infinities and negatives never reach the numeric bands; NaN
    // would otherwise fail every comparison and fall through to "Son derece zayıf".
    eu == null || !eu.isFinite() || eu < 0 -> "Veri yok"
    // Bounds are inclusive and tested in rising order, so 20.0 is "Çok iyi" and 20.5 is "İyi".
    eu <= 20  -> "Çok iyi"
    eu <= 40  -> "İyi"
    eu <= 60  -> "Orta"
    eu <= 80  -> "Zayıf"
    // Anything above 100 falls to the last band.
    eu <= 100 -> "Çok zayıf"
    else      -> "Son derece zayıf"
}

/** Hourly series for the given JSON field; non-numeric or non-finite entries become null. */
fun JsonObject.weatherSeries(field: String): List<Double?> =
    (this[field] as? JsonArray)?.map { (it as? JsonPrimitive)?.doubleOrNull?.takeIf { d -> d.isFinite() } } ?: emptyList()

/** Hourly `time` strings; entries without content become "". */
fun JsonObject.weatherTimes(): List<String> =
    (this["time"] as? JsonArray)?.map { (it as? JsonPrimitive)?.contentOrNull ?: "" } ?: emptyList()

/** A non-array field as a finite Double, null when absent or not numeric. */
fun JsonObject.weatherValue(field: String): Double? =
    (this[field] as? JsonPrimitive)?.doubleOrNull?.takeIf { it.isFinite() }

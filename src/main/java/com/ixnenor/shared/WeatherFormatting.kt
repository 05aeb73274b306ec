/*
 * Turns raw weather readings into display strings with the Turkish locale. It converts units,
 * renders compass bearings as sector labels and arrows, and labels how old a fetched timestamp is.
 * Most value formatters send their converted number through weatherNumber, and they return "--"
 * for null or non-finite input. The time helpers fall back to UTC when a zone id cannot be
 * resolved.
 */
package com.ixnenor.shared

import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

fun windCardinal(value: Double?): String {
    // Normalising first keeps negatives in range: -10 becomes 350, and 350 / 22.5 rounds to 16,
    // which wraps back to index 0.
    if (value == null || !value.isFinite()) return ""
    // 16 compass sectors of 22.5° each
    val index = Math.round(((value % 360) + 360) % 360 / 22.5).toInt() % 16
    return arrayOf("K", "KKD", "KD", "DKD", "D", "DGD", "GD", "GGD", "G", "GGB", "GB", "BGB", "B", "BKB", "KB", "KKB")[index]
}

// Arrow points the way the wind blows toward, opposite to the bearing it comes from.
fun windArrow(value: Double?): String {
    if (value == null || !value.isFinite()) return ""
    // Uses the same sector index as windCardinal, so an arrow and a label always describe the same
    // sector.
    val index = Math.round(((value % 360) + 360) % 360 / 22.5).toInt() % 16
    return arrayOf("↓", "↙", "↙", "←", "←", "↖", "↖", "↑", "↑", "↗", "↗", "→", "→", "↘", "↘", "↓")[index]
}

fun weatherNumber(value: Number?, maximumFractionDigits: Int = 0): String {
    if (value == null || !value.toDouble().isFinite()) return "--"
    // Always prints exactly maximumFractionDigits digits and keeps trailing zeros, using the
    // Turkish decimal comma, so 2.0 with one digit gives "2,0".
    return String.format(Locale.forLanguageTag("tr-TR"), "%.${maximumFractionDigits}f", value.toDouble())
}

fun formatTemperature(value: Double?, unit: String = "c", maximumFractionDigits: Int = 0): String {
    if (value == null || !value.isFinite()) return "--"
    // Any unit other than "f" in any case is treated as Celsius: 20 with "f" gives 68 and then
    // "68°F".
    val converted = if (unit.equals("f", true)) value * 9 / 5 + 32 else value
    return "${weatherNumber(converted, maximumFractionDigits)}°${if (unit.equals("f", true)) "F" else "C"}"
}

fun formatTempShort(value: Double?, unit: String = "c", maximumFractionDigits: Int = 0): String {
    if (value == null || !value.isFinite()) return "--"
    val converted = if (unit.equals("f", true)) value * 9 / 5 + 32 else value
    return "${weatherNumber(converted, maximumFractionDigits)}°"
}

fun formatWind(value: Double?, unit: String = "kmh", maximumFractionDigits: Int = 0): String {
    if (value == null || !value.isFinite()) return "--"
    // The input is taken to be km/h, so 36 with "ms" gives 10 m/s. Unknown units keep the value
    // and get the "km/sa" label.
    val converted = when (unit.lowercase(Locale.ROOT)) {
        "mph" -> value / 1.60934
        "ms" -> value / 3.6
        "knots" -> value / 1.852
        else -> value
    }
    val label = when (unit.lowercase(Locale.ROOT)) {
        "mph" -> "mph"
        "ms" -> "m/s"
        "knots" -> "kt"
        else -> "km/sa"
    }
    return "${weatherNumber(converted, maximumFractionDigits)} $label"
}

fun formatPressure(value: Double?, unit: String = "hpa", maximumFractionDigits: Int = 0): String {
    if (value == null || !value.isFinite()) return "--"
    // 1013 hPa times 0.750062 is about 759.8, which prints as "760 mmHg" by default.
    val (converted, label) = if (unit.lowercase(Locale.ROOT) == "mmhg") value * 0.750062 to "mmHg" else value to "hPa"
    return "${weatherNumber(converted, maximumFractionDigits)} $label"
}

fun formatPrecip(value: Double?, unit: String = "mm", maximumFractionDigits: Int = 1): String {
    if (value == null || !value.isFinite()) return "--"
    // 25.4 mm becomes "1,0 inç", because the default here is one fraction digit.
    val (converted, label) = if (unit.lowercase(Locale.ROOT) == "inch") value / 25.4 to "inç" else value to "mm"
    return "${weatherNumber(converted, maximumFractionDigits)} $label"
}

fun formatWindDirection(value: Double?): String {
    if (value == null || !value.isFinite()) return "--"
    // The bearing is normalised once here and rounded only for the degree text, so 370.4 shows as
    // 10°.
    val degrees = ((value % 360) + 360) % 360
    val cardinal = windCardinal(degrees)
    val arrow = windArrow(degrees)
    val rounded = Math.round(degrees)
    return if (arrow.isNotEmpty() && cardinal.isNotEmpty()) "$arrow $cardinal (${rounded}°)" else "${rounded}°"
}

fun fetchedAgeLabel(moment: Instant, now: Instant = Instant.now()): String? {
    // A moment in the future gives negative minutes, so it returns null like any age under an
    // hour. 90 minutes gives "1 sa önce" and 3000 minutes gives "2 gün önce".
    val minutes = ChronoUnit.MINUTES.between(moment, now)
    if (minutes < 60) return null
    if (minutes < 1440) return "${minutes / 60} sa önce"
    return "${minutes / 1440} gün önce"
}

fun fetchedLabel(timestamp: String, timezone: String, now: Instant = Instant.now()): String {
    // Any parse or format failure returns the raw timestamp unchanged. An unknown timezone falls
    // back to UTC.
    return runCatching {
        val parsed = OffsetDateTime.parse(timestamp)
        val zone = runCatching { ZoneId.of(timezone) }.getOrDefault(ZoneId.of("UTC"))
        val label = parsed.atZoneSameInstant(zone).format(DateTimeFormatter.ofPattern("d MMM HH:mm", Locale.forLanguageTag("tr-TR")))
        fetchedAgeLabel(parsed.toInstant(), now)?.let { "$label ($it)" } ?: label
    }.getOrDefault(timestamp)
}

fun locationDate(timezone: String, now: Instant = Instant.now()): String {
    val zone = runCatching { ZoneId.of(timezone) }.getOrDefault(ZoneId.of("UTC"))
    // Yields an ISO date such as 2000-01-31 in the location's zone, not the device's zone.
    return now.atZone(zone).toLocalDate().toString()
}

fun futureHourIndices(times: List<String>, timezone: String, now: Instant = Instant.now()): List<Int> {
    val zone = runCatching { ZoneId.of(timezone) }.getOrDefault(ZoneId.of("UTC"))
    // Truncating to the hour keeps the current hour's entry: at 14:37 the start is 14:00, so a
    // 14:00 entry is kept. Entries must be ISO local date-times without an offset, and entries
    // that fail to parse are dropped.
    val start = now.atZone(zone).toLocalDateTime().truncatedTo(ChronoUnit.HOURS)
    return times.indices.filter { index ->
        runCatching { !LocalDateTime.parse(times[index]).isBefore(start) }.getOrDefault(false)
    }
}

fun compassBearingArrow(value: Double?): String {
    if (value == null || !value.isFinite()) return ""
    val index = Math.round(((value % 360) + 360) % 360 / 22.5).toInt() % 16
    // Unlike windArrow, the arrow points toward the bearing itself, so 90 maps to index 4, which
    // is "→".
    return arrayOf("↑", "↗", "↗", "→", "→", "↘", "↘", "↓", "↓", "↙", "↙", "←", "←", "↖", "↖", "↑")[index]
}

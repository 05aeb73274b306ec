/*
 * Turns weather values into ARGB colors for map layers and legends, builds Turkish-locale hour
 * labels and per-day groups of hour offsets for a timeline, and summarizes lightning strikes by
 * their distance to a point. colorAt and legendStops both encode through pack, so map pixels and
 * legend swatches share one color format. offsetLabel and timelineDays both round the timestamp
 * down to the start of its hour in the given zone before adding whole-hour offsets, so their
 * labels agree. No state is shared between calls.
 */
package com.ixnenor.shared

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A new SimpleDateFormat is built on each call because instances are not thread-safe. It takes the
 * calendar's zone so the text matches that zone rather than the JVM default.
 */
private fun format(calendar: Calendar, pattern: String): String =
    SimpleDateFormat(pattern, Locale.forLanguageTag("tr")).apply { timeZone = calendar.timeZone }.format(calendar.time)

// Packs the first three channels (clamped to 0..255) and the alpha (clamped to 0..1) into an ARGB int.
private fun List<Int>.pack(alpha: Double): Int {
    // Alpha 0.5 gives 127, since toInt truncates. Channels missing from the list become 0, so
    // [300, -5] with alpha 0.5 packs to 0x7FFF0000.
    val a = (alpha.coerceIn(0.0, 1.0) * 255).toInt()
    val r = (getOrNull(0) ?: 0).coerceIn(0, 255)
    val g = (getOrNull(1) ?: 0).coerceIn(0, 255)
    val b = (getOrNull(2) ?: 0).coerceIn(0, 255)
    return (a shl 24) or (r shl 16) or (g shl 8) or b
}

internal operator fun <T> List<T>.component4(): T = this[3]

/**
 * The scale must be sorted by ascending value. Values outside the scale take the end stop's color.
 * An empty scale, a null value or a non-finite value gives 0, which is fully transparent.
 */
fun colorAt(scale: List<ColorStop>, value: Double?): Int {
    fun ColorStop.argb(): Int = color.pack(alpha)

    if (scale.isEmpty() || value == null || !value.isFinite()) return 0
    if (value <= scale.first().value) return scale.first().argb()
    if (value >= scale.last().value) return scale.last().argb()
    for (index in 0 until scale.lastIndex) {
        val left = scale[index]
        val right = scale[index + 1]
        if (value in left.value..right.value) {
            val span = right.value - left.value
            // Two stops with equal values would divide by zero, so they use the left color.
            val ratio = if (span == 0.0) 0.0 else (value - left.value) / span
            // For stops 0→[0,0,255] α1 and 10→[255,0,0] α0.5, the value 4 gives ratio 0.4. That
            // yields rgb [102,0,153] and alpha 0.8, which packs to 204. A channel that the right
            // stop lacks keeps the left stop's component.
            val rgb = left.color.mapIndexed { channel, component ->
                (component + (right.color.getOrElse(channel) { component } - component) * ratio).toInt()
            }
            return rgb.pack(left.alpha + (right.alpha - left.alpha) * ratio)
        }
    }
    // This is reached only when no adjacent pair brackets the value, which happens when the scale
    // is not ascending.
    return 0
}

/**
 * Legend positions are spaced evenly by index, not by value, so three stops sit at 0, 0.5 and 1. A
 * lone stop sits at 0. Alpha is raised to at least 0.35 so faint stops stay visible.
 */
fun legendStops(scale: List<ColorStop>): List<LegendStop> {
    if (scale.isEmpty()) return emptyList()
    val last = scale.lastIndex
    return scale.mapIndexed { index, stop ->
        LegendStop(stop.value, if (last == 0) 0.0 else index.toDouble() / last, stop.color.pack(max(0.35, stop.alpha)))
    }
}

fun offsetLabel(tsMillis: Long, offset: Int, zone: TimeZone = TimeZone.getDefault()): String {
    val requestNow = Calendar.getInstance(zone).apply {
        timeInMillis = tsMillis
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    // Offsets add fixed 3,600,000 ms steps, so across a DST change the wall-clock hour can differ
    // from a calendar-hour step. For example, 14:37 with offset 2 labels 16:00.
    val value = Calendar.getInstance(zone).apply { timeInMillis = requestNow.timeInMillis + offset * 3_600_000L }
    val hour = format(value, "HH:mm")
    return if (offset == 0) "Şimdi · $hour" else "${format(value, "d MMMM EEEE")} · $hour"
}

fun timelineDays(tsMillis: Long, fromHours: Int, untilHours: Int, zone: TimeZone = TimeZone.getDefault()): List<TimelineDay> {
    val requestNow = Calendar.getInstance(zone).apply {
        timeInMillis = tsMillis
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val grouped = linkedMapOf<String, MutableList<Int>>()
    val labels = hashMapOf<String, Pair<String, String>>()
    // The range is inclusive, and it yields no days when fromHours > untilHours. Starting at
    // 14:00, the range 0..12 groups offsets 0–9 under today and 10–12 under tomorrow.
    for (offset in fromHours..untilHours) {
        val value = Calendar.getInstance(zone).apply { timeInMillis = requestNow.timeInMillis + offset * 3_600_000L }
        // Locale.ROOT keeps the date key in ASCII digits. The linked map keeps days in first-seen
        // order.
        val key = String.format(Locale.ROOT, "%04d-%02d-%02d", value[Calendar.YEAR], value[Calendar.MONTH] + 1, value[Calendar.DAY_OF_MONTH])
        labels.getOrPut(key) { Pair(format(value, "d MMM"), format(value, "d MMMM EEEE")) }
        grouped.getOrPut(key) { mutableListOf() }.add(offset)
    }
    return grouped.map { (key, offsets) ->
        val label = labels[key]
        TimelineDay(key, label?.first ?: key, label?.second ?: key, offsets)
    }
}

fun calculateLightningSummary(strikes: List<LightningStrike>, latitude: Double, longitude: Double, radiusKm: Double = 35.0): LightningSummary {
    // With no strikes, the summary has a count of 0, no nearest distance and is not within the
    // radius.
    if (strikes.isEmpty()) return LightningSummary(0, null, false)
    var nearest = Double.MAX_VALUE
    for (strike in strikes) {
        // Haversine distance on a 6371 km Earth radius.
        val dLat = Math.toRadians(strike.lat - latitude)
        val dLon = Math.toRadians(strike.lon - longitude)
        val a = sin(dLon / 2) * (sin(dLon / 2) * (cos(Math.toRadians(strike.lat)) * cos(Math.toRadians(latitude)))) +
            sin(dLat / 2) * sin(dLat / 2)
        // This is the central angle times 6371 km. A strike 0.1° due north measures about 11.1 km.
        val distance = atan2(sqrt(a), sqrt(1 - a)) * 2 * 6371.0
        if (distance < nearest) nearest = distance
    }
    // nearest stays at MAX_VALUE only if every distance came out NaN, for example from NaN
    // coordinates. In that case it reports null and not within the radius.
    val nearestKm = if (nearest != Double.MAX_VALUE) nearest else null
    return LightningSummary(strikes.size, nearestKm, nearestKm != null && nearestKm <= radiusKm)
}

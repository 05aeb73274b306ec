/*
 * Extension forms of the top-level formatting helpers: each passes its receiver as the first
 * argument and the rest unchanged, so a null receiver reaches the helper as null and gets whatever
 * that helper makes of it.
 */
package com.ixnenor.shared

// The same helpers in the receiver form that the detail screens call.
fun Double?.windCardinal(): String = windCardinal(this)

fun Double?.windArrow(): String = windArrow(this)

fun Number?.weatherNumber(decimals: Int = 0): String = weatherNumber(this, decimals)

fun Double?.formatTemperature(unit: String = "c", decimals: Int = 0): String = formatTemperature(this, unit, decimals)

fun Double?.formatWind(unit: String = "kmh", decimals: Int = 0): String = formatWind(this, unit, decimals)

fun Double?.formatPressure(unit: String = "hpa", decimals: Int = 0): String = formatPressure(this, unit, decimals)

fun Double?.formatPrecip(unit: String = "mm", decimals: Int = 1): String = formatPrecip(this, unit, decimals)

fun Double?.formatWindDirection(): String = formatWindDirection(this)

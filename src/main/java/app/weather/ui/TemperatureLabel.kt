/*
 * Splits a formatted temperature into its whole part, its decimals and its unit sign, and gives
 * each one its own font size within a single annotated string. temperatureText only converts
 * packed size and colour values before calling it.
 */
package app.weather.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import com.ixnenor.shared.formatTemperature

/**
 * A temperature in [unit] with [decimals] decimals, its whole part at [wholeSize], its decimals
 * at [decimalSize] and the unit sign at [unitSize]; "--" when missing.
 */
fun temperatureLabel(
    value: Double?, unit: String, decimals: Int, wholeSize: TextUnit, decimalSize: TextUnit, unitSize: TextUnit,
    color: Color, weight: FontWeight,
): AnnotatedString = buildAnnotatedString {
    val text = formatTemperature(value, unit, decimals)
    // When there is no degree sign, the whole text counts as the number and the unit span stays
    // empty.
    val sign = text.indexOf('°').takeIf { it >= 0 } ?: text.length
    // Only a comma that comes before the degree sign counts. For example, "21,5°C" gives sign 4
    // and comma 2, so the spans are "21", ",5" and "°C"; with no comma the decimal span is empty.
    val comma = text.indexOf(',').takeIf { it in 0 until sign } ?: sign
    withStyle(SpanStyle(color = color, fontSize = wholeSize, fontWeight = weight)) { append(text.substring(0, comma)) }
    withStyle(SpanStyle(color = color, fontSize = decimalSize, fontWeight = weight)) { append(text.substring(comma, sign)) }
    withStyle(SpanStyle(color = color, fontSize = unitSize, fontWeight = weight)) { append(text.substring(sign)) }
}

/** [temperatureLabel] as the decimal-coded callers pass it: sizes as packed TextUnits, the colour as a packed Color. */
fun temperatureText(
    value: Double?, unit: String, decimals: Int, wholeSize: Long, decimalSize: Long, unitSize: Long, color: Long,
    weight: FontWeight,
): AnnotatedString = temperatureLabel(
    value, unit, decimals, C2.a_2.textUnit(wholeSize), C2.a_2.textUnit(decimalSize), C2.a_2.textUnit(unitSize),
    Color(color.toULong()), weight,
)

/*
 * Turns WMO weather codes into Turkish text and emoji, leaving the icons to WidgetWorker. It also
 * upper-cases a text's first letter by Turkish rules, so a leading i becomes İ.
 */
package app.weather.ui

import com.ixnenor.app.widgets.WidgetWorker
import java.util.Locale

/**
 * The Turkish description of a WMO weather code, by the widget's rule (WidgetWorker); an unknown
 * or missing code reads as cloudy.
 */
fun getWeatherDescription(code: Int?): String = when (code) {
    // The ranges are inclusive, so 85 and 86 read Karlı, while 84 or null falls through to
    // Bulutlu.
    0 -> "Açık"
    1 -> "Çoğunlukla açık"
    2 -> "Parçalı bulutlu"
    3 -> "Kapalı"
    in 45..48 -> "Sisli"
    in 51..57 -> "Çisenti"
    in 61..67 -> "Yağmurlu"
    in 71..77, 85, 86 -> "Karlı"
    in 80..82 -> "Sağanak"
    in 95..99 -> "Gök gürültülü"
    else -> "Bulutlu"
}

fun weatherCodeLabel(code: Int?): String = getWeatherDescription(code)

/** The emoji of a WMO weather code, by the widget's rule; [isDay] 1 is daytime, anything else night. */
fun weatherCodeIcon(code: Int?, isDay: Int?): String = WidgetWorker.weatherEmoji(code, isDay)

fun weatherIcon(code: Int?, isDay: Int?): String = weatherCodeIcon(code, isDay)

/** [text] with its first letter upper-cased in Turkish. */
fun capitalize(text: String): String = text.replaceFirstChar { it.titlecase(Locale.forLanguageTag("tr-TR")) }

/*
 * Derives the forecast cards' computed values: the hours to show, a 0–5 convective risk per hour
 * with its name and peak summary, and the life guide. hoursFromNow asks futureHourIndices for the
 * hours from now on and falls back to every index of hourly.time, so it is never empty while
 * hourly.time has entries. LifeGuide reads its data once, at construction, so new data needs a new
 * LifeGuide.
 */
package app.weather.ui

import androidx.compose.ui.graphics.Color
import com.ixnenor.shared.WeatherData
import com.ixnenor.shared.futureHourIndices
import com.ixnenor.shared.weatherNumber

// The values the forecast cards show that no file of the app computes, read from the forecast
// data as the cards' labels and the glossary (WeatherScales) describe them.

/** The hours of [data] from the current one on; the first is now. */
fun WeatherData.hoursFromNow(): List<Int> = futureHourIndices(hourly.time, timezone).ifEmpty { hourly.time.indices.toList() }

/**
 * The convective risk of an hour, 0 to 5: the CAPE bands of the glossary (under 500, 500–1000,
 * 1000–2500, over 2500 J/kg), one step more for a negative lifted index and for one under -6
 * (severe storms), one step less for a strong cap (CIN over 100 J/kg).
 */
fun convectiveRisk(cape: Double?, liftedIndex: Double?, cin: Double?): Int {
    // A missing CAPE counts as 0, the bottom band; for example, CAPE 1200 lands in band 3 and CAPE
    // 300 already in band 1.
    val energy = cape ?: 0.0
    var level = when {
        energy >= 2500 -> 4
        energy >= 1000 -> 3
        energy >= 500 -> 2
        energy >= 100 -> 1
        else -> 0
    }
    // The lifted-index steps add up: LI -7 takes 3 to 5, then CIN 150 brings it back to 4. CAPE
    // 3000 with LI -8 and no cap reaches 6, which coerceIn cuts to 5.
    if (liftedIndex != null && liftedIndex < 0) level++
    if (liftedIndex != null && liftedIndex <= -6) level++
    if (cin != null && cin > 100 && level > 0) level--
    return level.coerceIn(0, 5)
}

/** The name of a risk level of [convectiveRisk]. */
fun convectiveRiskLabel(level: Int): String =
    listOf("Çok düşük", "Düşük", "Orta", "Yüksek", "Çok yüksek", "Aşırı")[level.coerceIn(0, 5)]

/** The severe indices card's summary of the next 24 hours: the riskiest hour and its CAPE. */
fun convectiveSummary(data: WeatherData, hours: List<Int>, risks: List<Int?>): String {
    // zip stops at the shorter list; a null risk counts as 0 and ties go to the earliest hour.
    val peak = hours.zip(risks).maxByOrNull { it.second ?: 0 }?.first ?: return "Konvektif veri yok."
    // Keeps the text after 'T', cut to HH:mm; an index past hourly.time gives an empty time.
    val time = data.hourly.time.getOrNull(peak).orEmpty().substringAfter('T').take(5)
    val cape = data.hourly.cape.getOrNull(peak)
    return "24 saatin en kararsız saati $time · CAPE ${weatherNumber(cape)} J/kg. " +
        "Lifted Index negatife indikçe fırtına olasılığı artar."
}

/** A status of the life guide with its tint. */
data class GuideStatus(val text: String, val tint: Color)

private val good = Color(0xFF10B981)
private val caution = Color(0xFFF59E0B)
private val bad = Color(0xFFEF4444)

/**
 * The life guide of the coming hours: the clothing advice for the feels-like temperature (the
 * glossary's temperature bands), then outdoor sport, car wash, laundry drying and airing, each
 * good, with care or not advised.
 */
class LifeGuide(data: WeatherData) {
    private val hours = data.hoursFromNow().take(3)
    private val rainChance = hours.maxOfOrNull { data.hourly.rainProbability.getOrNull(it) ?: 0 } ?: 0
    /**
     * Rain is near at a 50% chance or at more than 0.2 mm in any of the first three hours.
     */
    private val rainSoon = rainChance >= 50 || hours.any { (data.hourly.precipitation.getOrNull(it) ?: 0.0) > 0.2 }
    /**
     * Feels-like falls back to the temperature; the next three fields default to 0, so a missing
     * temperature reads as 0 °C.
     */
    private val feels = data.current.feelsLike ?: data.current.temperature
    private val temperature = data.current.temperature ?: 0.0
    private val humidity = data.current.humidity ?: 0
    private val wind = data.current.windSpeed ?: 0.0
    /**
     * At least 1 mm or a 50% chance on either of the first two daily entries postpones the car
     * wash.
     */
    private val rainTwoDays = (0..1).any {
        (data.daily.precipitationSum.getOrNull(it) ?: 0.0) >= 1.0 || (data.daily.rainProbability.getOrNull(it) ?: 0) >= 50
    }

    /**
     * First match wins: feels-like 15 is not below 0 or 10 but is below 20, so it gets the
     * light-jacket advice; the umbrella note follows any band.
     */
    val clothing: String = when {
        feels == null -> "Giyim önerisi için hissedilen sıcaklık yok."
        feels < 0 -> "Hissedilen ${weatherNumber(feels)}°C, dondurucu soğuk: kalın mont, bere ve eldiven."
        feels < 10 -> "Hissedilen ${weatherNumber(feels)}°C, soğuk: mont şart."
        feels < 20 -> "Hissedilen ${weatherNumber(feels)}°C, ılık: hafif bir ceket yeterli."
        feels < 30 -> "Hissedilen ${weatherNumber(feels)}°C, sıcak: ince ve açık renkli giysiler."
        else -> "Hissedilen ${weatherNumber(feels)}°C, aşırı sıcak: gölgede kalın, bol su için."
    } + if (rainSoon) " Şemsiyenizi alın." else ""

    val sport = when {
        rainSoon -> GuideStatus("Uygun değil", bad)
        // && binds tighter than ||, so wind above 40 means care even with no feels-like; rain,
        // tested first, outranks both.
        feels != null && (feels < 0 || feels > 32) || wind > 40 -> GuideStatus("Dikkatli", caution)
        else -> GuideStatus("Uygun", good)
    }
    val carWash = if (rainTwoDays) GuideStatus("Ertele", bad) else GuideStatus("Uygun", good)
    val drying = when {
        rainSoon -> GuideStatus("Uygun değil", bad)
        humidity >= 80 || temperature < 5 -> GuideStatus("Yavaş kurur", caution)
        else -> GuideStatus("Uygun", good)
    }
    val airing = when {
        humidity >= 90 || temperature < -5 -> GuideStatus("Kısa tutun", caution)
        else -> GuideStatus("Uygun", good)
    }
}

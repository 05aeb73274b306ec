/*
 * Tests the pure forecast rules directly, with no app or backend running. convectiveRisk is fed
 * raw numbers, LifeGuide is fed WeatherData built by the data helper, and weatherCodeLabel is fed
 * weather codes. Each assertion pins the exact step or UI text that a rule returns.
 */
package com.ixnenor.app

import app.weather.ui.LifeGuide
import app.weather.ui.convectiveRisk
import app.weather.ui.weatherCodeLabel
import com.ixnenor.shared.CurrentWeather
import com.ixnenor.shared.DailyWeather
import com.ixnenor.shared.HourlyWeather
import com.ixnenor.shared.WeatherData
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules behind the severe indices, the life guide cards and the weather descriptions. */
class ForecastRulesTest {
    @Test
    fun convectiveRiskFollowsTheCapeBandsTheLiftedIndexAndTheCap() {
        // With a positive lifted index and a zero cap, only the first argument counts: 50 gives 0,
        // and 100, 500, 1000 and 2500 give 1 to 4.
        assertEquals(listOf(0, 1, 2, 3, 4), listOf(50.0, 100.0, 500.0, 1000.0, 2500.0).map { convectiveRisk(it, 3.0, 0.0) })
        // A negative lifted index adds a step, one of -6 or less a second; a strong cap takes one off.
        assertEquals(2, convectiveRisk(100.0, -1.0, 0.0))
        // 2500 alone is step 4 and an index of -7 adds two more, yet 5 is expected, so the scale
        // is expected to stop at 5.
        assertEquals(5, convectiveRisk(2500.0, -7.0, 0.0))
        // 500 is step 2, and a cap of 150 takes one off, giving 1.
        assertEquals(1, convectiveRisk(500.0, 3.0, 150.0))
        // With no instability inputs, the expected value is 0 rather than -1, even with a strong
        // cap.
        assertEquals(0, convectiveRisk(null, null, 150.0))
    }

    private fun data(feelsLike: Double, humidity: Int, rainChance: Int, dailyRain: Double): WeatherData {
        // Hours start at the current hour in the system zone, which is also the zone passed in, so
        // the six entries are the coming hours wherever the test runs. Only today's daily
        // precipitation varies; tomorrow's is 0.
        val now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS)
        val times = (0 until 6).map { now.plusHours(it.toLong()).toString() }
        return WeatherData(
            timezone = java.time.ZoneId.systemDefault().id,
            current = CurrentWeather(temperature = feelsLike + 2, feelsLike = feelsLike, humidity = humidity, windSpeed = 10.0),
            hourly = HourlyWeather(time = times, rainProbability = times.map { rainChance }, precipitation = times.map { 0.0 }),
            daily = DailyWeather(precipitationSum = listOf(dailyRain, 0.0), rainProbability = listOf(0, 0)),
        )
    }

    @Test
    fun lifeGuideWeighsRainColdAndHumidity() {
        val dry = LifeGuide(data(feelsLike = 18.0, humidity = 50, rainChance = 10, dailyRain = 0.0))
        assertEquals(listOf("Uygun", "Uygun", "Uygun", "Uygun"), listOf(dry.sport, dry.carWash, dry.drying, dry.airing).map { it.text })
        val wet = LifeGuide(data(feelsLike = 18.0, humidity = 50, rainChance = 60, dailyRain = 4.0))
        // A 60 % rain chance with 4 mm for the day turns sport and drying unsuitable and the car
        // wash into a postponement.
        assertEquals(listOf("Uygun değil", "Ertele", "Uygun değil"), listOf(wet.sport, wet.carWash, wet.drying).map { it.text })
        val coldAndDamp = LifeGuide(data(feelsLike = -3.0, humidity = 92, rainChance = 0, dailyRain = 0.0))
        assertEquals(listOf("Dikkatli", "Yavaş kurur", "Kısa tutun"), listOf(coldAndDamp.sport, coldAndDamp.drying, coldAndDamp.airing).map { it.text })
        assertEquals(true, coldAndDamp.clothing.startsWith("Hissedilen -3°C, dondurucu soğuk"))
    }

    @Test
    fun freezingDrizzleFreezingRainAndSnowShowersReadAsTheirPrecipitation() {
        assertEquals(listOf("Çisenti", "Yağmurlu", "Karlı", "Karlı"), listOf(57, 66, 85, 86).map(::weatherCodeLabel))
    }
}

/*
 * Refreshes a single home-screen weather widget from a WorkManager job and renders a fixed text
 * layout plus an optional chart bitmap. doWork resolves the widget's place, tries a network fetch
 * and falls back to the cached envelope, reads display preferences, and then fills or hides each
 * RemoteViews slot according to the provider class name. The companion object draws the 24-hour
 * temperature chart: renderChart computes the bitmap size and scale once and passes them to
 * drawCurve, drawMarker and xForIndex, which all share the same x and y mapping. Nothing is pushed
 * to the widget until the single updateAppWidget call at the end, so partially filled views are
 * never shown.
 */
package com.ixnenor.app.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixnenor.app.MainActivity
import com.ixnenor.app.R
import com.ixnenor.shared.WeatherCodec
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.futureHourIndices
import com.ixnenor.shared.formatPressure
import com.ixnenor.shared.formatTempShort
import com.ixnenor.shared.formatWind
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.weather.ui.DataStoreHolder
import app.weather.ui.DisplayPreferences
import app.weather.WeatherRepository2

// WorkManager işçisi: tek bir widget için hava verisini çekip RemoteViews'e uygular.
// Ağdan çekilemezse önbellekteki veriyi gösterir ve durumu "Çevrimdışı" yapar (`offline`).
class WidgetWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        // The widget id comes from input data and defaults to 0. An id unknown to AppWidgetManager
        // yields null info, and the job then succeeds without doing anything or retrying.
        val widgetId = inputData.getInt("id", 0)
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val info = appWidgetManager.getAppWidgetInfo(widgetId) ?: return Result.success()

        val repo = WeatherRepository2(applicationContext)
        // Bu pencere için seçilmiş konum; yoksa uygulamanın geçerli konumu.
        val place = withContext(Dispatchers.IO) { repo.loadWidgetPlace(widgetId) } ?: repo.currentPlace()
        val views = RemoteViews(applicationContext.packageName, R.layout.widget_current)
        if (place == null) {
            views.setTextViewText(R.id.w_city, Html.fromHtml("Weather<font color='#46e2ff'>Nox</font>", Html.FROM_HTML_MODE_LEGACY))
            views.setTextViewText(R.id.w_temp, "Konum seçin")
            ALL_DETAIL_IDS.forEach { views.setViewVisibility(it, View.GONE) }
            appWidgetManager.updateAppWidget(widgetId, views)
            return Result.success()
        }

        // The cached envelope is read before the fetch is attempted, so it is already available as
        // the fallback if the network call throws.
        val full = withContext(Dispatchers.IO) { repo.cached(place) }
        var offline = false
        val env: WeatherEnvelope? = try {
            repo.fetch(place, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            offline = true
            full
        }

        // The widget may have been removed while the fetch was suspended, so its existence is
        // checked again before any work is done on the views.
        if (appWidgetManager.getAppWidgetInfo(widgetId) == null) return Result.success()

        // The layout variant is detected by substring matching on the provider's short class name.
        // A provider whose name contains none of the markers gets the full layout with details,
        // the extra row and the chart.
        val cls = info.provider.shortClassName
        val data = env?.data
        val cur = data?.current
        val daily = data?.daily
        val hourly = data?.hourly

        // Düzen varyantı + kullanıcı görünüm tercihleri.
        val isCompact = cls.contains("CompactWidget")
        val isStrip = cls.contains("StripWidget")
        val isWeekly = cls.contains("WeeklyWidget")
        val is3Day = cls.contains("ThreeDayWidget") || cls.contains("CompactThreeDayWidget")
        val isGraph = cls.contains("GraphWidget")
        val isSlim = isCompact || isStrip   // yalnız şehir+sıcaklık: detay satırları gizlenir
        // Preferences are read once per run. Any failure, including an empty or failing DataStore
        // flow, falls back to a default DisplayPreferences, so rendering never stops over
        // settings.
        val dp = try {
            DataStoreHolder(applicationContext).data.first()
        } catch (e: Throwable) {
            DisplayPreferences()
        }
        val tu = dp.tempUnit
        val dec = if (dp.showTempDecimals) 1 else 0
        val wu = dp.windUnit
        val pu = dp.pressureUnit

        views.setTextViewText(R.id.w_city, "${place.displayIcon} ${place.name}")
        // Durum: veri yok / çevrimdışı / eski veri / güncel, ardından verinin saati.
        val status = when {
            env == null -> "Veri yok"
            offline -> "Çevrimdışı"
            env.meta.cache == "stale" -> "Eski veri"
            else -> "Güncel"
        }
        // fetchedAt is parsed as an offset timestamp and converted into the place's own zone
        // before formatting it as HH:mm. A parse or zone error gives an empty string, and the
        // status is then shown without a time.
        val statusTime = env?.meta?.fetchedAt?.let { fetchedAt ->
            runCatching {
                OffsetDateTime.parse(fetchedAt).atZoneSameInstant(ZoneId.of(place.timezone))
                    .format(DateTimeFormatter.ofPattern("HH:mm"))
            }.getOrDefault("")
        } ?: ""
        views.setTextViewText(R.id.w_status, if (statusTime.isNotEmpty()) "$status $statusTime" else status)
        views.setTextViewText(R.id.w_temp, formatTempShort(cur?.temperature, tu, dec))

        // Durum emojisi + Türkçe hava ifadesi + hissedilen sıcaklık
        if (cur != null) {
            val code = cur.weatherCode
            // Codes are grouped by WMO range. For example, 56 falls in 51..57 and becomes
            // "Çisenti", and 85 becomes "Karlı". A null or unlisted code shows "Bulutlu".
            val txt = when (code) {
                null -> "Bulutlu"; 0 -> "Açık"; 1 -> "Çoğunlukla açık"; 2 -> "Parçalı bulutlu"; 3 -> "Kapalı"
                in 45..48 -> "Sisli"; in 51..57 -> "Çisenti"
                in 61..67 -> "Yağmurlu"; in 71..77, 85, 86 -> "Karlı"; in 80..82 -> "Sağanak"
                in 95..99 -> "Gök gürültülü"; else -> "Bulutlu"
            }
            val fl = cur.feelsLike?.let { " · Hissedilen ${formatTempShort(it, tu, dec)}" }.orEmpty()
            views.setTextViewText(R.id.w_desc, "${weatherEmoji(code, cur.isDay)} $txt$fl")
            views.setViewVisibility(R.id.w_desc, View.VISIBLE)
        } else views.setViewVisibility(R.id.w_desc, View.GONE)

        // Günlük Maks / Min
        val dMax = daily?.temperatureMax?.firstOrNull()
        val dMin = daily?.temperatureMin?.firstOrNull()
        if (dMax != null && dMin != null) {
            views.setTextViewText(R.id.w_minmax, "▲ ${formatTempShort(dMax, tu, dec)}  ▼ ${formatTempShort(dMin, tu, dec)}")
            views.setViewVisibility(R.id.w_minmax, View.VISIBLE)
        } else views.setViewVisibility(R.id.w_minmax, View.GONE)

        // Yağış riski — fırtına, ilk 4 saatteki yağış/kar ya da günlük olasılık
        val precipFirst = hourly?.precipitation?.take(4)?.map { it ?: 0.0 } ?: emptyList()
        val probFirst = (hourly?.rainProbability?.take(4)?.filterNotNull() ?: emptyList())
        val rainIdx = precipFirst.indexOfFirst { it >= 0.1 }
        // The daily probability takes precedence. Without it, the last non-null value among the
        // first four hourly probabilities is used.
        val todayProb = daily?.rainProbability?.firstOrNull() ?: probFirst.lastOrNull()
        // A missing current temperature defaults to 10.0, so snow wording then depends only on the
        // first hour's snowfall being above zero.
        val isSnowing = (cur?.temperature ?: 10.0) <= 1.5 || (hourly?.snowfall?.firstOrNull() ?: 0.0) > 0.0
        val thunder = listOf(95, 96, 99)
        // The branches are checked in priority order: current thunder, thunder within the next
        // four hours, measured precipitation, and finally probability. Only the first match fills
        // w_rain.
        when {
            cur?.weatherCode in thunder ->
                { views.setTextViewText(R.id.w_rain, "⚡ Fırtına Riski"); views.setViewVisibility(R.id.w_rain, View.VISIBLE) }
            hourly?.weatherCode?.take(4)?.any { it in thunder } == true -> {
                views.setTextViewText(R.id.w_rain, "⚡ Fırtına Riski"); views.setViewVisibility(R.id.w_rain, View.VISIBLE)
            }
            rainIdx in 0..3 && (precipFirst.getOrNull(rainIdx) ?: 0.0) >= 0.1 -> {
                val v = precipFirst[rainIdx]
                val emo = if (isSnowing) "❄️" else "🌧️"
                val word = if (isSnowing) "kar" else "yağış"
                val txt = when {
                    // Rain in the current hour of 2.5 mm or more reads "Kuvvetli". For example,
                    // 0.6 mm reads "(0.6 mm)", with Locale.ROOT keeping the dot as the decimal
                    // separator. A later hour such as rainIdx 2 gives "~2s sonra".
                    rainIdx == 0 && v >= 2.5 -> "$emo Kuvvetli $word"
                    rainIdx == 0 -> "$emo $word (${"%.1f".format(Locale.ROOT, v)} mm)"
                    else -> "$emo ~${rainIdx}s sonra $word"
                }
                views.setTextViewText(R.id.w_rain, txt); views.setViewVisibility(R.id.w_rain, View.VISIBLE)
            }
            // With no near-term precipitation, a probability of 40 renders as "🌧️ %40". A
            // probability of zero hides the row.
            todayProb != null && todayProb > 0 -> {
                views.setTextViewText(R.id.w_rain, "${if (isSnowing) "❄️" else "🌧️"} %$todayProb")
                views.setViewVisibility(R.id.w_rain, View.VISIBLE)
            }
            else -> views.setViewVisibility(R.id.w_rain, View.GONE)
        }

        // Detay satırları: rüzgâr/nem/basınç; ince pencerelerde gizlenir.
        if (!isSlim && cur != null) {
            views.setTextViewText(R.id.w_wind, "💨 ${formatWind(cur.windSpeed, wu, 0)}")
            // A missing humidity shows "--" in place of the number instead of hiding the line.
            views.setTextViewText(R.id.w_hum, "💧 %${cur.humidity ?: "--"}")
            views.setTextViewText(R.id.w_pressure, "⏱️ ${formatPressure(cur.pressure, pu, 0)}")
            views.setViewVisibility(R.id.w_details, View.VISIBLE)
        } else views.setViewVisibility(R.id.w_details, View.GONE)

        // UV / hamle satırı; ince ve haftalık pencerelerde gizlenir.
        val expRow = !isSlim && !isWeekly
        if (expRow && cur != null) {
            val maxUv = daily?.uvIndexMax?.firstOrNull()
            val gust = cur.windGust
            val sb = StringBuilder()
            if (maxUv != null) sb.append("☀️ UV ${maxUv.roundToInt()}")
            // The 30 threshold is compared against the gust value as stored in cur.windGust,
            // before formatWind applies the chosen unit.
            if (gust != null && gust > 30) sb.append(" · 💨 Hamle ${formatWind(gust, wu, 0)}")
            val extra = sb.toString().trim()
            if (extra.isNotEmpty()) { views.setTextViewText(R.id.w_extra, extra); views.setViewVisibility(R.id.w_extra, View.VISIBLE) }
            else views.setViewVisibility(R.id.w_extra, View.GONE)
        } else views.setViewVisibility(R.id.w_extra, View.GONE)

        // 24 saatlik sıcaklık + yağış-riski çubukları — Grafik pencerelerinde ve ince/günlük olmayan pencerelerde.
        if (!isGraph && (isSlim || isWeekly || is3Day) || env == null) {
            views.setViewVisibility(R.id.w_chart, View.GONE)
        } else {
            // This dp is the DisplayMetrics and shadows the preferences value of the same name,
            // but only within this block.
            val dp = applicationContext.resources.displayMetrics
            views.setImageViewBitmap(R.id.w_chart, renderChart(env, dp))
            views.setViewVisibility(R.id.w_chart, View.VISIBLE)
        }

        // Haftalık / 3 günlük pencerelerde yaklaşan günler.
        val dayCount = if (isWeekly) 7 else if (is3Day) 3 else 0
        if (dayCount > 0 && daily != null && daily.time.isNotEmpty()) {
            val fmtDay = java.time.format.DateTimeFormatter.ofPattern("EEE", java.util.Locale.forLanguageTag("tr"))
            // The number of rows is the smaller of the available days and dayCount. With 5 days of
            // data, a weekly widget shows 5 lines.
            val lines = (0 until daily.time.size.coerceAtMost(dayCount)).map { i ->
                val name = runCatching { java.time.LocalDate.parse(daily.time[i]).format(fmtDay) }
                    .getOrElse { daily.time[i] }
                // Day rows always pass isDay = 1, so clear codes get daytime icons.
                val ic = weatherEmoji(daily.weatherCode.getOrNull(i), 1)
                val mn = daily.temperatureMin.getOrNull(i)?.let { formatTempShort(it, tu, 0) } ?: "--"
                val mx = daily.temperatureMax.getOrNull(i)?.let { formatTempShort(it, tu, 0) } ?: "--"
                // The four-space placeholder keeps the columns aligned when the probability is
                // zero or missing. In the format, min is printed before max.
                val pr = daily.rainProbability.getOrNull(i)?.takeIf { it > 0 }?.let { "💧$it%" } ?: "    "
                "%-3s  %s  %5s / %-5s  %s".format(name, ic, mn, mx, pr)
            }
            views.setTextViewText(R.id.w_days, lines.joinToString("\n"))
            views.setViewVisibility(R.id.w_days, View.VISIBLE)
        } else views.setViewVisibility(R.id.w_days, View.GONE)

        // Tıklamada uygulamayı O şehirle aç.
        val open = Intent(applicationContext, MainActivity::class.java)
            .putExtra("place", WeatherCodec.encodePlace(place))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Using the widget id as the request code gives each widget its own PendingIntent.
        // FLAG_UPDATE_CURRENT then replaces the encoded place extra on each refresh instead of
        // reusing stale extras.
        views.setOnClickPendingIntent(
            R.id.widget_root,
            PendingIntent.getActivity(
                applicationContext,
                widgetId,
                open,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )

        // Ekran okuyucular için erişilebilirlik betimi.
        val tempTxt = cur?.temperature?.let { "${formatTempShort(it, tu, dec)} derece." } ?: "--."
        views.setContentDescription(R.id.widget_root, "${place.name}, $tempTxt $status. Tahmini aç.")

        appWidgetManager.updateAppWidget(widgetId, views)
        return Result.success()
    }

    companion object {
        /**
         * These are the optional rows hidden together when no place is chosen, leaving only the
         * title and the prompt.
         */
        private val ALL_DETAIL_IDS = listOf(
            R.id.w_desc,
            R.id.w_minmax,
            R.id.w_rain,
            R.id.w_details,
            R.id.w_extra,
            R.id.w_chart,
            R.id.w_days,
        )

        /** WMO hava koduna göre durum emojisi (gündüz/gece ayrımıyla). */
        fun weatherEmoji(code: Int?, isDay: Int?): String {
            // Only isDay equal to 1 counts as daytime. A null or any other value selects night
            // icons for codes 0 and 1.
            val day = isDay == 1
            return when {
                // The checks are ordered upper bounds, so each code takes the first range it fits.
                // For example, 45 hits code <= 48 and gets fog, 63 gets rain, and 75 gets snow.
                code == null || code < 0 -> "☀️"
                code == 0 -> if (day) "☀️" else "🌙"
                code == 1 -> if (day) "🌤️" else "🌑"
                code <= 2 -> "⛅"
                code <= 3 -> "☁️"
                code <= 48 -> "🌫️"
                code <= 55 -> "🌦️"
                code <= 65 -> "🌧️"
                code <= 77 -> "❄️"
                code <= 82 -> "🌧️"
                else -> "⛈️"
            }
        }
        /**
         * Önümüzdeki 24 saat için sıcaklık çizgi grafiğini bitmap olarak üretir.
         * Yoğunluk 1-4 aralığına sınırlanır; boyut en az 360x90 pikseldir.
         */
        fun renderChart(env: WeatherEnvelope, dm: DisplayMetrics): Bitmap {
            // Density is clamped to 1..4, so at 2.75 the bitmap is 1980x495 pixels, and a 0.75
            // screen still gets 720x180.
            val density = dm.density.coerceIn(1f, 4f)
            val w = (720 * density).toInt().coerceAtLeast(360)
            val h = (180 * density).toInt().coerceAtLeast(90)
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)

            // Each early return hands back the transparent bitmap already allocated. A missing
            // envelope, no hourly block, fewer than two upcoming hours, or no finite temperature
            // therefore all produce an empty chart instead of an error.
            val data = env.data ?: return bmp
            val hourly = data.hourly ?: return bmp
            val tz = data.timezone
            // Positions in idxs refer to the full hourly arrays. The loops below use ti for the x
            // position and the global index for reading data.
            val idxs = futureHourIndices(hourly.time, tz).take(24)
            if (idxs.size < 2) return bmp

            val temps = idxs.map { hourly.temperature.getOrNull(it) }
            val feels = idxs.map { hourly.feelsLike?.getOrNull(it) }
            val finite = temps.filterNotNull().filter { it.isFinite() }
            if (finite.isEmpty()) return bmp
            val minV = finite.min()
            val maxV = finite.max()
            // The span is widened to at least 2 degrees so a nearly flat day is not stretched to
            // full height. For 18.0 to 19.0, range is 2, and the line stays in the lower half.
            val range = (maxV - minV).let { if (it < 2.0) 2.0 else it } // en az 2 derecelik aralık

            // All padding scales with density. At density 2 with a 1440x360 bitmap, the plot spans
            // x 88..1352 and y 76..272, giving chartH 196.
            val xPad = 44f * density
            val yTopPad = 38f * density
            val yBotPad = 44f * density
            val chartL = xPad
            val chartW = w - xPad * 2f
            val chartT = yTopPad
            val chartB = h - yBotPad
            val chartH = h - chartT - yBotPad

            // 1) Yağış SÜTUNLARI — ana çizginin ALTINDA (arka planda); fırtınalı saatler sarı
            val rainPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(90, 70, 226, 255); style = Paint.Style.FILL }
            val stormPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(90, 255, 200, 60); style = Paint.Style.FILL }
            idxs.forEachIndexed { ti, global ->
                val prob = hourly.rainProbability.getOrNull(global) ?: 0
                val code = hourly.weatherCode?.getOrNull(global) ?: 0
                // Bars are drawn only above 10 percent probability. Each bar is 75 percent of its
                // slot width and centered on the hour's x, with the slot never narrower than 6 dp.
                // Thunder codes 95..99 use the yellow paint.
                if (prob > 10) {
                    val x = xForIndex(chartL, idxs, chartW, ti)
                    val barW = (chartW / idxs.size).coerceAtLeast(6f * density)
                    val barH = (prob / 100f) * chartT
                    canvas.drawRoundRect(RectF(x - barW * 0.75f / 2, chartB - barH, x + barW * 0.75f / 2, chartB), 4f * density, 4f * density, if (code in 95..99) stormPaint else rainPaint)
                }
            }

            // 2) Hissedilen ısı ince çizgisi (varsa) -- daima altta
            if (feels.any { it != null }) drawCurve(idxs, h, yBotPad, chartT, canvas, chartL, chartW, minV, range, chartH, density, feels as ArrayList<Double?>, Color.rgb(130, 200, 255), 2f, colorA = 110, gradEdge = 0, fillEdge = 0)

            // 3) Ana sıcaklık çizgisi (dolgu + vurgulu çizgi)
            val mainLineColor = Color.rgb(70, 226, 255)
            drawCurve(idxs, h, yBotPad, chartT, canvas, chartL, chartW, minV, range, chartH, density, temps as ArrayList<Double?>, mainLineColor, 4.5f, colorA = 255, gradEdge = 80, fillEdge = 10)

            // 4) Saat etiketleri
            val tickColor = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(200, 150, 185, 215); textSize = 19f * density; textAlign = Paint.Align.CENTER; typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL) }
            val labelColor = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 22f * density; textAlign = Paint.Align.CENTER; typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) }
            idxs.forEachIndexed { ti, global ->
                val step = when {
                    // Label density follows the point count. With 24 hours every fourth label is
                    // drawn, at positions 0, 4, …, 20, and the last point is always labelled.
                    idxs.size <= 8 -> 1
                    idxs.size <= 16 -> 2
                    else -> 4
                }
                if (ti % step == 0 || ti == idxs.size - 1) {
                    hourly.time.getOrNull(global)?.let { tsRaw ->
                        val hhmm = tsRaw.substringAfter('T', tsRaw).take(5)
                        if (hhmm.isNotEmpty()) canvas.drawText(hhmm, xForIndex(chartL, idxs, chartW, ti), h - 10f * density, tickColor)
                    }
                }
            }

            // 5) En yüksek / en düşük sıcaklık noktaları ve etiketleri
            val minIdx = temps.indices.minByOrNull { temps[it] ?: Double.MAX_VALUE }
            val maxIdx = temps.indices.maxByOrNull { temps[it] ?: -Double.MAX_VALUE }
            val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(70, 226, 255); style = Paint.Style.FILL }
            val dotOutline = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(10, 35, 68); strokeWidth = 3f * density; style = Paint.Style.STROKE }
            if (maxIdx != null) drawMarker(temps as ArrayList<Double?>, canvas, density, dotPaint, dotOutline, chartT, labelColor, h, yBotPad, chartL, idxs, chartW, minV, range, chartH, maxIdx, above = true)
            // When all temperatures are equal, minIdx equals maxIdx, and only the upper marker is
            // drawn.
            if (minIdx != null && minIdx != maxIdx) drawMarker(temps as ArrayList<Double?>, canvas, density, dotPaint, dotOutline, chartT, labelColor, h, yBotPad, chartL, idxs, chartW, minV, range, chartH, minIdx, above = false)
            return bmp
        }

        /** Bir eğri çizer; gradEdge > 0 ise altını gradyanla doldurur. */
        fun drawCurve(
            idxs: List<Int>, h: Int, bottomPad: Float, chartT: Float, canvas: Canvas, chartL: Float, chartW: Float,
            minV: Double, range: Double, chartH: Float, density: Float,
            vals: ArrayList<Double?>, color: Int, strokeW: Float,
            colorA: Int, gradEdge: Int, fillEdge: Int,
        ) {
            // Null or non-finite values are skipped, but the remaining points keep their original
            // x positions. The curve therefore bridges any gap with one segment.
            val pts = idxs.indices.mapNotNull { ti ->
                val v = vals[ti]
                if (v == null || !v.isFinite()) null
                else {
                    val x = xForIndex(chartL, idxs, chartW, ti)
                    // The minimum maps to the plot bottom and minV + range maps to the top. With
                    // minV 10, range 8 and v 14, y lands at the vertical middle. The result is
                    // then kept 2 pixels inside the plot.
                    val y = (1.0 - (v - minV) / range).toFloat() * chartH + chartT
                    PointF(x, y.coerceIn(chartT + 2f, chartT + chartH - 2f))
                }
            }
            if (pts.size < 2) return
            val chartB = h - bottomPad
            val line = Path().apply { moveTo(pts[0].x, pts[0].y) }
            // The fill path starts on the plot bottom under the first point and later closes down
            // under the last point. This gives the gradient a closed area beneath the curve.
            val fill = Path().apply { moveTo(pts[0].x, chartB); lineTo(pts[0].x, pts[0].y) }
            for (i in 0 until pts.size - 1) {
                val a = pts[i]; val b = pts[i + 1]
                val cx = (a.x + b.x) / 2f
                // Both control points sit at the horizontal midpoint, at the two endpoint heights.
                // Each segment therefore leaves and enters a point horizontally and stays within
                // the y span of its two points.
                line.cubicTo(cx, a.y, cx, b.y, b.x, b.y)
                fill.cubicTo(cx, a.y, cx, b.y, b.x, b.y)
            }
            fill.lineTo(pts.last().x, chartB); fill.close()

            if (gradEdge > 0) {
                // The gradient alpha runs from gradEdge at the top, through fillEdge at 65 percent
                // of the height, to fully transparent at the plot bottom.
                val grad = LinearGradient(0f, chartT, 0f, chartB, intArrayOf(Color.argb(gradEdge, 70, 226, 255), Color.argb(fillEdge, 70, 226, 255), 0), floatArrayOf(0f, 0.65f, 1f), Shader.TileMode.CLAMP)
                val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = grad; style = Paint.Style.FILL }
                canvas.drawPath(fill, fillPaint)
            }
            // The caller's color keeps its RGB, but its alpha is replaced by colorA.
            val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.argb(colorA, Color.red(color), Color.green(color), Color.blue(color)); strokeWidth = strokeW * density; style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND; strokeJoin = Paint.Join.ROUND }
            canvas.drawPath(line, linePaint)
        }

        /** Bir noktaya daire ve yuvarlanmış sıcaklık etiketi çizer; above ise üstüne, değilse altına. */
        fun drawMarker(
            vals: ArrayList<Double?>, canvas: Canvas, density: Float, dotPaint: Paint, dotOutline: Paint, chartT: Float,
            labelColor: Paint, h: Int, bottomPad: Float, chartL: Float, idxs: List<Int>, chartW: Float,
            minV: Double, range: Double, chartH: Float,
            idx: Int, above: Boolean,
        ) {
            val v = vals[idx] ?: return
            if (!v.isFinite()) return
            val x = xForIndex(chartL, idxs, chartW, idx)
            // This uses the same y mapping and clamp as drawCurve, so the dot sits exactly on the
            // drawn line.
            val y = ((1.0 - (v - minV) / range).toFloat() * chartH + chartT).coerceIn(chartT + 2f, chartT + chartH - 2f)
            val r = 6f * density
            canvas.drawCircle(x, y, r, dotPaint)
            canvas.drawCircle(x, y, r, dotOutline)

            val labelTxt = "${v.roundToInt()}°"
            // The text is placed by its baseline. An upper label stays at least one text height
            // below chartT, and a lower label stays at least 4 dp above the tick-label band.
            val tY = if (above) (y - density * 13f).coerceAtLeast(labelColor.textSize + chartT)
            else (25f * density + y).coerceAtMost(h - bottomPad - density * 4f)
            canvas.drawText(labelTxt, x, tY, labelColor)
        }

        /**
         * Points are spread evenly: with 24 hours, i = 23 lands at chartL + chartW. The divisor is
         * kept at least 1 so a single point does not divide by zero.
         */
        fun xForIndex(chartL: Float, idxs: List<Int>, chartW: Float, i: Int) =
            i.toFloat() / (idxs.size - 1).coerceAtLeast(1) * chartW + chartL
    }
}

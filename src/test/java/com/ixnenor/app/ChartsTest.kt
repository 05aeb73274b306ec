package com.ixnenor.app

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.weather.ui.ChartShareAction
import app.weather.ui.ModelSelectionUpdater
import app.weather.ui.compareModelsJob
import app.weather.ui.loadModelState
import app.weather.ui.preferencesCacheReader
import app.weather.ui.preferencesCacheWriter
import app.weather.ui.standardForecastChartParameters
import com.ixnenor.shared.ComparisonEnvelope
import com.ixnenor.shared.ModelInfo
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherApiFactory
import com.ixnenor.shared.comparisonValues
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The model comparison charts (J7) and their rules, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChartsTest {
    @get:Rule
    val backend = BackendRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val ankara = Place("Ankara", 39.9334, 32.8597, "Europe/Istanbul")

    private fun compare(place: Place, models: Set<String>, api: com.ixnenor.shared.WeatherApi = WeatherApiFactory.create()) = runBlocking {
        val comparison = mutableStateOf<ComparisonEnvelope?>(null)
        val error = mutableStateOf<String?>(null)
        compareModelsJob(api, place, mutableStateOf(true), mutableStateOf(models), mutableStateOf(false), error, mutableIntStateOf(2), comparison)
        comparison.value to error.value
    }

    @Test
    fun modelsStartWithThePreferredOnesAndAreClosedWithoutTheCapability() = runBlocking {
        val models = mutableStateOf(emptyList<ModelInfo>())
        val selected = mutableStateOf(emptySet<String>())
        val error = mutableStateOf<String?>(null)
        val enabled = mutableStateOf(false)
        loadModelState(WeatherApiFactory.create(), models, selected, error, mutableStateOf(true), enabled)
        assertEquals(setOf("ecmwf_ifs025", "icon_seamless", "gfs_seamless", "meteofrance_arpege_europe"), selected.value)
        assertEquals(7, models.value.size)

        backend.restartWith { it.replace("\"multi_model_compare\": true", "\"multi_model_compare\": false") }
        val closedModels = mutableStateOf(emptyList<ModelInfo>())
        loadModelState(WeatherApiFactory.create(), closedModels, selected, error, mutableStateOf(true), enabled)
        assertEquals(false, enabled.value)
        assertEquals("Model karşılaştırması henüz hesabınız için aktif değil.", error.value)
        assertTrue(closedModels.value.isEmpty())
    }

    @Test
    fun aComparisonNeedsTwoModelsAndKeepsTwoToSix() {
        assertEquals(null to null, compare(ankara, setOf("ecmwf_ifs025")))
        val (envelope, error) = compare(ankara, setOf("ecmwf_ifs025", "gfs_seamless"))
        assertNull(error)
        val temperatures = envelope!!.data.results.mapValues { comparisonValues(it.value, "temperature_2m") }
        assertEquals(setOf("ecmwf_ifs025", "gfs_seamless"), temperatures.keys)
        assertTrue(temperatures.values.all { values -> values.values.count { it != null } >= 48 })

        val two = mutableStateOf(setOf("ecmwf_ifs025", "gfs_seamless"))
        ModelSelectionUpdater(true, ModelInfo("gfs_seamless"), two).invoke()
        assertEquals(2, two.value.size)
        val six = mutableStateOf(setOf("a", "b", "c", "d", "e", "f"))
        ModelSelectionUpdater(false, ModelInfo("g"), six).invoke()
        assertEquals(6, six.value.size)
    }

    @Test
    fun aPlaceWithoutDataShowsTheSyncErrorAndAnOfflineScreenKeepsTheLastComparison() {
        assertEquals("Modeller senkronize edilemedi. Lütfen tekrar deneyin.", compare(Place("Bursa", 40.1885, 29.061, "Europe/Istanbul"), setOf("ecmwf_ifs025", "gfs_seamless")).second)

        val cached = { WeatherApiFactory.create(cacheReader = preferencesCacheReader(context), cacheWriter = preferencesCacheWriter(context)) }
        val online = compare(ankara, setOf("ecmwf_ifs025", "icon_seamless"), cached()).first
        backend.backend.stop()
        val offline = compare(ankara, setOf("ecmwf_ifs025", "icon_seamless"), cached())
        assertEquals(online, offline.first)
        assertNull(offline.second)
    }

    @Test
    fun shareWritesTheChartAsAPngAndOffersItThroughTheFileProvider() {
        val data = compare(ankara, setOf("ecmwf_ifs025", "gfs_seamless")).first!!.data
        val temperature = standardForecastChartParameters.first()
        val values = data.results.mapValues { comparisonValues(it.value, temperature.parameter) }
        val hours = values.values.first().keys.sorted().take(48)
        val activity = launchApp().use { scenario ->
            var shown: Intent? = null
            scenario.onActivity { activity ->
                ChartShareAction(activity, "Ankara", temperature, data, values, hours, -10.0, 10.0, hours[5]).invoke()
                shown = shadowOf(activity).nextStartedActivity
            }
            shown
        }
        assertEquals(Intent.ACTION_CHOOSER, activity!!.action)
        val send = activity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.ixnenor.app.fileprovider/shared_charts/", uri.toString().substringBeforeLast('/') + "/")
        val file = File(File(context.cacheDir, "shared_charts"), uri.lastPathSegment!!)
        val image = BitmapFactory.decodeFile(file.path)
        assertNotNull(image)
        assertEquals(1920 to 1080, image.width to image.height)
    }
}

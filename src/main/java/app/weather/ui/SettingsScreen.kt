/*
 * Builds the settings screen as one lazy list of cards. Most parts are renderer objects chosen by
 * kind (SettingsListItems, SettingsContent, SettingsContentRenderer, and others), and part turns
 * each one into a list item. Every editing part gets the same onChange, which saves the new
 * DisplayPreferences in a coroutine. The model list loads again whenever status changes: while
 * loading the model choice shows a placeholder, after a failure it shows a retry button, and once
 * loaded it shows the list. The notification cards appear only while notifications are enabled,
 * and a permission card appears while posting is not allowed.
 */
package app.weather.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.weather.WeatherRepository2
import com.ixnenor.shared.ModelInfo
import com.ixnenor.shared.Place
import com.ixnenor.shared.SystemStatusEnvelope
import kotlinx.coroutines.launch
import u.erased

// The choices of the settings' option lists.
private val themeOptions = listOf(
    ThemeMode.SYSTEM to ("Sistem" to "Cihazın açık/koyu görünümünü izler."),
    ThemeMode.LIGHT to ("Açık" to "Aydınlık arka plan."),
    ThemeMode.DARK to ("Koyu" to "Karanlık arka plan; AMOLED ile saf siyah."),
)
/**
 * Each entry pairs the value a choice sets with the label it shows.
 */
private val refreshOptions = listOf(5 to "5 dk", 10 to "10 dk", 15 to "15 dk", 30 to "30 dk", 60 to "60 dk")
private val morningTimes = listOf("06:00", "07:00", "08:00", "09:00")
private val eveningTimes = listOf("18:00", "19:00", "20:00", "21:00")
/**
 * %02d pads to two digits, so 0 shows as "00:00" and 21 as "21:00"; start and end can span
 * midnight, for example 22 to 7.
 */
private val quietStarts = listOf(21, 22, 23, 0).map { it to "%02d:00".format(it) }
private val quietEnds = listOf(6, 7, 8, 9).map { it to "%02d:00".format(it) }
private val rainChances = listOf(20, 30, 40, 50, 60, 70)
private val rainAmounts = listOf(1.0, 2.0, 5.0, 10.0, 20.0)
private val windSpeeds = listOf(25, 35, 45, 55)
private val gustSpeeds = listOf(40, 50, 60, 70, 80)
private val frostTemperatures = listOf(4.0, 2.0, 0.0, -2.0, -5.0)
private val heatTemperatures = listOf(30.0, 33.0, 35.0, 38.0, 40.0)

/**
 * Wraps one renderer object as a lazy item; the cast assumes the object is a composable with a
 * LazyItemScope receiver.
 */
private fun LazyListScope.part(content: Any) = item(content = content.erased<@Composable LazyItemScope.() -> Unit>())

/**
 * The settings view: appearance, text size, units, the forecast model and refresh, notifications
 * with their alerts, summaries and quiet hours, the test notification, and the sources & guides
 * entry ([onOpenSources]). Each choice is written to the "app_display" store at once; [settings]
 * is what the store holds. [onBack] returns to the forecast; [onRetry] asks the shell to load
 * again when the forecast models could not be loaded.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SettingsScreen(
    settings: DisplayPreferences,
    status: SystemStatusEnvelope?,
    places: List<Place>,
    onPlaceChange: (Place) -> Unit,
    onBack: () -> Unit,
    onMessage: (Any?) -> Unit,
    onRetry: () -> Unit,
    onOpenSources: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered per context and scope, so the callback keeps its identity across recompositions.
    // Each call builds a DataStoreHolder and saves in a coroutine of this composition's scope, so
    // leaving the screen cancels a save that has not finished.
    val onChange: (DisplayPreferences) -> Unit = remember(context, scope) {
        { chosen -> scope.launch { DataStoreHolder(context).collectLocationFlow(chosen) } }
    }
    // null means the models have not loaded yet; modelsFailed tells a failed load apart from one
    // still running.
    val models = remember { mutableStateOf<List<ModelInfo>?>(null) }
    val modelsFailed = remember { mutableStateOf(false) }
    // Keyed on status, so a new status runs the load again. Success stores the list and clears the
    // failure flag; any thrown failure only sets the flag and keeps the last loaded list.
    LaunchedEffect(status) {
        runCatching { WeatherRepository2(context).api.models().data }
            .onSuccess { models.value = it; modelsFailed.value = false }
            .onFailure { modelsFailed.value = true }
    }
    // Before API 33 posting notifications needs no runtime permission, so the app counts them as
    // allowed there.
    val notificationsAllowed = Build.VERSION.SDK_INT < 33 ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The order of these calls is the order of the cards on screen.
        part(SettingsListItems(21))
        part(SettingsListItems(23))
        part(SettingsContentRenderer(themeOptions, settings, onChange, 0))
        part(SettingsContent(1, onChange, settings))
        part(SettingsListItems(24))
        part(SettingsContent(2, onChange, settings))
        part(SettingsListItems(25))
        part(SettingsContent(3, onChange, settings))
        part(SettingsListItems(26))
        val available = models.value
        when {
            // The built-in core model always comes first, then the loaded models; a model whose
            // name is blank shows its id instead.
            available != null -> part(SettingsContentRenderer(listOf("ixnenor-core" to "IxneNor Core") + available.map { it.id to it.name.ifBlank { it.id } }, settings, onChange, 1))
            modelsFailed.value -> item { TextButton(onClick = onRetry) { Text("Modeller yüklenemedi · Yeniden dene") } }
            else -> part(SettingsListItems(6))
        }
        part(SettingsContentRenderer(refreshOptions, settings, onChange, 2))
        part(SettingsListItems(27))
        // The permission card sits above the notification switch, so it is seen before that switch
        // is turned on.
        if (!notificationsAllowed) {
            item {
                Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) { NotificationCardContent(context, 2)(this) }
            }
        }
        part(SettingsContent(4, onChange, settings))
        // Alert thresholds, summaries, quiet hours and the test card are added only while
        // notifications are enabled; turning them off removes these items.
        if (settings.notificationsEnabled) {
            part(SettingsContent(0, onChange, settings))
            part(WeatherAlertContent(settings, onChange, rainChances, rainAmounts, windSpeeds, gustSpeeds, frostTemperatures, heatTemperatures, 0))
            // SummaryAndQuietHours is an ordinary composable, so it goes straight into item rather
            // than through part.
            item { SummaryAndQuietHours(settings, onChange) }
            item { NotificationCardContent(context, 1)(this) }
        }
        part(SettingsListItems(22))
        part(AboutListItemContent(1, onOpenSources))
        part(AboutListItemContent(0, onBack))
    }
}

/** The morning and evening summaries with their times, and the quiet hours with their window. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SummaryAndQuietHours(settings: DisplayPreferences, onChange: (DisplayPreferences) -> Unit) {
    // Turns one option list into a wrapping row of choices; as the calls below show, kind 8 edits
    // the morning time, 9 the evening time, 6 the quiet start and 7 the quiet end.
    @Composable
    fun Choices(options: List<*>, kind: Int) = FlowRow(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = SettingsContentRenderer(options, settings, onChange, kind).erased<@Composable FlowRowScope.() -> Unit>(),
    )
    // The no-argument getTertiaryColor returns surfaceVariant, which matches the other settings
    // cards.
    Card(colors = CardDefaults.cardColors(containerColor = getTertiaryColor())) {
        Column(Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Each switch gets its own SettingsStateUpdater kind (2, 8, 9), which decides the
            // field that the new checked value sets.
            SwitchRow("☀️", "Sabah Özeti", "Günün tahmin özeti sabah gelir.", settings.morningSummaryEnabled, SettingsStateUpdater(2, onChange, settings))
            // The time choices appear only while their summary is switched on.
            if (settings.morningSummaryEnabled) Column(Modifier.padding(horizontal = 16.dp)) { Choices(morningTimes, 8) }
            HorizontalDivider()
            SwitchRow("🌙", "Akşam Özeti", "Yarının tahmin özeti akşam gelir.", settings.eveningSummaryEnabled, SettingsStateUpdater(8, onChange, settings))
            if (settings.eveningSummaryEnabled) Column(Modifier.padding(horizontal = 16.dp)) { Choices(eveningTimes, 9) }
            HorizontalDivider()
            SwitchRow("🔕", "Sessiz Saatler (DND)", "Gece bildirim seslerini engelle", settings.dndEnabled, SettingsStateUpdater(9, onChange, settings))
            if (settings.dndEnabled) {
                Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Shows the window stored in settings: start 22 and end 7 read "22:00 –
                    // 07:00".
                    Text("Sessiz Aralık: %02d:00 – %02d:00".format(settings.dndStartHour, settings.dndEndHour), style = MaterialTheme.typography.bodyMedium)
                    Choices(quietStarts, 6)
                    Choices(quietEnds, 7)
                }
            }
        }
    }
}

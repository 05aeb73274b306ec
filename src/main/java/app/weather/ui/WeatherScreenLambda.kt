/*
 * Draws one of five Compose screen blocks from a single class. Each instance carries a block
 * selector and eight untyped captured values. Each secondary constructor fixes the selector and
 * stores its arguments into the eight slots in its own order. invoke casts the slots back by the
 * same mapping and draws one of: a rain nowcast section, a detail metric grid, a place picker, an
 * account save button, or an alert-settings panel. Click handlers are action objects held with
 * remember, so recomposition reuses them. The Compose state holders are shared with the caller, so
 * values changed through the switches, chips and actions are seen by both sides and trigger
 * recomposition.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.FrostThresholdChips
import app.settings.GustThresholdChips
import app.settings.HeatThresholdChips
import app.settings.RainThresholdChips
import app.settings.SaveButtonLabel
import app.settings.SettingsViewModel
import app.settings.isSaving
import com.ixnenor.shared.AccountApi
import com.ixnenor.shared.Place
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.weatherNumber
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Screen content blocks; [kind] selects which block an instance draws and
 * how the eight captured values are read.
 */
class WeatherScreenLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
) {
    /**
     * Builds kind 3, the account save button. The slot order differs from the parameter order:
     * scope goes to first, viewModel to second, onDone to third and accountApi to fourth, then
     * busyState, inputState, confirmState and messageState fill fifth to eighth. The kind 3 branch
     * of invoke reads them back by exactly this mapping. Reordering one side without the other
     * fails with a ClassCastException when the block is composed, or later where a generic value
     * is used.
     */
    constructor(
        onDone: () -> Unit,
        busyState: MutableState<Boolean>,
        inputState: MutableState<String>,
        confirmState: MutableState<String>,
        messageState: MutableState<String>,
        scope: CoroutineScope,
        accountApi: AccountApi,
        viewModel: SettingsViewModel,
    ) : this(3, scope, viewModel, onDone, accountApi, busyState, inputState, confirmState, messageState)

    /**
     * Builds kind 4, which invoke draws in its else branch. stormAlerts is moved into third, ahead
     * of the thresholds. So rainThreshold lands in fourth, gust, frost and heat fill fifth to
     * seventh, and frostAlerts is stored last in eighth.
     */
    constructor(
        alertsEnabled: MutableState<Boolean>,
        settingsChanged: MutableState<Boolean>,
        rainThreshold: MutableIntState,
        gustThreshold: MutableFloatState,
        frostThreshold: MutableFloatState,
        heatThreshold: MutableFloatState,
        stormAlerts: MutableState<Boolean>,
        frostAlerts: MutableState<Boolean>,
    ) : this(
        4,
        alertsEnabled,
        settingsChanged,
        stormAlerts,
        rainThreshold,
        gustThreshold,
        frostThreshold,
        heatThreshold,
        frostAlerts,
    )

    /**
     * Builds kind 2, the place picker. loadingState is stored in third and viewModel in fourth,
     * while onPlaceSelected goes to fifth. exploreState, searchState and errorState follow in
     * sixth to eighth.
     */
    constructor(
        defaultPlace: Place,
        places: List<Place>,
        onPlaceSelected: (Place) -> Unit,
        viewModel: ExploreViewModel,
        exploreState: MutableState<ExploreUiState>,
        searchState: MutableState<String>,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
    ) : this(2, defaultPlace, places, loadingState, viewModel, onPlaceSelected, exploreState, searchState, errorState)

    /**
     * Builds kind 0, the rain nowcast section. onRefresh is placed in third and settings in
     * fourth, and onOpenSettings is stored after onApply. The slot order is therefore forecast,
     * uiState, onRefresh, settings, onSelect, onDetails, onApply, onOpenSettings.
     */
    constructor(
        forecast: WeatherEnvelope,
        uiState: WeatherUiState,
        settings: UnitSettings,
        onSelect: (String) -> Unit,
        onDetails: (Boolean) -> Unit,
        onRefresh: () -> Unit,
        onOpenSettings: () -> Unit,
        onApply: (String) -> Unit,
    ) : this(0, forecast, uiState, onRefresh, settings, onSelect, onDetails, onApply, onOpenSettings)

    /**
     * Builds kind 1, the detail metric grid. The arguments are shuffled: freezingLevel goes to
     * second, lowCloud to third, vapourPressureDeficit to fourth and onInfo to fifth, then
     * radiation, surfacePressure and highCloud. Every slot of this kind may hold null.
     */
    constructor(
        wetBulb: Double?,
        onInfo: ((String) -> Unit)?,
        freezingLevel: Double?,
        vapourPressureDeficit: Double?,
        radiation: Double?,
        surfacePressure: Double?,
        lowCloud: Double?,
        highCloud: Double?,
    ) : this(1, wetBulb, freezingLevel, lowCloud, vapourPressureDeficit, onInfo, radiation, surfacePressure, highCloud)

    /**
     * Draws the block chosen by kind. The casts are unchecked for generic and function types: at
     * runtime only the raw class is tested. A slot holding, say, a MutableState with the wrong
     * value type passes its cast and fails only where the value is read. FlowRow in the alert
     * panel needs the experimental layout opt-in.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any) {
        // Kinds 0 to 3 have their own branches. Every other value, which through the constructors
        // can only be 4, draws the alert-settings panel.
        when (kind) {
            0 -> {
                // Slots are read by the kind 0 constructor's mapping, not in slot order: onRefresh
                // comes from third and onOpenSettings from eighth.
                val forecast = first as WeatherEnvelope
                val uiState = second as WeatherUiState
                val settings = fourth as UnitSettings
                val onSelect = fifth as (String) -> Unit
                val onDetails = sixth as (Boolean) -> Unit
                val onRefresh = third as () -> Unit
                val onOpenSettings = eighth as () -> Unit
                val onApply = seventh as (String) -> Unit
                // The timezone comes from the forecast's data and the unit label from settings.
                // onDetails is wrapped in a BoundAction with the fixed number 23. That wrapper is
                // remembered with onDetails as its key, so a new one is made only when the caller
                // passes a different lambda instance.
                RainNowcastSection(
                    forecast,
                    forecast.data.timezone,
                    uiState.supplements,
                    settings.unitLabel,
                    onSelect,
                    remember(onDetails) { BoundAction(onDetails, 23) },
                    onRefresh,
                    onOpenSettings,
                    onApply,
                )
            }
            1 -> {
                // Each reading may be null. Each tile falls back to "--" for its own missing
                // value, so a partly filled forecast still lays out all six tiles.
                val wetBulb = first as Double?
                val onInfo = fifth as ((String) -> Unit)?
                val freezingLevel = second as Double?
                val vapourPressureDeficit = fourth as Double?
                val radiation = sixth as Double?
                val surfacePressure = seventh as Double?
                val lowCloud = third as Double?
                val highCloud = eighth as Double?
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The header row pushes the title group to the start and the source label to
                    // the end with SpaceBetween.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text("\u2600\ufe0f", fontSize = 16.sp)
                            Text(
                                "Nem, G\u00f6r\u00fc\u015f & G\u00fcne\u015f Detay\u0131",
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleSmall,
                            )
                        }
                        Text("DWD / NOAA Zek\u00e2s\u0131 \u2139", color = mutedTextColor(), fontSize = 10.sp)
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // When onInfo is null, every tile gets a null action. Otherwise each tile
                        // wraps the same onInfo with its own number, 10 through 15 in reading
                        // order. Each wrapper is remembered with onInfo as its key.
                        DetailMetricTile(
                            "Ya\u015f Termometre",
                            wetBulb?.let { weatherNumber(it, 1) + "\u00b0C" } ?: "--",
                            Modifier.weight(1f),
                            if (onInfo == null) null else remember(onInfo) { BoundAction(onInfo, 10) },
                        )
                        // roundToInt rounds a half toward positive infinity, so a freezing level
                        // of 1234.5 shows as "1235 m". A NaN reading makes roundToInt throw
                        // IllegalArgumentException instead of showing "--". The same holds for
                        // radiation and surface pressure below.
                        DetailMetricTile(
                            "Donma Seviyesi",
                            freezingLevel?.let { "${it.roundToInt()} m" } ?: "--",
                            Modifier.weight(1f),
                            if (onInfo == null) null else remember(onInfo) { BoundAction(onInfo, 11) },
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // This two-decimal format uses the device's default locale, so 1.234
                        // becomes "1.23 kPa" or "1,23 kPa" depending on the language setting. The
                        // other tiles format without a locale.
                        DetailMetricTile(
                            "Buhar Bas\u0131nc\u0131 (VPD)",
                            vapourPressureDeficit?.let { "%.2f".format(it) + " kPa" } ?: "--",
                            Modifier.weight(1f),
                            if (onInfo == null) null else remember(onInfo) { BoundAction(onInfo, 12) },
                        )
                        // Radiation of 612.4 rounds to "612 W/m²". Weight 1f on both tiles splits
                        // each row evenly after the 8dp gap.
                        DetailMetricTile(
                            "G\u00fcne\u015f I\u015f\u0131n\u0131m\u0131",
                            radiation?.let { "${it.roundToInt()} W/m\u00b2" } ?: "--",
                            Modifier.weight(1f),
                            if (onInfo == null) null else remember(onInfo) { BoundAction(onInfo, 13) },
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // A surface pressure of 1013.6 rounds to "1014 hPa".
                        DetailMetricTile(
                            "Y\u00fczey Bas\u0131nc\u0131",
                            surfacePressure?.let { "${it.roundToInt()} hPa" } ?: "--",
                            Modifier.weight(1f),
                            if (onInfo == null) null else remember(onInfo) { BoundAction(onInfo, 14) },
                        )
                        // "--" appears only when both cloud values are null. If just one is
                        // missing, it shows as 0, so lowCloud 42.4 with highCloud null gives "%42
                        // / %0".
                        DetailMetricTile(
                            "Al\u00e7ak / Y\u00fcksek Bulut",
                            if (lowCloud == null && highCloud == null) {
                                "--"
                            } else {
                                "%${lowCloud?.roundToInt() ?: 0} / %${highCloud?.roundToInt() ?: 0}"
                            },
                            Modifier.weight(1f),
                            if (onInfo == null) null else remember(onInfo) { BoundAction(onInfo, 15) },
                        )
                    }
                }
            }
            2 -> {
                // The casts follow the kind 2 constructor's mapping. loadingState comes from
                // third, not from its parameter position.
                val defaultPlace = first as Place
                val places = second as List<Place>
                val onPlaceSelected = fifth as (Place) -> Unit
                val viewModel = fourth as ExploreViewModel
                val exploreState = sixth as MutableState<ExploreUiState>
                val searchState = seventh as MutableState<String>
                val loadingState = third as MutableState<Boolean>
                val errorState = eighth as MutableState<String?>
                // Reading exploreState.value during composition subscribes this block, so a new
                // selection recomposes the picker. With no selected place, defaultPlace is shown.
                val place = exploreState.value.selectedPlace ?: defaultPlace
                PlacePicker(
                    place,
                    places,
                    "Ke\u015fif merkezi",
                    remember(onPlaceSelected, viewModel) {
                        PlacePickAction(onPlaceSelected, viewModel, searchState, loadingState, errorState, 1)
                    },
                )
            }
            3 -> {
                val scope = first as CoroutineScope
                val viewModel = second as SettingsViewModel
                val onDone = third as () -> Unit
                val accountApi = fourth as AccountApi
                val busyState = fifth as MutableState<Boolean>
                val inputState = sixth as MutableState<String>
                val confirmState = seventh as MutableState<String>
                val messageState = eighth as MutableState<String>
                // enabled is the negation of isSaving(busyState). It is recomputed on each
                // composition, so the button follows busyState as its value changes.
                val enabled = !isSaving(busyState)
                // Keys are scope, viewModel, onDone and accountApi. The four state holders are
                // captured at creation and do not cause a new AccountSaveAction when they change
                // identity.
                val onClick = remember(scope, viewModel, onDone, accountApi) {
                    AccountSaveAction(
                        onDone,
                        inputState,
                        confirmState,
                        busyState,
                        messageState,
                        scope,
                        accountApi,
                        viewModel,
                    )
                }
                Button(onClick = onClick, enabled = enabled) {
                    SaveButtonLabel()
                }
            }
            else -> {
                // The casts follow the kind 4 constructor's mapping: stormAlerts comes from third,
                // and the four thresholds from fourth to seventh.
                val alertsEnabled = first as MutableState<Boolean>
                val settingsChanged = second as MutableState<Boolean>
                val rainThreshold = fourth as MutableIntState
                val gustThreshold = fifth as MutableFloatState
                val frostThreshold = sixth as MutableFloatState
                val heatThreshold = seventh as MutableFloatState
                val stormAlerts = third as MutableState<Boolean>
                val frostAlerts = eighth as MutableState<Boolean>
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text("\u26a1", fontSize = 20.sp)
                            Column {
                                Text(
                                    "\u00d6nemli Hava Uyar\u0131lar\u0131",
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                                Text(
                                    "E\u015fikler a\u015f\u0131ld\u0131\u011f\u0131nda an\u0131nda bildirim",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                        // The handler is remembered with no keys. The same SwitchToggleAction,
                        // holding alertsEnabled, settingsChanged and the number 8, stays for as
                        // long as this block remains in composition. Every switch and chip group
                        // in the panel receives this same settingsChanged holder.
                        Switch(
                            checked = alertsEnabled.value,
                            onCheckedChange = remember { SwitchToggleAction(alertsEnabled, settingsChanged, 8) },
                        )
                    }
                    // The chip groups and the storm and frost switches are composed only while
                    // alertsEnabled is true. Turning it off removes them from composition. Their
                    // remembered actions are created anew when it is turned back on.
                    if (alertsEnabled.value) {
                        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f))
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Text(
                                    "\ud83c\udf27\ufe0f Ya\u011f\u0131\u015f Olas\u0131l\u0131\u011f\u0131 E\u015fi\u011fi",
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                // The rain threshold is shown from the int state with a percent
                                // sign before it, so 60 shows as "%60".
                                Text(
                                    "%${rainThreshold.intValue}",
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                // Each chip group gets its threshold state and the shared
                                // settingsChanged holder. FlowRow wraps the chips onto extra lines
                                // when the width runs out.
                                RainThresholdChips(rainThreshold, settingsChanged)
                            }
                        }
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Text(
                                    "\ud83d\udca5 Ani R\u00fczg\u00e2r Hamlesi",
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                // floatValue.toInt() truncates toward zero, so a gust threshold of
                                // 45.9 shows as "45 km/sa".
                                Text(
                                    "${gustThreshold.floatValue.toInt()} km/sa",
                                    color = Color(0xFFFB923C),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                GustThresholdChips(gustThreshold, settingsChanged)
                            }
                        }
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Text(
                                    "\ud83e\udd76 Dondurucu So\u011fuk E\u015fi\u011fi",
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                // Truncation toward zero also applies below zero: a frost
                                // threshold of -2.7 shows as -2, not -3.
                                Text(
                                    "${frostThreshold.floatValue.toInt()}\u00b0C ve alt\u0131",
                                    color = Color(0xFF38BDF8),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                FrostThresholdChips(frostThreshold, settingsChanged)
                            }
                        }
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Text(
                                    "\ud83e\udd75 A\u015f\u0131r\u0131 S\u0131cak E\u015fi\u011fi",
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                // A heat threshold of 35.5 shows as 35 after truncation.
                                Text(
                                    "${heatThreshold.floatValue.toInt()}\u00b0C ve \u00fcst\u00fc",
                                    color = Color(0xFFF87171),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                HeatThresholdChips(heatThreshold, settingsChanged)
                            }
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                "\u26c8\ufe0f \u015eiddetli F\u0131rt\u0131na & Oraj",
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // Remembered without keys, like the main switch. It uses stormAlerts
                            // and the number 9, and exists only while alerts are enabled.
                            Switch(
                                checked = stormAlerts.value,
                                onCheckedChange = remember { SwitchToggleAction(stormAlerts, settingsChanged, 9) },
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                "\u2744\ufe0f Zirai Don & Buzlanma",
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // Remembered without keys. It uses frostAlerts and the number 10
                            // together with the shared settingsChanged holder.
                            Switch(
                                checked = frostAlerts.value,
                                onCheckedChange = remember { SwitchToggleAction(frostAlerts, settingsChanged, 10) },
                            )
                        }
                    }
                }
            }
        }
    }
}

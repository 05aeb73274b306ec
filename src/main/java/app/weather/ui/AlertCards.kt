// The cards of a place's notification dialog (app/sync/AlertsContent), as the composable lambda
// bodies it hands to its cards and buttons: (scope, composer, flags).
package app.weather.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.sync.SettingsLabelContent
import u.bridged

/**
 * Lets a state with a star-projected type be written. The cast is unchecked, so the value's type
 * is not checked here; readers below cast value back with as (for example as Boolean), and a
 * mismatched type would throw there.
 */
@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.put(value: Any?) {
    (this as MutableState<Any?>).value = value
}

/** A change of one of a place's own settings leaves the general template ("default") for "custom". */
private fun MutableState<*>.custom(mode: MutableState<*>, value: Any?) {
    // The value is stored first. Only a mode still at "default" is switched, so a place already at
    // "custom", or at any other mode string, keeps its mode. The per-place fields and switches
    // below go through this, and that is what ties an edit to leaving the template.
    put(value)
    if (mode.value == "default") mode.put("custom")
}

/**
 * Each keystroke is stored as typed, with no parsing of the time, and moves the place off the
 * template. The state must hold a String, since the field's text is read back from it.
 */
@Composable
private fun TimeField(label: String, state: MutableState<*>, mode: MutableState<*>) {
    OutlinedTextField(
        value = state.value as String, onValueChange = { state.custom(mode, it) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), label = { Text(label) }, singleLine = true,
    )
}

/**
 * The text comes from the caller's value and edits go to onValue; parsing and ranges are left to
 * that callback, as ThresholdCardContent's callbacks show.
 */
@Composable
private fun NumberField(label: String, value: String, onValue: (String) -> Unit) {
    OutlinedTextField(
        value = value, onValueChange = onValue, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        label = { Text(label) }, singleLine = true,
    )
}

/** A channel's switch beside its [label]. */
@Composable
private fun ChannelSwitch(state: MutableState<*>, label: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        label()
        Spacer(Modifier.weight(1f))
        // Channel switches write through put rather than custom, so unlike the other switches here
        // they never move the mode from "default" to "custom".
        Switch(checked = state.value as Boolean, onCheckedChange = { state.put(it) })
    }
}

/** One state's card: LocationSettingsContent's [kind] (template notice, master switch, save label, mode). */
class StateCardContent(private val state: MutableState<*>, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    /**
     * Hands the state and kind to LocationSettingsContent inside the given composer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        composer.compose { LocationSettingsContent(state as MutableState<Any?>, kind).invoke(scope) }
}

/**
 * Three states' card: [kind] 7 the channels (web push, Android, RelayNox); 3 the radar with its quota
 * shield; 4 and 5 the morning and evening summaries with their times.
 */
class StateTrioCardContent(
    private val first: MutableState<*>, private val second: MutableState<*>, private val third: MutableState<*>,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    /**
     * The three states mean different things for each kind. For 7 they are three channel switches.
     * For 3, first is the radar switch, second the mode and third the quota shield. For the
     * summaries, first is the on/off switch, second the mode and third the time text.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.padding(vertical = 6.dp)) {
            // Any kind other than 7 and 3 falls to the summary branch. There only 4 counts as
            // morning, so 5, or any other number, shows the evening labels.
            when (kind) {
                7 -> {
                    Text("Bildirim Kanalları", Modifier.padding(horizontal = 16.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
                    ChannelSwitch(first) { SettingsScreenContent(28)() }
                    ChannelSwitch(second) { SettingsScreenContent(29)() }
                    ChannelSwitch(third) { SettingsLabelContent(0).invoke(null, null) }
                }
                3 -> {
                    // The radar switch and the quota switch both take second as their mode, so
                    // either one moves the place to "custom".
                    SwitchRow("🌧️", "Radar & Anlık Yağış Uyarısı", "Yaklaşan yağış için anlık uyarı", first.value as Boolean) { first.custom(second, it) }
                    // The quota shield's row is drawn whether the radar switch is on or off; its
                    // label comes from LocationSettingsContent kind 12.
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        @Suppress("UNCHECKED_CAST")
                        LocationSettingsContent(third as MutableState<Any?>, 12).invoke(null)
                        Spacer(Modifier.weight(1f))
                        Switch(checked = third.value as Boolean, onCheckedChange = { third.custom(second, it) })
                    }
                }
                else -> {
                    val morning = kind == 4
                    SwitchRow(if (morning) "🌅" else "🌆", if (morning) "Sabah Hava Özeti" else "Akşam Hava Özeti",
                        "Günlük özet bildirimi", first.value as Boolean) { first.custom(second, it) }
                    // The time field appears only while the summary is on. Turning the summary off
                    // hides the field but keeps the stored time in third.
                    if (first.value as Boolean) TimeField(if (morning) "Sabah saati" else "Akşam saati", third, second)
                }
            }
        }
    }
}

/** The critical alerts and their thresholds: rain chance, gusts, cold and heat, storm and frost. */
class ThresholdCardContent(
    private val alerts: MutableState<*>, private val mode: MutableState<*>, private val rainProbability: MutableIntState,
    private val windGust: MutableDoubleState, private val temperatureLow: MutableDoubleState,
    private val temperatureHigh: MutableDoubleState, private val storm: MutableState<*>, private val frost: MutableState<*>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.padding(vertical = 6.dp)) {
            // Every field and switch in this card goes through custom with the same mode, so
            // changing any one of them moves the place off the template.
            SwitchRow("⚡", "Kritik Hava Uyarısı", "Eşikler aşıldığında uyar", alerts.value as Boolean) { alerts.custom(mode, it) }
            // The thresholds and the storm and frost switches show only while critical alerts are
            // on. Turning the alerts off hides them and leaves their values as they were.
            if (alerts.value as Boolean) {
                // Text that is not a whole number, including an empty field, is dropped: the state
                // keeps its last value, which the field then shows again. Numbers are clamped to a
                // percentage, so typing 150 stores 100 and -5 stores 0.
                NumberField("Yağış olasılığı (%)", rainProbability.intValue.toString()) { text ->
                    text.toIntOrNull()?.let { rainProbability.custom(mode, it.coerceIn(0, 100)) }
                }
                // The three decimal thresholds share one loop. Each field shows its Double through
                // toString, so a typed 5 is stored as 5.0 and shown back as "5.0". Text that does
                // not parse leaves the state unchanged, and unlike the rain chance these values
                // are not clamped.
                for ((label, state) in listOf("Rüzgâr hamlesi (km/sa)" to windGust, "Düşük sıcaklık (°C)" to temperatureLow, "Yüksek sıcaklık (°C)" to temperatureHigh)) {
                    NumberField(label, state.doubleValue.toString()) { text -> text.toDoubleOrNull()?.let { state.custom(mode, it) } }
                }
                // Storm and frost have empty subtitles, and their switches also move the place to
                // "custom".
                SwitchRow("💨", "Fırtına Uyarısı", "", storm.value as Boolean) { storm.custom(mode, it) }
                SwitchRow("❄️", "Don Uyarısı", "", frost.value as Boolean) { frost.custom(mode, it) }
            }
        }
    }
}

/** The notice that notifications are off ([ContextContentLambda] of [kind]), as a card's content. */
fun ContextCardContent(context: android.content.Context, kind: Int): Any = ContextContentLambda(context, kind).bridged()

/** The quiet hours' card (kind 2) and the channel chips. */
typealias StateQuadCardContent = DndSettingsContent

/** A chip of the notification types: [kind] picks which of its states the tapped chip turns on or off. */
class OptionChipToggle(
    private val state: MutableState<*>, private val second: MutableState<*>, private val third: MutableState<*>,
    private val fourth: MutableState<*>, private val kind: Int,
) : () -> Unit {
    /**
     * Each tap flips the Boolean in state through put, so the mode is not touched; the state must
     * hold a Boolean.
     */
    override fun invoke() = state.put(!(state.value as Boolean))
}

/** The quiet hours' switch: on or off, and the place leaves the general template. */
class StateToggleAction(private val state: MutableState<*>, private val mode: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    /**
     * The switch's new value is stored as given, and a place still on "default" moves to "custom".
     */
    override fun invoke(checked: Any?) = state.custom(mode, checked)
}

/** The notification types' chip labels. */
object WebMapNode {
    /**
     * Each label is a single lambda created when the object is first used, then shared by every
     * chip that shows it.
     */
    @JvmField val firstChipLabel: @Composable () -> Unit = { Text("🌅 Sabah") }
    @JvmField val secondChipLabel: @Composable () -> Unit = { Text("🌆 Akşam") }
    @JvmField val thirdChipLabel: @Composable () -> Unit = { Text("⚡ Uyarılar") }
    @JvmField val fourthChipLabel: @Composable () -> Unit = { Text("🌧️ Radar") }
}

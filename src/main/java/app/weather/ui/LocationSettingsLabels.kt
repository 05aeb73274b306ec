/*
 * Holds the fixed labels that the location settings show, as composable lambda values, and three
 * small composables for a preset's icon, a named icon and the quota shield's on/off word. The
 * object is created once and shared by every caller.
 */
package app.weather.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.sync.AccountScreenLambdas
import u.erased

/** The labels that LocationSettingsContent's controls show. */
object LocationSettingsLabels {
    val MatrixTab: @Composable () -> Unit = { Text("Tablo") }
    val ChartTab: @Composable () -> Unit = { Text("Grafik") }
    val AccuracyTab: @Composable () -> Unit = { Text("Doğruluk") }
    val TextFieldLabel: @Composable () -> Unit = { Text("Şehir veya yer ara") }
    /**
     * Built once, when the object is first used, from AccountScreenLambdas(27) viewed through
     * erased as a RowScope content lambda.
     */
    val TemplateActionContent: @Composable RowScope.() -> Unit = AccountScreenLambdas(27).erased()
    val DefaultMode: @Composable () -> Unit = { SettingsScreenContent(26)() }
    val CustomMode: @Composable () -> Unit = { SettingsScreenContent(27)() }
}

/** A place icon of the editor's grid. */
@Composable
fun LocationIconPresetContent(preset: LocationIconPreset) {
    Text(preset.icon)
}

/** An icon by its name (NamedIcon). */
@Composable
fun SymbolIcon(name: String) = NamedIcon(name, null, null)

/** Whether the radar quota shield is on. */
@Composable
fun QuotaShieldStatus(state: MutableState<Any?>) {
    // The state must hold a non-null Boolean, or the cast throws. True shows "Açık" and false
    // shows "Kapalı".
    Text(if (state.value as Boolean) "Açık" else "Kapalı")
}

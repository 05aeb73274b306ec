/*
 * First-run setup screen. Every control edits a local draft of DisplayPreferences, and the draft
 * reaches the preference store only when the user finishes. The finish step writes a
 * PreferenceInitializer built from the draft's text size and easy-reading values.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import u.erased

/**
 * The first-run setup, shown while the store's setupCompleted is false: the text size and easy
 * reading. Finishing it stores both with PreferenceInitializer's defaults and setupCompleted, so
 * the store's next value leaves the setup.
 */
@Composable
fun PreferenceSetup() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The draft starts from DisplayPreferences() defaults and lives only in this composition, so
    // leaving the screen without finishing stores nothing.
    val draft = remember { mutableStateOf(DisplayPreferences()) }
    // Controls report a whole new DisplayPreferences, which replaces the draft rather than merging
    // into it.
    val onChange: (DisplayPreferences) -> Unit = { draft.value = it }
    // The write runs in the composition's coroutine scope, so it is cancelled if the screen leaves
    // composition before it completes. The trailing Unit makes onFinish a () -> Unit instead of
    // returning the Job.
    val onFinish = {
        scope.launch {
            displayPreferencesFlow(context).a(p1.h_2(PreferenceInitializer(draft.value.textScale, draft.value.easyReading, null), null))
        }
        Unit
    }
    Surface(Modifier.fillMaxSize()) {
        // The column scrolls, so the finish button stays reachable even when a large text size
        // pushes it below the screen.
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            WeatherContentLambdas(22).erased<@Composable () -> Unit>()()
            WeatherContentLambdas(18).erased<@Composable () -> Unit>()()
            SettingsContent(2, onChange, draft.value).erased<@Composable ColumnScope.() -> Unit>()(this)
            // The switch shows the draft's easyReading, not the stored preference, and its updater
            // starts from the current draft.
            SwitchRow(
                "📖", "Kolay Okuma Modu", "Daha büyük metin boyutu ve sadeleştirilmiş kart düzeni.",
                draft.value.easyReading, SettingsStateUpdater(6, onChange, draft.value),
            )
            AboutListItemContent(0, onFinish).erased<@Composable ColumnScope.() -> Unit>()(this)
        }
    }
}

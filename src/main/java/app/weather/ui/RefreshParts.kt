/*
 * Pieces of the pull-to-refresh forecast list. UiState carries a forecast along with where it came
 * from, and modeLabel turns that mode into banner words. "stale" reads as a stale cache, and any
 * other mode, such as "hit", falls to the plain cache wording. CachedDataBanner shows those words,
 * and ForecastContent ends the list with the source line, any operation under way and one button
 * per action callback.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.WeatherEnvelope
import u.erased

// The parts of the pull-to-refresh forecast list (PullRefreshContent) that no file holds.

/** A screen's [value] with the way it was had: [mode] is the cache state ("hit", "stale", ...) or "offline". */
data class UiState<T>(val value: T?, val mode: String)

/** The words for a [UiState.mode]. */
fun modeLabel(mode: String): String = when (mode) {
    "offline" -> "Çevrimdışı · son indirilen tahmin"
    "stale" -> "Önbellek · eskimiş"
    else -> "Önbellek"
}

/** The banner over a forecast that could not be renewed: why ([statusText]) and where it comes from ([modeLabel]). */
@Composable
fun CachedDataBanner(modifier: Modifier, statusText: String, modeLabel: String) {
    // Both text lines use onErrorContainer over errorContainer, so the banner follows the theme's
    // error colours.
    Surface(modifier, shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.errorContainer) {
        Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("⚠️")
            Column {
                Text(statusText, color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodyMedium)
                Text(modeLabel, color = MaterialTheme.colorScheme.onErrorContainer, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/** An operation of the forecast's foot that is under way, by its [label]. */
data class SummaryFlowState(val label: String)

/**
 * The foot of the forecast list: the sources and times of [envelope] and the ways on, the account
 * ([onAction]), the notification history ([onSecondary]) and the other actions ([onFooter]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LazyItemScope.ForecastContent(
    envelope: WeatherEnvelope?, prefs: DisplayPreferences, unitLabel: String, compact: Boolean, onAction: () -> Unit,
    onContent: (Boolean) -> Unit, onSecondary: () -> Unit, onTertiary: (Boolean) -> Unit, onFooter: () -> Unit,
    flowState: MutableState<SummaryFlowState?>,
) {
    /**
     * With no envelope the foot draws nothing at all, not even the action buttons.
     */
    envelope ?: return
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // this@ForecastContent hands the LazyItemScope receiver, not the Column's, to the footer
        // item.
        forecastFooterItem(envelope)(this@ForecastContent)
        // The label of an operation under way shows only while flowState holds one.
        flowState.value?.let { Text(it.label, color = mutedTextColor(), style = MaterialTheme.typography.labelSmall) }
        FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each pair binds a button kind to its callback in on-screen order: kind 5 runs
            // onAction, 4 runs onSecondary and 6 runs onFooter.
            for ((kind, onClick) in listOf(5 to onAction, 4 to onSecondary, 6 to onFooter)) {
                AboutListItemContent(kind, onClick).erased<@Composable FlowRowScope.() -> Unit>()(this)
            }
        }
    }
}

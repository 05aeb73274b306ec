/*
 * Builds the glossary and sources overlay from a saved query and a saved section. The trimmed
 * query filters the WeatherScales terms, and the section decides whether the sources content or
 * the term list fills the space below the header and the bar. Each term card keeps its own open
 * flag, and opening a card reports the term's key through onSelect. The segmented switch writes
 * the chosen section key, and the shared glossarySections list supplies its labels, keys and
 * button shapes.
 */
package app.weather.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import u.erased

/**
 * The glossary and sources overlay: the header with its search field, the bar that closes it and
 * switches between the glossary and the data sources, then every term of WeatherScales whose
 * title, category or summary holds the query, or the sources. A term's card opens on its toggle,
 * shows its details, scale levels and tip, and reports the term's key to [onSelect].
 */
@Composable
fun TermBrowser(onDismiss: () -> Unit, onSelect: (Any?) -> Unit) {
    // These are saveable, so the query and the section survive configuration changes such as
    // rotation.
    val query = rememberSaveable { mutableStateOf("") }
    val section = rememberSaveable { mutableStateOf(glossarySections.first().second) }
    val words = query.value.trim()
    // Every metric value is cast to MeteorologicalTerm, so a value of another type throws. A term
    // is kept when its title, category or summary contains the query, ignoring case, and an empty
    // query keeps every term.
    val terms = WeatherScales.metricsById.values.map { it as MeteorologicalTerm }.filter { term ->
        words.isEmpty() || listOf(term.title, term.category, term.summary).any { it.contains(words, ignoreCase = true) }
    }
    Column(Modifier.fillMaxSize()) {
        ForecastGlossaryContent(onDismiss, query)
        ForecastGlossaryContent(onDismiss, section, 0)
        // The last section is the sources: its content takes the remaining height, and the early
        // return skips building the term list.
        if (section.value == glossarySections.last().second) {
            Box(Modifier.weight(1f).padding(12.dp)) { WeatherContentLambdas(23).erased<@Composable () -> Unit>()() }
            return@Column
        }
        LazyColumn(
            Modifier.weight(1f),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Keying by term.key keeps each card's open flag with its own term when filtering
            // reorders the list; the keys must be unique or LazyColumn throws.
            items(terms, key = { it.key }) { term ->
                val expanded = remember { mutableStateOf(false) }
                // A term with no scale levels falls back to the theme's primary colour.
                val color = term.scales.firstOrNull()?.color ?: primaryColor()
                Card(colors = CardDefaults.cardColors(containerColor = Color(0xFF1E293B))) {
                    // TermCard returns a composable that is called at once, and the trailing
                    // lambda is its toggle.
                    TermCard(term.scales, color, term.category.uppercase(), term, expanded) {
                        expanded.value = !expanded.value
                        // onSelect fires only when the card opens, not when it closes.
                        if (expanded.value) onSelect(term.key)
                    }()
                }
            }
        }
    }
}

/** The "✕ Kapat" label of the glossary's close button. */
val textButtonContent: @Composable RowScope.() -> Unit = SettingsListItems(2).erased()

/** The back arrow of the glossary's header. */
val backIconContent: @Composable () -> Unit = { SettingsScreenContent(20)() }

/** The hint of the glossary's search field. */
val placeholderContent: @Composable () -> Unit = RadarPanelContent(24).erased()

/**
 * Each pair is a label and a key. The first key is the default section and the last one marks the
 * sources, so the order matters.
 */
private val glossarySections = listOf("📖 Sözlük" to "glossary", "🛡️ Kaynaklar" to "sources")

/** The switch between the glossary and the data sources; [section] holds the one shown. */
fun ForecastGlossaryContentCard(section: MutableState<String>): @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit = {
    glossarySections.forEachIndexed { index, (label, key) ->
        SegmentedButton(
            selected = section.value == key,
            onClick = { section.value = key },
            shape = SegmentedButtonDefaults.itemShape(index, glossarySections.size),
        ) { Text(label, fontSize = 12.sp) }
    }
}

/** The number of scale levels, in the term card's badge. */
@Composable
fun ScaleCountBadge(scales: List<ScaleLevel>, color: Color) {
    // Shows the level count followed by the word seviye, for example "4 seviye".
    Text("${scales.size} seviye", Modifier.padding(horizontal = 8.dp, vertical = 3.dp), color = color, fontSize = 10.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun TermToggleIcon(term: MeteorologicalTerm, color: Color) {
    Text(term.icon, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = color, fontSize = 14.sp)
}

/** An open term: its details, each scale level with its colour, range and meaning, and its tip. */
@Composable
fun TermDetails(scales: List<ScaleLevel>, term: MeteorologicalTerm, color: Color) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(term.details, color = Color(0xFFCBD5E1), fontSize = 12.sp, lineHeight = 16.sp)
        for (level in scales) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // A spacer clipped to a circle and filled with colour draws an 8 dp dot in the
                // level's colour.
                Spacer(Modifier.size(8.dp).clip(CircleShape).background(level.color))
                Text(level.range, color = level.color, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Text(level.label, color = Color(0xFFE2E8F0), fontSize = 12.sp)
            }
        }
        // The tip line appears only when the term has a tip.
        term.tip?.let { Text("💡 $it", color = color, fontSize = 12.sp) }
    }
}

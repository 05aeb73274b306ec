/*
 * Names the theme's colour roles for the screens, reading MaterialTheme.colorScheme so each value
 * follows the current scheme; only the rain colour and the chart colours are fixed.
 * WeatherComposables gives callers that hold a Composer and a changed value direct entry points,
 * forwarding to the composables and colour helpers. ChartColors picks a chart colour by how bright
 * the background is.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.ComparisonData

// The theme's colours under the roles the screens name them by.

@Composable
fun primaryColor(): Color = MaterialTheme.colorScheme.primary

/**
 * This is the same role as primaryColor under a second name.
 */
@Composable
fun getPrimaryColor(): Color = MaterialTheme.colorScheme.primary

@Composable
fun accentColor(): Color = MaterialTheme.colorScheme.secondary

@Composable
fun secondaryTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

/**
 * This is onSurfaceVariant at 75 percent opacity.
 */
@Composable
fun mutedTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f)

@Composable
fun labelColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

@Composable
fun valueColor(): Color = MaterialTheme.colorScheme.onSurface

@Composable
fun textColor(): Color = MaterialTheme.colorScheme.onSurface

/** The colour of precipitation figures. */
@Composable
fun rainColor(): Color = Color(0xFF38BDF8)

@Composable
fun badgeTextColor(): Color = MaterialTheme.colorScheme.onPrimaryContainer

/**
 * Groups entry points that take the Composer as an argument instead of being called from a
 * composable body.
 */
object WeatherComposables {
    /** The theme's primary colour, packed, for code that holds the composer. */
    @JvmStatic
    fun getPrimaryColor(composer: Composer): Long = (composer.l(G.s0_2.a) as ColorScheme).a

    /** Sets the flag [state] to [value]. */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        // This is a plain write, so non-composable click handlers can call it.
        state.value = value
    }

    /**
     * Returns onSurfaceVariant, the same role that secondaryTextColor and labelColor return.
     */
    @Composable
    fun getSurfaceColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

    /** The labels of the forecast's two way-out buttons: the radar map and the model comparison. */
    @JvmField
    val firstButtonContent: @Composable RowScope.() -> Unit = { Text("📡 Radar") }

    @JvmField
    val secondButtonContent: @Composable RowScope.() -> Unit = { Text("📊 Modeller") }

    // The settings cards' colours and rows, called from their decompiled bodies.
    @JvmStatic fun secondaryColor(composer: androidx.compose.runtime.Composer): Long = getSecondaryColor(composer)
    /**
     * Forwards to getTertiaryColor under the card name.
     */
    @JvmStatic fun cardColor(composer: androidx.compose.runtime.Composer): Long = getTertiaryColor(composer)
    /**
     * Passes 0.75, the same factor the composable mutedTextColor uses as opacity, together with
     * getSurfaceColor(composer) to d0.r_2.c.
     */
    @JvmStatic fun mutedTextColor(composer: androidx.compose.runtime.Composer): Long = d0.r_2.c(0.75f, getSurfaceColor(composer))
    /**
     * Runs SwitchRow through the caller's composer, so a caller that is not composable can place
     * the row.
     */
    @JvmStatic fun renderSwitchRow(icon: String, title: String, description: String, checked: Boolean, onChange: (Boolean) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.compose { SwitchRow(icon, title, description, checked, onChange) }
    /**
     * Help cards are drawn as content cards through renderContentCard.
     */
    @JvmStatic fun HelpButton(content: Any, composer: androidx.compose.runtime.Composer, changed: Int) = renderContentCard(content, composer, changed)
    /**
     * Forwards to OptionRow, passing the label, selection, click handler, description and font
     * size along with the caller's composer, changed and default values.
     */
    @JvmStatic fun renderLabeledValue(label: String, selected: Boolean, onClick: () -> Unit, description: String?, fontSize: Long, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        OptionRow(label, selected, onClick, description, fontSize, null, composer, changed, default)

    /**
     * The call names the package function in full, because an unqualified SettingsScreen would
     * resolve to this member and call itself.
     */
    @Composable
    @JvmStatic
    fun SettingsScreen(
        settings: DisplayPreferences, status: com.ixnenor.shared.SystemStatusEnvelope?, places: List<com.ixnenor.shared.Place>, onPlaceChange: (com.ixnenor.shared.Place) -> Unit,
        onBack: () -> Unit, onMessage: (Any?) -> Unit, onRetry: () -> Unit, onOpenSources: () -> Unit,
    ) = app.weather.ui.SettingsScreen(settings, status, places, onPlaceChange, onBack, onMessage, onRetry, onOpenSources)

    /** One hour of the model comparison ([hourSummaryCard]), under the names HourlyForecastContent passes. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun HourlyForecastSection(
        dateTime: String, data: ComparisonData, extra: List<Any?>, values: Map<Any?, Any?>, text: List<String>, times: Int,
        extra2: (Int) -> Unit, offset: Int,
    ) = hourSummaryCard(
        dateTime, data, extra as List<String>, values as Map<String, Map<String, Map<String, Double?>>>, text, times, extra2, offset,
    )

    /** A label with its value beside it. */
    @JvmStatic
    @Composable
    fun RadarStatusBadge(label: String, value: String) {
        // The label uses the muted variant colour and the value is bold; both are 12 sp and sit 6
        // dp apart.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            Text(value, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** The chart colour that reads on the theme's background. */
object ChartColors {
    /**
     * A luminance above 0.5 means a light background and picks 0xFF0369A1. For example, a white
     * background scores 1.0 and gets that colour, while a black one scores 0.0 and gets
     * 0xFF38BDF8.
     */
    @Composable
    fun forTheme(): Color = if (MaterialTheme.colorScheme.background.luminance() > 0.5f) Color(0xFF0369A1) else Color(0xFF38BDF8)
}

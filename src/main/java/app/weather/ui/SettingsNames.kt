// Names the settings, glossary and about screens call that no other file defines, or defines under
// other names: the setting callbacks' lambda classes, the screens' labels, colours and
// small composables, and Composer members under the names of the made-up packages. Functions
// taking a Composer are called from the decompiled lambda bodies; they run a composable with it.
package app.weather.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import u.erased

/** Runs [content] with the caller's composer, as a composable lambda body does. */
internal fun Composer.compose(content: @Composable () -> Unit) {
    // The composable lambda is invoked in its compiled (Composer, Int) shape with the receiver
    // composer and a fixed changed value of 1, so it draws inside the caller's current group.
    content.erased<(Composer, Int) -> Unit>()(this, 1)
}

// Composer members under the names the made-up packages' files call them by.
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = P(flags, parametersChanged)

/**
 * endGroup and end forward to the same member with the same argument, so the two behave
 * identically.
 */
fun Composer.endGroup(node: Boolean) = q(node)

fun Composer.end(node: Boolean) = q(node)

/**
 * Both names read the same property: the composition locals in scope at the composer's current
 * position.
 */
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/**
 * changed compares the value with the one the composer stored at this slot, stores the new one and
 * returns true when they differ; the Int and Double overloads avoid boxing.
 */
fun Composer.changedInt(value: Int): Boolean = changed(value)

fun Composer.changedDouble(value: Double): Boolean = changed(value)

/**
 * Any object may be passed in, but one that is not a CompositionLocal fails the cast with a
 * ClassCastException.
 */
@OptIn(InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
fun Composer.consume(local: Any): Any? = consume(local as CompositionLocal<Any?>)

// Pair's and Alignment's members under the names the minified Kotlin code reads them by.
val <A> Pair<A, *>.d: A get() = first
/**
 * For themeOptions' nested pairs, e gives the label pair, so e.d is the label and e.e the
 * description.
 */
val <B> Pair<*, B>.e: B get() = second
/**
 * Every read returns the same CenterHorizontally alignment.
 */
val Alignment.Companion.n: Alignment.Horizontal get() = Alignment.CenterHorizontally

// The theme's text styles and colours under the names the settings and about screens read.
val Typography.titleStyle: TextStyle get() = titleSmall
/**
 * captionStyle and caption both return bodySmall, so they always give the same style.
 */
val Typography.captionStyle: TextStyle get() = bodySmall
val Typography.labelStyle: TextStyle get() = labelSmall
val Typography.bodyStyle: TextStyle get() = bodyMedium
val Typography.caption: TextStyle get() = bodySmall
val Typography.screenTitle: TextStyle get() = headlineSmall
val Typography.sectionTitle: TextStyle get() = titleMedium
val ColorScheme.mutedText: Color get() = onSurfaceVariant
val ColorScheme.container: Color get() = primaryContainer

/**
 * Reads a composition local through consume and casts it to ColorScheme, so the colour getters
 * below see the scheme in scope at the caller's position; a value of another type fails the cast.
 */
private fun Composer.scheme() = consume(G.s0_2.a as Any) as ColorScheme

// Colour roles as packed values: primary, dividers, cards, muted text.
fun getPrimaryColor(composer: Composer): Long = composer.scheme().a

/**
 * These return a packed colour as a Long; LegendChipContent rebuilds such a value with
 * Color(value.toULong()).
 */
fun getSecondaryColor(composer: Composer): Long = composer.scheme().B

/**
 * cardContainerColor reads the same scheme member as this, and both secondaryTextColor functions
 * read the same member as getSurfaceColor, so each pair always returns the same colour.
 */
fun getTertiaryColor(composer: Composer): Long = composer.scheme().r

fun getSurfaceColor(composer: Composer): Long = composer.scheme().s

/**
 * This overload takes no composer and returns a Color, so a call with no arguments in composable
 * code resolves here; it gives surfaceVariant, the same colour SettingsCard uses as its container.
 */
@Composable
fun getTertiaryColor(): Color = MaterialTheme.colorScheme.surfaceVariant

/**
 * JVM-static forwarders, so Java callers reach the top-level colour functions as members of this
 * object; listItemCard shows ForecastLoading whatever the variant.
 */
object WeatherCardsKt {
    @JvmStatic fun getPrimaryColor(composer: Composer): Long = app.weather.ui.getPrimaryColor(composer)
    @JvmStatic fun getSecondaryColor(composer: Composer): Long = app.weather.ui.getSecondaryColor(composer)
    @JvmStatic fun getTertiaryColor(composer: Composer): Long = app.weather.ui.getTertiaryColor(composer)
    @JvmStatic fun getSurfaceColor(composer: Composer): Long = app.weather.ui.getSurfaceColor(composer)
    @JvmStatic fun secondaryTextColor(composer: Composer): Long = composer.scheme().s

    /** A list's placeholder item while it loads. */
    @JvmStatic
    fun listItemCard(variant: Int, composer: Composer) = composer.compose { ForecastLoading() }
}

object ThemeColors {
    @JvmStatic fun cardContainerColor(composer: Composer): Long = composer.scheme().r
    @JvmStatic fun secondaryTextColor(composer: Composer): Long = composer.scheme().s
    @JvmStatic fun accentColor(composer: Composer): Long = composer.scheme().f
}

/** The settings' button labels. */
object SettingsComponents {
    /**
     * Each label is a SettingsListItems of the given kind, cast to a RowScope composable so it can
     * serve as a button's content.
     */
    @JvmField val primaryButtonContent: @Composable RowScope.() -> Unit = SettingsListItems(29).erased()
    @JvmField val secondaryButtonContent: @Composable RowScope.() -> Unit = SettingsListItems(28).erased()
}

/** The unit choices' chip labels. */
object SettingsLabels {
    /**
     * Held as Any; each caller casts a label to the composable shape it needs, and the kind passed
     * to WeatherContentLambdas picks which unit's label it is.
     */
    @JvmField val celsiusLabel: Any = WeatherContentLambdas(4)
    @JvmField val fahrenheitLabel: Any = WeatherContentLambdas(6)
    @JvmField val kmhLabel: Any = WeatherContentLambdas(7)
    @JvmField val msLabel: Any = WeatherContentLambdas(8)
    @JvmField val knotsLabel: Any = WeatherContentLambdas(9)
    @JvmField val mphLabel: Any = WeatherContentLambdas(10)
    @JvmField val mmLabel: Any = WeatherContentLambdas(11)
    @JvmField val inchLabel: Any = WeatherContentLambdas(12)
    @JvmField val hpaLabel: Any = WeatherContentLambdas(13)
    @JvmField val mmhgLabel: Any = WeatherContentLambdas(14)
}

/** The settings the settings cards edit. */
typealias SettingsState = DisplayPreferences

// One lambda class per callback shape, under the names the cards call them by.
typealias SettingsSwitchHandler = SettingsStateUpdater
/**
 * All three switch aliases name one class, so switch and toggle callbacks share one constructor
 * and its behaviour.
 */
typealias SettingsToggle = SettingsStateUpdater
typealias SettingsToggleHandler = SettingsStateUpdater
typealias SettingsClickHandler = ActionCallback
typealias UnitOptionHandler = NavigationAction
typealias OptionLabelContent = UnitFormatLambda

/** A String setting's choice: kind 0 the forecast model, 1 the morning and 2 the evening summary time. */
class StateUpdater(
    private val value: String,
    private val update: (DisplayPreferences) -> Unit,
    private val settings: DisplayPreferences,
    private val kind: Int,
) : () -> Unit {
    /**
     * The copy starts from the settings captured when this object was built and replaces one
     * field. Kinds other than 0 and 1 set eveningTime: for example kind 2 with value "20:00"
     * passes settings.copy(eveningTime = "20:00") to update.
     */
    override fun invoke() = update(
        when (kind) {
            0 -> settings.copy(primaryModel = value)
            1 -> settings.copy(morningTime = value)
            else -> settings.copy(eveningTime = value)
        }
    )
}

/** A temperature legend chip's label. */
class LegendChipContent(private val kind: Int, private val color: Long, private val label: String) : (Composer, Int) -> Unit {
    /**
     * toULong keeps the packed bits, so Color(ULong) rebuilds exactly the colour the Long encodes.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Text(label, Modifier.padding(horizontal = 4.dp, vertical = 1.dp), color = Color(color.toULong()), fontSize = 10.sp)
    }
}

@Composable
private fun SettingsCard(content: @Composable ColumnScope.() -> Unit) {
    // The surfaceVariant container sets the settings cards apart from the screen's background.
    Card(Modifier.fillMaxWidth(), RoundedCornerShape(16.dp), CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant), content = content)
}

/** A choice of a list: its radio button, label and description; the row selects it. */
@Composable
private fun ChoiceRow(label: String, selected: Boolean, onClick: () -> Unit, description: String?, fontSize: Long, fontWeight: FontWeight?) {
    // Both the whole row and its radio button call onClick, so tapping either one selects the
    // choice.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Column(Modifier.weight(1f)) {
            Text(label, fontSize = C2.a_2.textUnit(fontSize), fontWeight = fontWeight)
            // A null description shows the label alone.
            description?.let { Text(it, color = mutedTextColor(), style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** A setting's switch row: icon, title and description, the switch at the end. */
@Composable
fun SwitchRow(icon: String, title: String, description: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(icon, fontSize = 20.sp)
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            Text(description, color = mutedTextColor(), style = MaterialTheme.typography.bodySmall)
        }
        // Only the switch reacts to taps; onChange receives the new checked value.
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** The card around a list of choices. */
fun renderContentCard(content: Any, composer: Composer, changed: Int) = composer.compose { SettingsCard(content.erased()) }

/**
 * Lets a caller that passes its composer explicitly draw a ChoiceRow in that composer's group.
 */
fun OptionRow(label: String, selected: Boolean, onClick: () -> Unit, description: String?, fontSize: Long, fontWeight: FontWeight?, composer: Composer, changed: Int, default: Int) =
    composer.compose { ChoiceRow(label, selected, onClick, description, fontSize, fontWeight) }

/** One source of the data sources list: what it gives, who gives it, and how. */
fun DetailCard(title: String, provider: String, description: String, composer: Composer, changed: Int) = composer.compose {
    // The provider sits beside the title in the primary colour; the description goes on its own
    // line below.
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            Text(provider, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
        }
        Text(description, color = mutedTextColor(), style = MaterialTheme.typography.bodySmall)
    }
}

/** The app's name as its title. */
fun AppTitle(fontSize: Long, fontWeight: FontWeight?, color: Long, modifier: Modifier?, composer: Composer, changed: Int, default: Int) = composer.compose {
    // If bit 4 of default is set, the colour argument is not used and Unspecified lets Text take
    // its colour from the style: default 4 gives the style's colour, while default 0 uses
    // Color(color.toULong()). A null modifier becomes the empty Modifier.
    Text("IxneNor", modifier ?: Modifier, color = if (default and 4 != 0) Color.Unspecified else Color(color.toULong()), fontSize = C2.a_2.textUnit(fontSize), fontWeight = fontWeight)
}

/** An action's label with its icon, by the icon's key (NamedIcon). */
fun IconLabel(icon: String, modifier: Modifier?, text: String, composer: Composer, changed: Int, default: Int) = composer.compose {
    Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        // Both trailing arguments are passed as null.
        NamedIcon(icon, null, null)
        Text(text)
    }
}

// The about screen's parts: the version badge, the app's header and the transparency note.
val emptyContent: Any = WeatherContentLambdas(21)
val surfaceContent: Any = WeatherContentLambdas(22)
/**
 * Unlike the two above, this is typed as ColumnScope content; it casts kind 29 to a composable
 * with no receiver and calls it, so the column scope is not passed on.
 */
val alertStyle: @Composable ColumnScope.() -> Unit = { WeatherContentLambdas(29).erased<@Composable () -> Unit>()() }

/** A section's title. */
@Composable
fun SectionTitle(title: String) {
    // The top padding puts space between the title and the section above it.
    Text(title, Modifier.padding(top = 8.dp), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
}

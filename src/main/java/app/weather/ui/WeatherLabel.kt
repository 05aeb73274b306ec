/*
 * Renders one text string in a style picked by an integer type, so one class can stand in for many
 * different label composables. Most branches are a single Text call that differ only in size,
 * padding, color, weight and line handling, while a few add a prefix, stack a symbol over the
 * text, or hand off to SectionTitle. The secondary constructor always sets type 11. The
 * two-argument invoke casts its first argument to Composer, runs the composable invoke through it,
 * and returns Unit.
 */
package app.weather.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * type is read only inside invoke, so it can't change between recompositions of the same instance.
 */
class WeatherLabel(
    val text: String,
    val type: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : @Composable () -> Unit {

    // Restarts SectionTitle; the flags argument is not used.
    constructor(text: String, @Suppress("UNUSED_PARAMETER") flags: Int) : this(text, 11, 0)

    /** The label as a composable lambda's compiled form, which Compose does not bridge for a class. */
    operator fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as androidx.compose.runtime.Composer).compose { this() }
        return Unit
    }

    @Composable
    override fun invoke() {
        // Types outside 0..22 fall to the else branch.
        when (type) {
            // Pads 12dp on every side and uses the foreground color meant for error containers.
            0 -> Text(
                text = text,
                modifier = Modifier.padding(12.dp),
                style = MaterialTheme.typography.k,
                color = MaterialTheme.colorScheme.onErrorContainer
            )
            1 -> Text(
                text = text,
                fontSize = 11.sp
            )
            // Prefixes an info emoji, so the text "Rüzgar" shows as "ℹ️ Rüzgar".
            2 -> Text(
                text = "ℹ️ $text",
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
            )
            // Types 3, 4, 7, 10, 12, 13 and 14 all give the same plain 12sp text.
            3 -> Text(
                text = text,
                fontSize = 12.sp
            )
            4 -> Text(
                text = text,
                fontSize = 12.sp
            )
            // Types 5, 8 and 19 pass only the text, so size and color come from the surrounding
            // default text style.
            5 -> Text(text = text)
            // Puts a fixed Turkish sunlight caption in front of the value.
            6 -> Text(
                text = "Güneş Işığı: $text",
                fontSize = 11.sp,
                color = getPrimaryColor(),
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                fontWeight = FontWeight.SemiBold
            )
            7 -> Text(
                text = text,
                fontSize = 12.sp
            )
            8 -> Text(text = text)
            // softWrap false stops soft line breaks, so long text runs past the edge instead of
            // wrapping.
            9 -> Text(
                text = text,
                style = MaterialTheme.typography.o,
                color = getPrimaryColor(),
                fontWeight = FontWeight.SemiBold,
                softWrap = false,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
            )
            10 -> Text(
                text = text,
                fontSize = 12.sp
            )
            // The only branch that doesn't call Text directly.
            11 -> SectionTitle(title = text)
            12 -> Text(text = text, fontSize = 12.sp)
            13 -> Text(
                text = text,
                fontSize = 12.sp
            )
            14 -> Text(
                text = text,
                fontSize = 12.sp
            )
            // maxLines 1 on top of softWrap false also cuts off anything after an explicit newline
            // in the text.
            15 -> Text(
                text = text,
                fontSize = 11.sp,
                color = getPrimaryColor(),
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp),
                fontWeight = FontWeight.SemiBold,
                softWrap = false,
                maxLines = 1
            )
            16 -> Text(
                text = text,
                fontSize = 11.5.sp,
                color = getPrimaryColor(),
                modifier = Modifier.padding(horizontal = 7.dp, vertical = 4.dp),
                fontWeight = FontWeight.Medium
            )
            // Prefixes a light-bulb emoji and uses the normal surface foreground color at medium
            // weight.
            17 -> Text(
                "💡 $text",
                fontSize   = 12.sp,
                color      = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                modifier   = Modifier.padding(horizontal = 8.dp, vertical = 5.dp)
            )
            18 -> Text(
                text  = text,
                style = MaterialTheme.typography.m,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
            )
            19 -> Text(
                text = text
            )
            // Types 20 and 21 stack a symbol above the message. 20 shows a red cross and 21 a
            // green check, and both use fixed ARGB colors that don't follow the theme.
            20 -> Column(
                modifier = Modifier.padding(12.dp),
                horizontalAlignment = Alignment.n
            ) {
                Text(
                    "✕ ",
                    color = Color(0xFFEF4444),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = text,
                    color = Color(0xFFEF4444),
                    fontSize = 13.sp
                )
            }
            21 -> Column(
                modifier = Modifier.padding(12.dp),
                horizontalAlignment = Alignment.n
            ) {
                Text(
                    "✓ ",
                    color = Color(0xFF22C55E),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = text,
                    color = Color(0xFF22C55E),
                    fontSize = 13.sp
                )
            }
            22 -> Text(
                text = text,
                fontSize = 12.sp,
                softWrap = false,
                maxLines = 1
            )
            else -> Text(
                text = text,
                fontSize = 12.sp,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}

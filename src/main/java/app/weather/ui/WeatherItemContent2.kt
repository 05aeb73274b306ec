/*
 * Draws one label in a style chosen by an integer case index. The branches cover tinted full-width
 * surfaces, bordered surfaces, error-colored or bold text, a notifications header, and text with
 * semantics properties attached. A single composable class is reused for many label styles, and
 * the index alone picks the layout.
 */
package app.weather.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import u.erased

class WeatherItemContent2(
    private val label: String,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Indices 0 to 16 each have their own branch, and any other value draws plain text.
        // Several indices draw the same thing: 5, 6, 8 and 16 give error-colored text, while 7 and
        // 15 give plain text. Changing one of them does not affect the others.
        when (caseIndex) {
            // Cases 0 and 1 fill the full width and differ in corner size, container color and the
            // TextLambda variant drawn inside.
            0 -> Surface(
                    modifier = Modifier.fillMaxWidth(1f),
                    shape = y.e_2.a(12),
                    color = MaterialTheme.colorScheme.errorContainer,
                    content = TextLambda(label, 0, 0.toByte()))
            1 -> Surface(
                    modifier = Modifier.fillMaxWidth(1f),
                    shape = y.e_2.a(10),
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f),
                    content = TextLambda(label, 2, 0.toByte()))
            // Shows the notifications info line, an 8-unit spacer, then the label after a fixed
            // prefix.
            2 -> {
                FormComponents.infoText("notifications", null, null)
                Spacer(d_2.r(8))
                Text("Bildirimler · $label", style = MaterialTheme.typography.m)
            }
            3 -> SectionTitle(label)
            // The bold 13sp label in the primary color has 8dp of top padding to separate it from
            // content above.
            4 -> Text(label, modifier = Modifier.padding(top = 8.dp), color = getPrimaryColor(), fontSize = 13.sp, fontWeight = FontWeight.Bold)
            5 -> Text(label, color = MaterialTheme.colorScheme.error)
            6 -> Text(label, color = MaterialTheme.colorScheme.error)
            7 -> Text(label)
            8 -> Text(label, color = MaterialTheme.colorScheme.error)
            // The semantics lambda is remembered, so the same instance is kept across
            // recompositions of this branch. Cases 9, 10 and 11 pass it different numeric
            // arguments.
            9 -> Text(label, modifier = Modifier.semantics(mergeDescendants = false, properties = remember { MixedActionLambda(21) }.erased()), color = MaterialTheme.colorScheme.error)
            10 -> Text(label, modifier = Modifier.semantics(mergeDescendants = false, properties = remember { MixedActionLambda(20) }.erased()))
            11 -> Text(label, modifier = Modifier.semantics(mergeDescendants = false, properties = remember { MixedActionLambda(18) }.erased()))
            12 -> Text(label, style = MaterialTheme.typography.m)
            // Cases 13 and 14 are not full width. Each pairs a fixed fill color with a 1dp border
            // in a fixed color and uses its own TextLambda variant.
            13 -> Surface(
                    shape = y.e_2.a(12),
                    color = Color(572704094),
                    border = BorderStroke(1.dp, Color(4280468830L)),
                    content = TextLambda(label, 21, 0.toByte()))
            14 -> Surface(
                    shape = y.e_2.a(12),
                    color = Color(586105924),
                    border = BorderStroke(1.dp, Color(4293870660L)),
                    content = TextLambda(label, 20, 0.toByte()))
            15 -> Text(label)
            16 -> Text(label, color = MaterialTheme.colorScheme.error)
            else -> Text(label)
        }
    }
}

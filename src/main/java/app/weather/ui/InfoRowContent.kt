/*
 * A composable lambda object that draws an information tile from four strings, with the layout
 * picked by kind. Kind 0 builds its own row: a large title beside a column of value, unit and hint
 * text. Kind 1 passes the strings to DaylightCard, and any other kind passes them to
 * LabeledValueCard. invoke ignores its composer and changed arguments; everything it draws comes
 * from the constructor fields.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class InfoRowContent : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The four-string constructor always gives kind 0; the six-argument one lets the caller
        // choose.
        when (kind) {
            0 -> Row(
                Modifier.padding(10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(title, fontSize = 20.sp)
                // weight(1f) gives the column whatever width the title leaves, so the texts inside
                // it, not the title, give way on narrow rows.
                Column(Modifier.weight(1f)) {
                    Text(
                        value,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 9.sp,
                        fontWeight = K0.k_2.j
                    )
                    // maxLines = 1 keeps the unit on a single line even when the column is narrow.
                    Text(
                        unit,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 12.sp,
                        fontWeight = K0.k_2.j,
                        maxLines = 1
                    )
                    Text(
                        hint,
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 11.sp,
                        fontWeight = K0.k_2.i
                    )
                }
            }
            // All four strings go to the card in the same order they were given.
            1 -> DaylightCard(title, value, unit, hint)
            else -> LabeledValueCard(title, value, unit, hint)
        }
    }

    constructor(title: String, value: String, unit: String, hint: String) {
        kind = 0
        this.title = title
        this.value = value
        this.unit = unit
        this.hint = hint
    }

    // The changed argument is not used.
    constructor(title: String, value: String, unit: String, hint: String, changed: Int, kind: Int) {
        // kind is stored as given, so any value except 0 or 1, such as 2, falls through to
        // LabeledValueCard.
        this.kind = kind
        this.title = title
        this.value = value
        this.unit = unit
        this.hint = hint
    }

    private val kind: Int
    private val title: String
    private val value: String
    private val unit: String
    private val hint: String
}

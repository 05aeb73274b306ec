/*
 * Puts two kinds of weather section behind one composable object: a plain label-and-title block,
 * or a section drawn by sectionContent from a weather envelope. Each public constructor fixes a
 * mode number and stores its values in untyped fields. Invoke switches on that mode and casts the
 * fields back, which works because only these constructors can reach the private primary one.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.WeatherEnvelope

/**
 * In mode 0, content and extra hold strings. In mode 1, they hold the envelope and the selection
 * callback.
 */
private class WeatherSectionContent private constructor(
    private val mode: Int,
    private val content: Any,
    private val showInfo: Boolean,
    private val extra: Any,
) : @Composable () -> Unit {
    constructor(envelope: WeatherEnvelope, showInfo: Boolean, onSelect: (String) -> Unit, changed: Int) : this(
        1,
        envelope,
        showInfo,
        onSelect
    )

    /**
     * The status given here is drawn as the small label, and the role as the bold line under it.
     */
    constructor(role: String, status: String, showInfo: Boolean) : this(
        0,
        role,
        showInfo,
        status
    )

    @Composable
    override fun invoke() {
        // Any mode other than 0 falls to the envelope branch.
        when (mode) {
            0 -> {
                Column(Modifier.padding(horizontal = 14.dp, vertical = 10.dp)) {
                    // SpaceEvenly spreads the label and the optional info mark evenly across the
                    // full width.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            extra as String,
                            style = MaterialTheme.typography.bodyMedium,
                            color = secondaryTextColor()
                        )
                        if (showInfo) {
                            Text("ℹ", color = accentColor().copy(alpha = 0.8f), fontSize = 10.sp)
                        }
                    }
                    Text(content as String, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                }
            }

            else -> sectionContent(
                content as WeatherEnvelope,
                showInfo,
                @Suppress("UNCHECKED_CAST") (extra as (String) -> Unit)
            )
        }
    }
}

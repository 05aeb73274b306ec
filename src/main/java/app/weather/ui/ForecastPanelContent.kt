/*
 * Fills an animated-visibility region with a forecast panel. The `header` label sits in a dark,
 * translucent rounded surface at the top. Below it come hourly rows built from `g0` applied to
 * `hours`, each preceded by a thin divider tinted with `color`. Each row pairs a larger leading
 * text with a bold white mode line and a muted forecast line.
 */
package app.weather.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class ForecastPanelContent(
    private val hours: List<ForecastLabel>,
    private val header: ForecastLabel,
    private val color: androidx.compose.ui.graphics.Color
) : @Composable (androidx.compose.animation.AnimatedVisibilityScope.(androidx.compose.runtime.Composer, Int) -> Unit) {
    @Composable
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        Column(
            modifier = androidx.compose.ui.Modifier.padding(top = 4.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Surface(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                color = androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.35f)
            ) {
                ForecastHeader(header)
            }
            // Rows appear only when `hours` has more than one entry; with zero or one, the panel
            // shows just the header surface.
            if (hours.size > 1) {
                // A divider is drawn above every row, so n rows give n dividers, with one directly
                // under the header and none after the last row.
                composer.startReplaceableGroup(1480941984)
                (t3.l_2.g0(hours) as List<ForecastLabel>).forEach { label ->
                    HorizontalDivider(
                        thickness = 0.8.dp,
                        color = color.copy(alpha = 0.3f)
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // No colour is given here, so this text takes the surrounding content
                        // colour, unlike the explicitly coloured lines beside it.
                        Text(
                            text = label.text,
                            fontSize = 16.sp,
                        )
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = label.mode,
                                color = androidx.compose.ui.graphics.Color.White,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // The forecast line uses a fixed slate colour rather than a theme
                            // colour, so it stays muted against the dark panel.
                            Text(
                                text = label.forecast,
                                fontSize = 11.sp,
                                color = androidx.compose.ui.graphics.Color(0xFFCBD5E1)
                            )
                        }
                    }
                }
                composer.endReplaceableGroup()
            } else {
                // The empty branch still opens and closes its own group, so each branch of the
                // `if` occupies a distinct group in the composition.
                composer.startReplaceableGroup(1467723584)
                composer.endReplaceableGroup()
            }
        }
    }
}

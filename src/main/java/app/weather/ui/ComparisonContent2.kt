/*
 * Lays out the multi-model comparison screen: a header with the model's title, a mode badge and
 * three action buttons, then a summary panel, the comparison chart and, when list has more than
 * one entry, a slider that picks the selected index. kind 0 wraps the screen in a full-size
 * surface padded for the system bars and then renders itself again with kind 1, so any other kind
 * draws the bare column. Selection is not stored here: the slider reports through callback, and
 * the caller must pass the new selectedIndex back in for the chart and slider to move.
 */
package app.weather.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.ComparisonData
import kotlin.math.roundToInt
import u.erased

internal class ComparisonContent2(
    val data: ComparisonData,
    val map: Map<String, Map<String, Double?>>,
    val list: List<String>,
    val latitude: Double,
    val longitude: Double,
    val selectedIndex: Int,
    val callback: (Int) -> Unit,
    val locationName: String,
    val model: ComparisonModel,
    val enabled: Boolean,
    val activity: Activity?,
    val context: Context,
    val detail: String,
    val onClick: () -> Unit,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            Surface(
                modifier = Modifier.fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface)
                    .systemBarsPadding(),
                color = MaterialTheme.colorScheme.surface
            ) {
                // Every argument is forwarded unchanged except kind, which is set to 1 so the
                // recursion stops after one level.
                ComparisonContent2(
                    data, map, list, latitude, longitude, selectedIndex, callback, locationName, model,
                    enabled, activity, context, detail, onClick, 1
                )()
            }
        } else {
            Column(
                Modifier.fillMaxSize().padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weighted children are measured after the button row, so the title takes at
                    // most the leftover width and, with fill = false, no more than it needs.
                    Column(Modifier.weight(1f, fill = false)) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                "${model.emoji} ${model.label} (${model.unit})",
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleMedium
                            )
                            Surface(
                                shape = RoundedCornerShape(6.dp),
                                color = MaterialTheme.colorScheme.primaryContainer
                            ) {
                                LabelContent(0, enabled)()
                            }
                        }
                        Text(
                            "$locationName · Çoklu Meteorolojik Model Karşılaştırması",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OutlinedButton(
                            onClick = remember(enabled, activity) { { toggleComparisonMode(enabled, activity) } },
                            contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp)
                        ) {
                            ToggleButtonLabel(0, enabled)
                        }
                        Button(
                            content = SettingsListItems(1).erased(),
                            onClick = remember(
                                context, locationName, model, data, map, list, latitude, longitude, detail
                            ) {
                                {
                                    ChartShareAction(
                                        context, locationName, model, data, map, list, latitude, longitude, detail
                                    )()
                                }
                            },
                            contentPadding = PaddingValues(10.dp, 4.dp, 10.dp, 4.dp)
                        )
                        // Taps go straight to the caller's onClick, with no remembered wrapper.
                        FilledTonalButton(
                            onClick = onClick,
                            contentPadding = PaddingValues(10.dp, 4.dp, 10.dp, 4.dp),
                            content = SettingsListItems(2).erased()
                        )
                    }
                }
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                ) {
                    // The panel gets the same detail, data, map and model as the share action, so
                    // the summary matches what is shared.
                    WeatherComposable(detail, data, map, model, 2)()
                }
                comparisonChart(
                    Modifier.fillMaxWidth().weight(1f),
                    data, map, list, latitude, longitude, selectedIndex, callback
                )
                // With a single entry the range would collapse to 0..0, so the slider is hidden.
                if (list.size > 1) {
                    // The slider moves continuously and its value is rounded to the nearest index,
                    // e.g. with five entries the range is 0..4 and a drag to 2.6 reports 3.
                    Slider(
                        value = selectedIndex.toFloat(),
                        onValueChange = remember(callback) { { callback(it.roundToInt()) } },
                        modifier = Modifier.fillMaxWidth(),
                        valueRange = 0f..list.lastIndex.toFloat()
                    )
                }
            }
        }
    }
}

/*
 * Draws one small piece of location settings UI, chosen once by the constructor's index, and reads
 * or writes the single MutableState it was given. Each branch casts state.value to the type it
 * expects: a nullable String for the selection branches, Boolean for flag branches, a non-null
 * String for the text field and LocationSyncState for the pending count. The caller must therefore
 * pair each index with a state of the matching type, or the cast throws when composing. Click and
 * edit handlers write straight back into the same state, so any composable reading it recomposes
 * with the new value.
 */
package app.weather.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnenor.shared.LocationSyncState

/**
 * Location settings content lambdas, selected by [index].
 */
@OptIn(ExperimentalMaterial3Api::class)
class LocationSettingsContent(
    private val state: MutableState<Any?>,
    private val index: Int,
) {

    /**
     * Draws into the caller's layout. Only index 0 uses scope, casting it to
     * SingleChoiceSegmentedButtonRowScope, so that branch must be invoked from inside a
     * single-choice segmented button row; every other branch ignores scope.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        // Any index not matched below, negative ones included, falls through to the else branch.
        when (index) {
            // Three segments share one String state, and each is selected when the state equals
            // its own key. A null or unknown value leaves none selected, while a non-String value
            // throws at the cast.
            0 -> with(scope as SingleChoiceSegmentedButtonRowScope) {
                // itemShape(index, count) takes the position and a total of 3, so each segment
                // gets the corner shape for its slot; adding a segment means raising every count
                // to match.
                SegmentedButton(
                    selected = state.value as String? == "matrix",
                    onClick = { state.value = "matrix" },
                    shape = SegmentedButtonDefaults.itemShape(0, 3),
                    label = LocationSettingsLabels.MatrixTab,
                )
                SegmentedButton(
                    selected = state.value as String? == "chart",
                    onClick = { state.value = "chart" },
                    shape = SegmentedButtonDefaults.itemShape(1, 3),
                    label = LocationSettingsLabels.ChartTab,
                )
                SegmentedButton(
                    selected = state.value as String? == "accuracy",
                    onClick = { state.value = "accuracy" },
                    shape = SegmentedButtonDefaults.itemShape(2, 3),
                    label = LocationSettingsLabels.AccuracyTab,
                )
            }
            // Only the Boolean state picks between the two label strings, so a null state throws
            // here instead of showing a default.
            1 -> Text(
                text = if (state.value as Boolean) {
                    "\u25b2 Polen ve T\u00fcm Kirleticileri Gizle"
                } else {
                    "\u25bc 8 Kirletici & 6 Polen Detay\u0131n\u0131 \u0130ncele"
                },
                fontSize = 12.sp,
            )
            2 -> {
                // One tile per entry in locationIconPresets; the tile whose icon string equals the
                // state is marked selected, so two presets sharing an icon would both show as
                // selected.
                for (preset in locationIconPresets) {
                    val selected = state.value as String? == preset.icon
                    // clip comes before clickable so the press ripple stays inside the 12dp
                    // rounded corners, and the icon string doubles as the accessibility
                    // description.
                    Surface(
                        modifier = Modifier
                            .size(44.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .clickable { state.value = preset.icon }
                            .semantics { contentDescription = preset.icon },
                        shape = RoundedCornerShape(12.dp),
                        color = if (selected) {
                            // Selected tiles get the container color and a 2dp primary border;
                            // unselected ones get a translucent fill with a thinner, faded border.
                            MaterialTheme.colorScheme.primaryContainer
                        } else {
                            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f)
                        },
                        border = if (selected) {
                            BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
                        } else {
                            BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
                        },
                    ) {
                        // The Surface sets the color and border, while the preset's own content
                        // draws inside the tile.
                        LocationIconPresetContent(preset)
                    }
                }
            }
            // While the flag is true the spinner replaces the label entirely, so the button's
            // content keeps about the same footprint during the busy state.
            3 -> if (state.value as Boolean) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color(0xFF031728),
                    strokeWidth = 2.dp,
                )
            } else {
                Text(
                    text = "\ud83d\udd13 Kodu Do\u011frula ve Devam Et",
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
                )
            }
            // A controlled field: the state must already hold a non-null String, and every edit is
            // written back as the whole new text.
            4 -> OutlinedTextField(
                value = state.value as String,
                onValueChange = { state.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = LocationSettingsLabels.TextFieldLabel,
                singleLine = true,
            )
            // Same two strings as branch 7, but without the leading GPS icon.
            5 -> Text(
                text = if (state.value as Boolean) {
                    "Konum al\u0131n\u0131yor\u2026"
                } else {
                    "Cihaz konumumu kullan"
                },
            )
            6 -> Text(
                text = if (state.value as Boolean) {
                    "Atmosfer ve toprak ayr\u0131nt\u0131s\u0131n\u0131 kapat"
                } else {
                    "Atmosfer ve toprak ayr\u0131nt\u0131lar\u0131"
                },
            )
            // These three emit as siblings with no wrapper, so the caller's layout arranges them,
            // for example in a Row, where the 8dp spacer separates icon and text.
            7 -> {
                SymbolIcon("gps")
                Spacer(Modifier.width(8.dp))
                Text(
                    text = if (state.value as Boolean) {
                        "Konum al\u0131n\u0131yor\u2026"
                    } else {
                        "Cihaz konumumu kullan"
                    },
                )
            }
            // A compact toggle label whose arrow follows the Boolean state.
            8 -> Text(
                text = if (state.value as Boolean) "Gizle \u25b2" else "G\u00f6ster \u25bc",
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
            // Same pattern as branch 3, with a smaller 18dp spinner and a fixed color.
            9 -> if (state.value as Boolean) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = Color(0xFFEF4444),
                    strokeWidth = 2.dp,
                )
            } else {
                Text(
                    text = "\ud83d\uddd1\ufe0f T\u00fcm \u00d6nbelle\u011fi S\u0131f\u0131rla",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Shows only the size of pending, so a state holding 3 pending entries prints the
            // label followed by 3.
            10 -> Text(text = "Bekleyen de\u011fi\u015fiklik: " + (state.value as LocationSyncState).pending.size)
            // A banner with a header row and explanatory text below, padded and spaced as one
            // block.
            11 -> Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // SpaceBetween pushes the icon and title group to the start and the action button
                // to the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = "\u2139\ufe0f", fontSize = 18.sp)
                        Text(
                            text = "Genel Bildirim \u015eablonu Devrede",
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    // Writes "custom", the same string branch 15 uses for its second chip, so a
                    // state shared by both would switch that chip on.
                    TextButton(
                        onClick = { state.value = "custom" },
                        shape = RoundedCornerShape(8.dp),
                        contentPadding = PaddingValues(10.dp, 4.dp, 10.dp, 4.dp),
                        content = LocationSettingsLabels.TemplateActionContent,
                    )
                }
                Text(
                    text = "Bu konum genel bildirim \u015fablonunu kullan\u0131r. A\u015fa\u011f\u0131daki ayarlar genel \u015fablon \u00f6nizlemesidir. Ayarlar\u0131 de\u011fi\u015ftirdi\u011finizde konum otomatik olarak '\u00d6zel Ayarlar' moduna ge\u00e7irilir.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The title and the status badge are emitted as siblings for the caller to lay out.
            12 -> {
                Text(
                    text = "\ud83d\udee1\ufe0f Kota Kalkan\u0131",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
                // The badge tint follows the Boolean state, always at 15% alpha, while
                // QuotaShieldStatus gets the whole state to draw the badge's contents.
                Surface(
                    shape = RoundedCornerShape(4.dp),
                    color = Color(if (state.value as Boolean) 0xFF10B981 else 0xFF6B7280).copy(alpha = 0.15f),
                ) {
                    QuotaShieldStatus(state)
                }
            }
            // weight(1f) lets the text column take all width left over after the switch, keeping
            // the switch at the row's end.
            13 -> Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // The title and description both read the same flag, so they always change
                    // together.
                    Text(
                        text = if (state.value as Boolean) {
                            "\ud83d\udd14 Bildirimler A\u00e7\u0131k"
                        } else {
                            "\ud83d\udd15 Bildirimler Kapal\u0131"
                        },
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = if (state.value as Boolean) {
                            "Bu konum i\u00e7in hava durumu ve uyar\u0131 bildirimleri iletilecek."
                        } else {
                            "Bu konum i\u00e7in bildirimler kapal\u0131d\u0131r. A\u00e7\u0131ld\u0131\u011f\u0131nda genel ayarlar\u0131n\u0131z ge\u00e7erli olur."
                        },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The switch writes the new Boolean back, which recomposes both texts above.
                Switch(checked = state.value as Boolean, onCheckedChange = { state.value = it })
            }
            // While the flag is true a small spinner and a 6dp gap are prepended, and the text is
            // always shown.
            14 -> {
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp,
                    )
                    Spacer(Modifier.width(6.dp))
                }
                Text(text = "Kaydet")
            }
            // Two equal-width chips select between "default" and "custom" in a String state; a
            // null or other value selects neither.
            15 -> Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text(
                    text = "Ayar T\u00fcr\u00fc",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Clicking an already selected chip writes the same value again instead of
                    // clearing it.
                    FilterChip(
                        selected = state.value as String? == "default",
                        onClick = { state.value = "default" },
                        label = LocationSettingsLabels.DefaultMode,
                        modifier = Modifier.weight(1f),
                    )
                    FilterChip(
                        selected = state.value as String? == "custom",
                        onClick = { state.value = "custom" },
                        label = LocationSettingsLabels.CustomMode,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
            else -> Text(
                text = if (state.value as String? != null) "Tekrar dene" else "Daha eski bildirimleri y\u00fckle",
            )
        }
    }
}

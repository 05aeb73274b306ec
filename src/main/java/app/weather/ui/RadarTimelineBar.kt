/*
 * Draws a collapsible map control sheet. In RADAR mode the header shows a play-state dot, the
 * current frame's clock time and its position, read from frameTimestamp, frameIndex and
 * frameCount. In any other mode it shows the layer label and an hour offset taken from uiState.
 * Playback is toggled in two ways. Radar flips the isPlaying state directly, while forecast calls
 * playback.togglePlay and reads uiState.value.isPlaying. Both the header label and the arrow
 * button flip collapsed, which decides whether MapPanelContent is shown. The remaining parameters
 * are only passed through to it.
 */
package app.weather.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.MapCatalogue
import com.ixnenor.shared.MapLayer
import com.ixnenor.shared.Place
import com.ixnenor.shared.TimelineDay
import android.webkit.WebView
import app.sync.MapPanelContent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Collapsible map control sheet: a header with the current layer/time, the
// play and collapse buttons, and the map panel shown while not collapsed.
@Composable
fun RadarTimelineBar(
    collapsed: MutableState<Boolean>,
    layer: MapLayer,
    uiState: MutableState<MapState>,
    isPlaying: MutableState<Boolean>,
    frameTimestamp: MutableLongState,
    frameIndex: MutableIntState,
    frameCount: MutableIntState,
    playback: MapViewModel,
    onSetLayer: (Place) -> Unit,
    useTurkishRadar: MutableState<Boolean>,
    catalogue: MapCatalogue,
    useRainViewer: MutableState<Boolean>,
    timeline: List<TimelineDay>,
    loading: MutableState<Boolean>,
    opacity: MutableFloatState,
    place: Place,
    webView: MutableState<WebView?>,
) {
    // The whole sheet scrolls, so an expanded panel taller than the available space stays
    // reachable. The padding comes after verticalScroll, so it is part of the scrolled content.
    Column(
        Modifier.fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 14.dp, vertical = 6.dp),
    ) {
        // Drag handle
        Spacer(
            Modifier.align(Alignment.CenterHorizontally)
                .padding(top = 4.dp, bottom = 8.dp)
                .size(38.dp, 4.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f))
        )
        // The gap below the header shrinks from 6dp to 4dp while collapsed, keeping the folded
        // sheet tighter.
        Row(
            Modifier.fillMaxWidth().padding(bottom = if (collapsed.value) 4.dp else 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label row all the width the buttons leave, and the single-line
            // ellipsis cuts off long labels. clickable is placed before padding, so the tap area
            // includes the 4dp vertical padding.
            Row(
                Modifier.weight(1f)
                    .clickable { collapsed.value = !collapsed.value }
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only RADAR uses the frame states. Every other mode falls to the else branch and
                // is described from uiState alone.
                if (uiState.value.mode == MapMode.RADAR) {
                    if (isPlaying.value) {
                        // An animated dot marks active radar playback. When paused, a static 8dp
                        // dot in the primary colour takes its place.
                        PulsingDot(Color(0xFF00E676))
                    } else {
                        Spacer(Modifier.size(8.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary))
                    }
                    // The timestamp is taken as seconds and multiplied by 1000 for Date's
                    // milliseconds, so 1,700,000,000 becomes 1,700,000,000,000 ms. A value of 0 or
                    // below means there is no frame time yet, and a fixed label is shown instead.
                    val time = if (frameTimestamp.longValue > 0L) {
                        // A new formatter is built on each recomposition. It uses a 24-hour
                        // pattern with the tr-TR locale and the device's default time zone.
                        SimpleDateFormat("HH:mm", Locale.forLanguageTag("tr-TR")).format(Date(frameTimestamp.longValue * 1000L))
                    } else {
                        "Canlı"
                    }
                    // The paused label shows a 1-based position. For example, frameIndex 0 with
                    // frameCount 12 reads "1/12". The playing label shows only the time.
                    Text(
                        if (isPlaying.value) {
                            "Radar Oynatılıyor ($time)"
                        } else {
                            "Radar $time · ${frameIndex.intValue + 1}/${frameCount.intValue}"
                        },
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )
                } else {
                    Spacer(Modifier.size(8.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary))
                    // An offset of 0 gets a fixed label. Positive values get an explicit "+", so 3
                    // gives "+3 sa". Negative values keep their own minus sign, so -2 gives "-2
                    // sa".
                    val time = if (uiState.value.offsetHours == 0) {
                        "Şimdi"
                    } else {
                        (if (uiState.value.offsetHours > 0) "+" else "") + uiState.value.offsetHours + " sa"
                    }
                    // The layer label comes from the layer parameter, not from uiState.
                    Text(
                        "${layer.label} · $time",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radar play button appears only when there is at least one frame. FORECAST
                // always shows one. Any other mode shows no play button, leaving only the collapse
                // toggle.
                if (uiState.value.mode == MapMode.RADAR && frameCount.intValue > 0) {
                    // The selected semantics follow isPlaying, so accessibility services report
                    // the button as selected while playing. The colour and the glyph switch with
                    // it.
                    Surface(
                        onClick = { isPlaying.value = !isPlaying.value },
                        modifier = Modifier.size(48.dp).semantics { selected = isPlaying.value },
                        shape = CircleShape,
                        color = if (isPlaying.value) {
                            MaterialTheme.colorScheme.primaryContainer
                        } else {
                            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f)
                        },
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            Text(if (isPlaying.value) "⏸" else "▶")
                        }
                    }
                } else if (uiState.value.mode == MapMode.FORECAST) {
                    // This button reads uiState.value.isPlaying, not the isPlaying parameter. The
                    // radar and forecast modes therefore keep separate playing flags, and
                    // switching mode does not carry one into the other.
                    Surface(
                        onClick = playback::togglePlay,
                        modifier = Modifier.size(48.dp).semantics { selected = uiState.value.isPlaying },
                        shape = CircleShape,
                        color = if (uiState.value.isPlaying) {
                            MaterialTheme.colorScheme.primaryContainer
                        } else {
                            MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f)
                        },
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            Text(if (uiState.value.isPlaying) "⏸" else "▶")
                        }
                    }
                }
                // Collapse / expand toggle for the panel below
                Surface(
                    onClick = { collapsed.value = !collapsed.value },
                    modifier = Modifier.heightIn(min = 48.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = if (collapsed.value) {
                        // While collapsed, the toggle takes a highlighted container colour and a
                        // stronger primary border, so the hidden panel is signalled. The arrow
                        // points up to offer expanding.
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.85f)
                    } else {
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.75f)
                    },
                    border = BorderStroke(
                        1.dp,
                        if (collapsed.value) {
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
                        } else {
                            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f)
                        },
                    ),
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            if (collapsed.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                            contentDescription = null,
                        )
                    }
                }
            }
        }
        // The panel expands and fades in when shown, and shrinks and fades out when hidden. After
        // the exit animation finishes, its content leaves the composition.
        AnimatedVisibility(
            visible = !collapsed.value,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
        ) {
            // MapPanelContent returns a composable function. It is called here with the
            // AnimatedVisibility scope, the current composer and 0, so it composes inside this
            // animated slot. Its arguments are positional and ordered differently from this
            // function's own parameters, so they must follow MapPanelContent's declared order.
            MapPanelContent(
                playback,
                onSetLayer,
                useTurkishRadar,
                catalogue,
                layer,
                useRainViewer,
                timeline,
                loading,
                uiState,
                frameCount,
                frameIndex,
                frameTimestamp,
                isPlaying,
                opacity,
                place,
                webView,
            ).invoke(this, currentComposer, 0)
        }
    }
}

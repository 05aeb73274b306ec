/*
 * Builds the body of a glossary term card as a ColumnScope lambda with four parts. At the top is a
 * header with a coloured dot, a title and an optional scale-count badge. Below it sit the icon,
 * headline and summary, all taken from the term's extension properties, and then a details section
 * that animates in and out. At the bottom is a footer with a label and a toggle icon. The card
 * only reads expanded; it never writes it. The caller's onToggle must flip that state, or the
 * details and the label will never change.
 */
package app.weather.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Scales and title arrive separately from term, so the badge and header show whatever the caller
 * passes, not necessarily the term's own values.
 */
fun TermCard(
    scales: List<SevereWeatherHistoryItem>,
    color: Color,
    title: String,
    term: ForecastResponse,
    expanded: MutableState<Boolean>,
    onToggle: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the badge to the far right. Without a badge, only the dot and title
        // group remain.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Clipping before the background makes the colour fill a 10dp circle rather than a
                // square.
                Spacer(Modifier.size(10.dp).clip(CircleShape).background(color))
                Text(title,
                    color = color,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.5.sp)
            }
            // Scale badge only when there is more than one scale
            if (scales.size > 1) {
                // The badge is tinted with the card colour at 20% alpha, the same tint the toggle
                // surface uses.
                Surface(shape = RoundedCornerShape(6.dp),
                    color = color.copy(alpha = 0.2f)) {
                    ScaleCountBadge(scales, color)
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is the title text before its first space, and the headline is the text
            // after it. For example, "X Storm" gives "X" and "Storm". If the title has no space,
            // both return the whole title.
            Text(term.icon, fontSize = 24.sp)
            // Kısa açıklama
            Column(modifier = Modifier.weight(1f)) {
                Text(term.headline,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold)

                // The summary is always shown, while the fuller details appear only when the card
                // is expanded.
                Text(term.description,
                    color = Color(0xFFE2E8F0),
                    fontSize = 12.sp,
                    lineHeight = 16.sp)
            }
        }

        // Reading expanded.value here recomposes the card on every toggle. The section then grows
        // or shrinks vertically instead of appearing at once.
        AnimatedVisibility(expanded.value,
            enter = expandVertically(),
            exit = shrinkVertically()) {
            TermDetails(scales, term, color)
        }

        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label reads the same state as the visibility check, so its wording always
            // matches whether the details are open.
            Text(
                text = if (expanded.value) "Kapat ▲" else "Önlemleri gör ▼",
                color = color,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
            )
            // Only this icon surface is clickable, not the label beside it. The wrapper lambda is
            // recreated only when a different onToggle instance is passed.
            Surface(modifier = Modifier.clickable(onClick = remember(onToggle) { { onToggle() } }),
                shape = RoundedCornerShape(8.dp),
                color = color.copy(alpha = 0.2f)) {
                TermToggleIcon(term, color)
            }
        }
    }
}

/*
 * Renders the list row at `index` as one of two card layouts chosen by `kind`: 0 passes the item
 * to `ScoutCardContent`, and every other value treats the item as a notification history entry.
 * For history entries, the free-form type, channel and status strings are mapped to an icon, a
 * Turkish label and badge colours. The sent time is reformatted into a Turkish date string. All of
 * these derived values, plus the entry itself, go to `NotificationHistoryItemCard` inside a
 * bordered card. When the skip check passes, the previous output is kept without re-reading
 * `items`.
 */
package app.weather.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class EntryListItem(
    private val items: List<Any?>,
    private val kind: Int  // 0 = scout, 1 = history
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The whole group is skipped rather than recomposed only when the caller's flags say the
        // index is the same and the composer reports nothing changed.
        if ((changed and 0x70) != 0x10 || !composer.skipping) {
            // Each branch casts `items[index]` with `as`, so the list must hold the matching type
            // for the given `kind`, or the cast throws a ClassCastException.
            if (kind == 0) {
                val item = items[index]
                // The two branches use different group keys, so switching between them replaces
                // the slot content instead of reusing it.
                composer.startReplaceableGroup(-745837662)
                val scoutHour = item as com.ixnenor.shared.ScoutHour
                androidx.compose.material3.Card(
                    modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(14.dp)
                ) {
                    ScoutCardContent(1, scoutHour).invoke(this, androidx.compose.runtime.currentComposer, 0)
                }
                composer.endReplaceableGroup()
            } else {
                val item = items[index]
                composer.startReplaceableGroup(1403936021)
                val hist = item as com.ixnenor.shared.NotificationHistoryEntry
                // Lowercasing with `Locale.ROOT` keeps the substring matches below independent of
                // the device locale; under a Turkish locale, "I" would otherwise lowercase to a
                // dotless "ı".
                val typeLower = hist.type.lowercase(java.util.Locale.ROOT)
                // A null title becomes "", so the `ifBlank` fallbacks below supply the default
                // label.
                val titleTrim = hist.title?.trim() ?: ""
                // The first matching arm wins, so order decides ties: a type like "severe_storm"
                // gets the storm label, not the critical one. Only the radar arm and the fallback
                // keep the entry's own title; every other arm replaces it with a fixed label.
                val typeIconTitle = when {
                    typeLower.contains("radar") || titleTrim.startsWith("🌧️") ->
                        "🌧️" to titleTrim.ifBlank { "Radar & Anlık Yağış Uyarısı" }
                    typeLower.contains("morning") -> "🌅" to "Sabah Hava Özeti"
                    typeLower.contains("evening") -> "🌆" to "Akşam Hava Özeti"
                    typeLower.contains("storm") || typeLower.contains("wind") -> "💨" to "Fırtına Uyarısı"
                    typeLower.contains("frost") || typeLower.contains("freeze") -> "❄️" to "Don Uyarısı"
                    typeLower.contains("alert") || typeLower.contains("severe") -> "⚡" to "Kritik Hava Uyarısı"
                    else -> "🔔" to titleTrim.ifBlank { "Hava Bildirimi" }
                }
                val typeIcon = typeIconTitle.first
                val typeDisplayLabel = typeIconTitle.second
                val channelLower = hist.channel.lowercase(java.util.Locale.ROOT)
                // Order matters here too. "android_push" matches the combined first arm, plain
                // "android" falls to FCM, and "web_push" gets Web Push. Any unrecognised channel
                // is shown exactly as stored.
                val channelDisplay = when {
                    channelLower.contains("android") && (channelLower.contains("web") || channelLower.contains("push")) -> "📱 Android + 🌐 Web"
                    channelLower.contains("android") || channelLower == "fcm" -> "📱 Android (FCM)"
                    channelLower.contains("web") || channelLower == "push" -> "🌐 Web Push"
                    channelLower.contains("relay") || channelLower == "nexus" -> "⚡ RelayNox"
                    channelLower == "mail" -> "✉️ E-posta"
                    channelLower == "sms" -> "💬 SMS"
                    else -> hist.channel
                }
                // Only delivered/sent and queued get green and amber. Every other status,
                // including unknown ones, shows its raw text with red colours. Each background is
                // the same hue at 15% alpha.
                val statusTriple = when (hist.status.lowercase(java.util.Locale.ROOT)) {
                    "delivered", "sent" -> Triple("İletildi", androidx.compose.ui.graphics.Color(0xFF10B981).copy(alpha = 0.15f), androidx.compose.ui.graphics.Color(0xFF059669))
                    "queued" -> Triple("Sırada", androidx.compose.ui.graphics.Color(0xFFF59E0B).copy(alpha = 0.15f), androidx.compose.ui.graphics.Color(0xFFD97706))
                    else -> Triple(hist.status, androidx.compose.ui.graphics.Color(0xFFEF4444).copy(alpha = 0.15f), androidx.compose.ui.graphics.Color(0xFFDC2626))
                }
                val statusLabel = statusTriple.first
                val badgeBg = statusTriple.second
                val badgeFg = statusTriple.third
                val rawSent = hist.sentAt
                // Keyed on `rawSent`, so the parsing runs again only when the timestamp string
                // changes. An input shaped like "yyyy-MM-ddTHH:mm:ss.SSS+hh:mm" is cut to
                // "yyyy-MM-dd HH:mm:ss" and printed with the full Turkish month name. The offset
                // is dropped, not applied. Input that still fails to parse, such as a trailing "Z"
                // with no fraction, falls back to its first 16 characters with 'T' replaced by a
                // space. Null or blank input gives "".
                val sentLabel = androidx.compose.runtime.remember(rawSent) {
                    if (rawSent.isNullOrBlank()) "" else {
                        runCatching {
                            java.time.LocalDateTime.parse(
                                rawSent.replace('T', ' ').substringBefore('+').substringBefore('.'),
                                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                            ).format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy, HH:mm", java.util.Locale.forLanguageTag("tr-TR")))
                        }.getOrElse { rawSent.take(16).replace('T', ' ') }
                    }
                }
                androidx.compose.material3.Card(
                    modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp),
                    border = androidx.compose.foundation.BorderStroke(1.dp, androidx.compose.material3.MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
                ) {
                    app.sync.NotificationHistoryItemCard(
                        entry = hist,
                        typeIcon = typeIcon,
                        typeDisplayLabel = typeDisplayLabel,
                        sentLabel = sentLabel,
                        metaLineChannelLabel = channelDisplay,
                        badgeLabel = statusLabel,
                        badgeBg = badgeBg,
                        badgeFg = badgeFg
                    )
                }
                composer.endReplaceableGroup()
            }
        } else {
            // Keeps the previously composed card as is.
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Renders notification-related cards in Compose, choosing the layout from kind. The LazyItemScope
 * overload wraps content in a rounded Card in the tertiary color and always renders kind 1 inside
 * it, whatever this instance's kind is. The ColumnScope overload draws one of three bodies. Kind 1
 * is a test panel whose button posts a test notification, kind 2 warns that notification
 * permission is off and offers the app's notification settings, and any other kind shows a similar
 * warning worded for one location's notifications. Clicks go through NotificationActions, which
 * does the actual work.
 */
package app.weather.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The instance is created per composition by callers; it holds no Compose state, so recomposition
 * simply redraws from context and kind.
 */
class NotificationCardContent(private val context: Context, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The inner instance is built with kind 1 and invoked with the Card's ColumnScope
        // receiver, so the ColumnScope overload is the one resolved, not this one again.
        Card(
            colors = CardDefaults.cardColors(containerColor = getTertiaryColor()),
            shape = RoundedCornerShape(16.dp),
        ) { NotificationCardContent(context, 1)(this) }
    }

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // These kind values only select the body; the numbers passed on to NotificationActions
        // belong to that class's own numbering, so changing one set does not change the other.
        when (kind) {
            1 -> androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text("🧪 Bildirim ve Uyarı Testi", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(
                    "Cihazınızda bildirim kanallarını ve ses ayarlarını doğrulamak için anlık test bildirimi gönderin.",
                    color = mutedTextColor(),
                    style = MaterialTheme.typography.bodySmall,
                )
                // Each click builds a new NotificationActions with kind 2, which posts the test
                // notification and shows a toast; the returned value is discarded.
                Button(
                    onClick = { NotificationActions(context, kind = 2)() },
                    modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                        .heightIn(min = 48.dp),
                ) { Text("🔔 Test bildirimi gönder") }
            }
            // The text uses onErrorContainer colors, but this Row sets no background of its own,
            // so contrast depends on the surface it is placed on.
            2 -> androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier.padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("⚠️", fontSize = 22.sp)
                // weight(1f) gives the text column all leftover width, so the settings button
                // keeps its natural size at the row's end.
                androidx.compose.foundation.layout.Column(
                    modifier = androidx.compose.ui.Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    Text("Bildirim İzni Kapalı", color = MaterialTheme.colorScheme.onErrorContainer, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Text(
                        "Cihazınıza hava durumu uyarıları ve özetlerinin ulaşabilmesi için bildirim izni vermelisiniz.",
                        color = MaterialTheme.colorScheme.onErrorContainer, fontSize = 12.sp,
                    )
                }
                // NotificationActions kinds 5 and 6 both launch the app notification settings
                // screen, so this button and the one in the other warning row open the same place.
                val openSettings: () -> Unit = { NotificationActions(context, kind = 5)() }
                TextButton(
                    onClick = openSettings,
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
                ) { Text("Bildirim ayarlarını aç") }
            }
            else -> androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier.padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This branch catches every kind other than 1 and 2, including 0 and negative
                // values, and differs from kind 2 only in its explanatory sentence.
                Text("⚠️", fontSize = 22.sp)
                androidx.compose.foundation.layout.Column(
                    modifier = androidx.compose.ui.Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    Text("Bildirim İzni Kapalı", color = MaterialTheme.colorScheme.onErrorContainer, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Text(
                        "Cihazınızda bildirim izni kapalı olduğu için bu konuma ait bildirimler telefonunuzda görünmeyebilir.",
                        color = MaterialTheme.colorScheme.onErrorContainer, fontSize = 12.sp,
                    )
                }
                val openLocationNotifications: () -> Unit = { NotificationActions(context, kind = 6)() }
                TextButton(
                    onClick = openLocationNotifications,
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
                ) { Text("Bildirim ayarlarını aç") }
            }
        }
    }
}

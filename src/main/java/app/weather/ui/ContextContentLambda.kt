package app.weather.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Card content that needs the context; [kind] 2 is the notice that the app's notifications are
 * off, with the way to the system's notification settings.
 */
class ContextContentLambda(private val context: Context, private val kind: Int) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Text("Bildirimler kapalı", modifier = Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp), fontWeight = FontWeight.Bold)
        TextButton(onClick = { NotificationActions(context, 5)() }, modifier = Modifier.padding(horizontal = 6.dp)) {
            Text("Bildirim ayarlarını aç")
        }
    }
}

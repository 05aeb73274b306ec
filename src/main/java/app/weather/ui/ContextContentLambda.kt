/*
 * Wraps NotificationCardContent as a composable lambda object so that the context and kind travel
 * with the card's content. Each call builds a fresh NotificationCardContent and draws it into the
 * given column.
 */
package app.weather.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Card content that needs the context: NotificationCardContent's body of [kind], where 2 is the
 * notice that the app's notifications are off and 3 the same notice for one place.
 */
class ContextContentLambda(private val context: Context, private val kind: Int) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        NotificationCardContent(context, kind)(scope)
    }
}

/*
 * Whatever kind it is built with, invoking it marks the receiving semantics node as a heading for
 * accessibility services.
 */
package app.input

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/** The semantics of the settings' and the day view's titles: each kind marks its text a heading. */
class SettingsLambda(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.heading()
}

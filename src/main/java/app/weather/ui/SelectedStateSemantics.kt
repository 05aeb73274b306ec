/*
 * Marks a node as selected in accessibility semantics exactly when left equals right.
 */
package app.weather.ui

import androidx.compose.ui.semantics.selected

class SelectedStateSemantics(
    private val left: Int,
    private val right: Int,
) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        p1.selected = left == right
    }
}

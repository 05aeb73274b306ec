// Items of the account's places list (LocationSyncList) under the package it imports them from.
package ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The list's way back ([kind] 5). */
class ActionItemContent(private val kind: Int, private val onClick: () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        TextButton(onClick) { Text("Geri") }
    }
}

/** A line of text: the last sync's message ([kind] 15). */
class TextItemContent(private val text: String, private val kind: Int) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Text(text)
    }
}

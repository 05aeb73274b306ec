// Items of the account's places list (LocationSyncList) under the package it imports them from.
package ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.sync.AccountScreenLambdas
import u.erased

/** The list's way back to the account ([kind] 5). */
class ActionItemContent(private val kind: Int, private val onClick: () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The label comes from AccountScreenLambdas(18), cast unchecked to the content slot's
        // type, so a lambda of another shape fails only when drawn; onClick runs on each tap.
        TextButton(onClick, content = AccountScreenLambdas(18).erased())
    }
}

/** A line of text: the last sync's message ([kind] 15). */
typealias TextItemContent = app.weather.ui.WeatherItemContent2

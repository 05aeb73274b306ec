package app.sync

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** The fixed items of the account's places list (LocationSyncList). */
val headerItem: @Composable LazyItemScope.() -> Unit = { Text("Konumlar", style = MaterialTheme.typography.titleLarge) }

val subheaderItem: @Composable LazyItemScope.() -> Unit = { Text("Hesabınızdaki konumlar bu cihazla eşitlenir.") }

/** Shown while a sync runs. */
val flagNoticeItem: @Composable LazyItemScope.() -> Unit = { LinearProgressIndicator(Modifier.fillMaxWidth()) }

val emptyCloudListItem: @Composable LazyItemScope.() -> Unit = { Text("Hesabınızda kayıtlı konum yok.") }

fun readFlagState(state: MutableState<*>): Boolean = state.value as Boolean

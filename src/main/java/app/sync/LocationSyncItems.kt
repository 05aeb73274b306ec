/*
 * Names the fixed rows of the places list as composable item lambdas, each an AccountScreenLambdas
 * of a given kind retyped with erased.
 */
package app.sync

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import u.erased

/** The fixed items of the account's places list (LocationSyncList). */
val headerItem: @Composable LazyItemScope.() -> Unit = AccountScreenLambdas(19).erased()

val subheaderItem: @Composable LazyItemScope.() -> Unit = AccountScreenLambdas(20).erased()

/** Shown while a sync runs. */
val flagNoticeItem: @Composable LazyItemScope.() -> Unit = AccountScreenLambdas(23).erased()

val emptyCloudListItem: @Composable LazyItemScope.() -> Unit = AccountScreenLambdas(25).erased()

/**
 * Casts the state's value to Boolean, so a null or non-Boolean value throws.
 */
fun readFlagState(state: MutableState<*>): Boolean = state.value as Boolean

/*
 * Builds the rows of a lazy list in a fixed order: an action row, header and subheader rows, a
 * forecast block, optional notice, message and settings rows, one keyed row per conflict, one per
 * visible cloud location, and a closing empty-state row. Each decision reads syncStateFlow.value
 * as LocationSyncState, or pendingFlag and conflictFlag, at the moment invoke runs.
 */
package app.sync

import androidx.compose.foundation.lazy.LazyListScope
import com.ixnenor.shared.LocationSyncState
import com.ixnenor.shared.visibleCloudLocations
import ui.ActionItemContent
import app.weather.ui.ListIndexAccessor
import app.weather.ui.LocationSettingsContent
import app.weather.ui.MixedActionLambda
import ui.TextItemContent
import app.weather.ui.WeatherForecastContent
import u.erased

class LocationSyncList(
    val mapController: () -> Unit,
    val scope: R3.w_2,
    val syncStateFlow: K.Z_2<*>,
    val syncRepository: LocationSyncRepository,
    val pendingFlag: K.Z_2<*>,
    val conflictFlag: K.Z_2<*>,
    val itemsRenderer: Function1<*, *>,
    val locationFlag: K.Z_2<*>,
    val errorFlag: K.Z_2<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        u.f_2.a(listScope, S.d_2(141047296, ActionItemContent(5, mapController), true))
        u.f_2.a(listScope, headerItem)
        u.f_2.a(listScope, subheaderItem)

        u.f_2.a(
            listScope,
            S.d_2(52182695, WeatherForecastContent(scope, syncStateFlow, syncRepository, pendingFlag, conflictFlag), true)
        )

        if (readFlagState(pendingFlag)) {
            u.f_2.a(listScope, flagNoticeItem)
        }

        // conflictFlag must hold a String or null. Null skips the message row, and a value of any
        // other type makes this cast throw.
        val message = conflictFlag.value as String?
        if (message != null) {
            u.f_2.a(listScope, S.d_2(2007316256, TextItemContent(message, 15), true))
        }

        // The settings row is added only when the state's pending collection has at least one
        // entry.
        if ((syncStateFlow.value as LocationSyncState).pending.isEmpty().not()) {
            u.f_2.a(listScope, S.d_2(539835374, LocationSettingsContent(syncStateFlow as K.Z_2<Any?>, 10), true))
        }

        val conflicts = (syncStateFlow.value as LocationSyncState).conflicts
        // Each row's key comes from MixedActionLambda(25) applied to its conflict and must not be
        // null, because !! throws. The key, the content type and MapSourceCard all index the same
        // conflicts list read above.
        listScope.items(
            conflicts.size,
            { MixedActionLambda(25)(conflicts[it])!! },
            ListIndexAccessor(conflicts, 12),
            S.d_2(
                -632812321,
                MapSourceCard(conflicts, scope, syncStateFlow, syncRepository, pendingFlag, conflictFlag),
                true
            ).erased()
        )

        val visible = visibleCloudLocations(syncStateFlow.value as LocationSyncState)
        listScope.items(
            visible.size,
            { MixedActionLambda(26)(visible[it])!! },
            ListIndexAccessor(visible, 13),
            S.d_2(
                -632812321,
                LocationListItem(
                    visible,
                    itemsRenderer,
                    scope,
                    syncStateFlow,
                    syncRepository,
                    pendingFlag,
                    locationFlag,
                    errorFlag,
                    conflictFlag
                ),
                true
            ).erased()
        )

        // Reads the state again instead of reusing visible, so with an unchanged state this row
        // appears exactly when visible.size is 0.
        if (visibleCloudLocations(syncStateFlow.value as LocationSyncState).isEmpty()) {
            u.f_2.a(listScope, emptyCloudListItem)
        }
    }
}

/*
 * Adds the admin status screen's items to a lazy list: the error and info messages come first,
 * then either a loading placeholder or the status sections in a fixed order. The states are read
 * each time invoke runs, so calling it again from the list builder picks up their current values.
 * The expand and details flags are handed on to the cache card, which can change them.
 */
package app.weather.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixnenor.shared.SystemStatusData
import app.sync.QuotaItemContent
import app.sync.StatusItemContent

class SystemStatusListContent(
    private val errorMessage: State<String?>,
    private val infoMessage: State<String?>,
    private val statusLoading: State<Boolean>,
    private val latestSystemStatus: State<SystemStatusData?>,
    private val expandedState: MutableState<Boolean>,
    private val detailsState: MutableState<Boolean>,
) {
    operator fun invoke(scope: LazyListScope) {
        val error = errorMessage.value
        if (error != null) {
            // The code 13 here and the 14 below pick how MessageItemContent draws an error or an
            // info message, and both can appear at once.
            scope.item { MessageItemContent(error, 13)(this) }
        }
        val info = infoMessage.value
        if (info != null) {
            scope.item { MessageItemContent(info, 14)(this) }
        }
        // The loading placeholder is shown only until the first status arrives.
        if (statusLoading.value && latestSystemStatus.value == null) {
            scope.item(content = WeatherScreens.statusLoadingItem)
        } else if (latestSystemStatus.value != null) {
            val status = latestSystemStatus.value!!
            val quotas = status.quotas
            // Quota indexes are fixed positions in the list, and index 5 is not shown.
            u.f_2.a(scope, QuotaItemContent(quotas, 0))
            u.f_2.a(scope, QuotaItemContent(quotas, 1))
            scope.item(content = WeatherScreens.quotaGroupDivider)
            u.f_2.a(scope, QuotaItemContent(quotas, 2))
            u.f_2.a(scope, QuotaItemContent(quotas, 3))
            u.f_2.a(scope, QuotaItemContent(quotas, 4))
            u.f_2.a(scope, QuotaItemContent(quotas, 6))
            scope.item { QuotaSummaryItemContent(quotas, 15, status)(this) }
            scope.item(content = WeatherScreens.statusGroupDivider)
            // StatusItemContent index 2 comes before the service card, and indexes 0 and 1 come
            // after the details title, so the list order is not the index order.
            u.f_2.a(scope, StatusItemContent(status, 2))
            scope.item(content = WeatherScreens.serviceGroupDivider)
            // The cache card: its reset button sets the confirm flag and is off while the reset runs.
            scope.item { WeatherScreenBlock(status, detailsState, expandedState, 16)(this) }
            scope.item(content = WeatherScreens.detailsGroupDivider)
            u.f_2.a(scope, StatusItemContent(status, 0))
            u.f_2.a(scope, StatusItemContent(status, 1))
        }
    }
}

package app.weather.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixnenor.shared.SystemStatusData
import app.sync.QuotaItemContent
import app.sync.StatusItemContent
import app.sync.WeatherScreens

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
            scope.item { MessageItemContent(error, 13) }
        }
        val info = infoMessage.value
        if (info != null) {
            scope.item { MessageItemContent(info, 14) }
        }
        // The loading placeholder is shown only until the first status arrives.
        if (statusLoading.value && latestSystemStatus.value == null) {
            scope.item(content = WeatherScreens.statusLoadingItem)
        } else if (latestSystemStatus.value != null) {
            val status = latestSystemStatus.value!!
            val quotas = status.quotas
            // Quota indexes are fixed positions in the list, and index 5 is not shown.
            scope.item { QuotaItemContent(quotas, 0) }
            scope.item { QuotaItemContent(quotas, 1) }
            scope.item(content = WeatherScreens.quotaGroupDivider)
            scope.item { QuotaItemContent(quotas, 2) }
            scope.item { QuotaItemContent(quotas, 3) }
            scope.item { QuotaItemContent(quotas, 4) }
            scope.item { QuotaItemContent(quotas, 6) }
            scope.item { QuotaSummaryItemContent(quotas, 15, status) }
            scope.item(content = WeatherScreens.statusGroupDivider)
            scope.item { StatusItemContent(status, 2) }
            scope.item(content = WeatherScreens.serviceGroupDivider)
            scope.item { ServiceItemContent(status, expandedState, detailsState, 16) }
            scope.item(content = WeatherScreens.detailsGroupDivider)
            scope.item { StatusItemContent(status, 0) }
            scope.item { StatusItemContent(status, 1) }
        }
    }
}

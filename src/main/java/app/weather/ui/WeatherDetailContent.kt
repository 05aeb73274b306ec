/*
 * Fills a lazy list with the weather detail items, one u.f_2.a call per item, each wrapped by
 * S.d_2 with its own fixed key. The items depend on three inputs, checked in order. Loading
 * without an envelope gives only the loading item, and an error without an envelope gives only an
 * error item. An envelope gives a fixed sequence. When loading is false and there is neither an
 * envelope nor an error, nothing is added.
 */
package app.weather.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.ixnenor.shared.WeatherEnvelope
import com.ixnenor.shared.WeatherFusionInfo

class WeatherDetailContent(
    val loading: Boolean,
    val envelope: WeatherEnvelope?,
    val errorMessage: String?,
    val isFavorite: Boolean,
    val onFavoriteToggle: () -> Unit,
    val alertSettings: ForecastState,
    val onAlertSettingsChange: (Any?) -> Unit,
    val familyPlaces: NotificationSettings,
    val onNavigateToPlace: String?,
    val onNavigateToMap: Boolean,
    val onMapNavigationConsumed: () -> Unit,
    val onNavigateToNear: (String) -> Unit,
    val onRetry: () -> Unit,
    val selectedModelSeries: (String) -> Unit,
    val onSecondaryAction: () -> Unit,
    val sectionState: K.Z_2<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val envelope = this.envelope
        // Loading wins only while there is no envelope; loading with an envelope falls through to
        // the envelope items.
        if (loading && envelope == null) {
            u.f_2.a(scope, WeatherUi.LoadingItem)
        } else {
            val errorMessage = this.errorMessage
            if (errorMessage != null && envelope == null) {
                val errorItem = ErrorItemContent(errorMessage, onFavoriteToggle, 1)
                u.f_2.a(scope, S.d_2(156584920, errorItem, true))
            } else if (envelope != null) {
                if (errorMessage != null) {
                    val errorItem = ErrorItemContent(errorMessage, onFavoriteToggle, 2)
                    u.f_2.a(scope, S.d_2(771015698, errorItem, true))
                }
                // The favorite item is variant 4. It sits after any top error item and before the
                // header.
                if (isFavorite) {
                    val favoriteItem = DetailItemContent(envelope, alertSettings, onAlertSettingsChange, 4)
                    u.f_2.a(scope, S.d_2(1042763913, favoriteItem, true))
                }
                // From here the order is fixed. With no error, no favorite and no scored active
                // fusion there are 14 items; with all of them present there are 18.
                val header = PlaceHeaderContent(
                    envelope,
                    familyPlaces,
                    onNavigateToPlace,
                    onNavigateToMap,
                    onMapNavigationConsumed,
                    onNavigateToNear,
                    onRetry,
                    alertSettings
                )
                u.f_2.a(scope, S.d_2(-58092873, header, true))
                val placeItem = DetailItemContent(envelope, familyPlaces, onMapNavigationConsumed, 5)
                u.f_2.a(scope, S.d_2(-1161623058, placeItem, true))
                val actionItem = ActionItemContent(onAlertSettingsChange, 0)
                u.f_2.a(scope, S.d_2(49745391, actionItem, true))
                val fusion: WeatherFusionInfo? = envelope.data.fusion
                // Both conditions are needed: an active fusion whose score is null adds no item,
                // and neither does a null fusion.
                if (fusion != null && fusion.active && fusion.score != null) {
                    val fusionItem = DetailItemContent(fusion, alertSettings, onMapNavigationConsumed, 6)
                    u.f_2.a(scope, S.d_2(-2040834934, fusionItem, true))
                }
                val forecastItem = ForecastItemContent(
                    envelope,
                    alertSettings,
                    familyPlaces,
                    selectedModelSeries,
                    onAlertSettingsChange,
                    onSecondaryAction,
                    onMapNavigationConsumed,
                    onNavigateToNear
                )
                u.f_2.a(scope, S.d_2(1261113840, forecastItem, true))
                val settingsItem = DetailItemContent(alertSettings, onAlertSettingsChange, onNavigateToNear)
                u.f_2.a(scope, S.d_2(-1822485007, settingsItem, true))
                val envelopeItem = EnvelopeItemContent(envelope, familyPlaces, 1)
                u.f_2.a(scope, S.d_2(-611116558, envelopeItem, true))
                // sectionState also goes to the section item further down, so both items are given
                // the same holder.
                val stateItem = BoundItemContent(sectionState, 3, envelope)
                u.f_2.a(scope, S.d_2(600251891, stateItem, true))
                val envelopeItem1 = EnvelopeItemContent(envelope, familyPlaces, 0)
                u.f_2.a(scope, S.d_2(1811620340, envelopeItem1, true))
                // The three EnvelopeActionContent items differ only in variant (0, 1, 2) and are
                // added in that order.
                val envelopeAction = EnvelopeActionContent(envelope, onNavigateToNear, 0)
                u.f_2.a(scope, S.d_2(-1271978507, envelopeAction, true))
                val envelopeAction1 = EnvelopeActionContent(envelope, onNavigateToNear, 1)
                u.f_2.a(scope, S.d_2(-60610058, envelopeAction1, true))
                val envelopeAction2 = EnvelopeActionContent(envelope, onNavigateToNear, 2)
                u.f_2.a(scope, S.d_2(1169639216, envelopeAction2, true))
                val sectionItem = DetailItemContent(envelope, familyPlaces, sectionState, 2)
                u.f_2.a(scope, S.d_2(-1913959631, sectionItem, true))
                val boundItem = BoundItemContent(alertSettings, 4, onNavigateToNear)
                u.f_2.a(scope, S.d_2(-702591182, boundItem, true))
                val nearItem = DetailItemContent(envelope, familyPlaces, onNavigateToNear, 3)
                u.f_2.a(scope, S.d_2(508777267, nearItem, true))
                if (errorMessage != null) {
                    val messageItem = MessageItemContent(errorMessage, 3)
                    u.f_2.a(scope, S.d_2(-829466485, messageItem, true))
                }
            }
        }
    }
}

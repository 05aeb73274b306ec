/*
 * Handles the result map of a multi-permission request for location. It acts only when
 * locationGranted is already true. If any permission was granted, it launches a LocationLoadTask
 * on scope and keeps the Job in loadJob. Otherwise it clears locationGranted and shows an error
 * asking the user to allow location in settings or pick a place.
 */
package app.weather.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocationPermissionHandler(
    @JvmField val scope: CoroutineScope,
    @JvmField val locationGranted: MutableState<Boolean>,
    @JvmField val context: Context,
    @JvmField val onLocationGranted: (Any?) -> Unit,
    @JvmField val repository: LocationRepository,
    @JvmField val errorMessage: MutableState<String?>,
    @JvmField val loadJob: MutableState<Job?>,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(grants: Map<String, Boolean>) {
        // When locationGranted is false, the result is ignored entirely, including an all-false
        // map.
        if (locationGranted.value) {
            if (grants.values.any { it }) {
                // At least one permission granted: start loading the location.
                loadJob.value = scope.launch(
                    block = LocationLoadTask(context, onLocationGranted, repository, errorMessage, locationGranted, null),
                )
                // Returning here keeps the denial branch below from clearing the flag that the
                // launched task also receives.
                return
            }
            // Also reached with an empty map, because any over no values is false.
            locationGranted.value = false
            errorMessage.value = "Konum izni verilmedi. Uygulama ayarlar\u0131ndan konuma izin verin veya listeden bir konum se\u00e7in."
        }
    }
}

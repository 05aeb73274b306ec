/*
 * Resolves the device's place through CurrentLocationResolver using the application context, so
 * the job holds on to no activity. Any time limit comes from the caller's withTimeout.
 */
package app.weather.ui

import android.content.Context
import com.ixnenor.shared.Place
import kotlinx.coroutines.CoroutineScope

/** The device's place, named by reverse geocoding, as a block for withTimeout. */
class DeviceLocationJob(private val context: Context) : suspend (CoroutineScope) -> Place {
    override suspend fun invoke(scope: CoroutineScope): Place = CurrentLocationResolver(context.applicationContext).resolve()
}

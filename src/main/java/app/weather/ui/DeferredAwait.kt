/*
 * Wraps a pending geocoder result so callers can suspend until it completes.
 */
package app.weather.ui

import android.location.Address
import kotlinx.coroutines.CompletableDeferred

class DeferredAwait(
    private val deferred: CompletableDeferred<List<Address>?>,
) {
    suspend fun invoke(): List<Address>? = deferred.await()
}

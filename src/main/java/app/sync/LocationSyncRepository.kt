/*
 * Keeps one account's synced places as a LocationSyncState in the weather cache and moves changes
 * between this device and the account API. Each changing method loads the stored state, alters it,
 * writes it back with save and returns the result, all under one Mutex. Edits stay local as
 * pending operations until sync sends them. moveLocation reorders on the server at once. Every
 * request carries the bearer token from authorization.
 */
package app.sync

import android.content.Context
import app.weather.CacheEntry
import app.weather.WeatherRepository2
import app.weather.loadLocationSync
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.LocationOrderEntry
import com.ixnenor.shared.LocationOrderInput
import com.ixnenor.shared.LocationSyncState
import com.ixnenor.shared.LocationWrite
import com.ixnenor.shared.PendingLocation
import com.ixnenor.shared.WeatherCodec
import com.ixnenor.shared.mutationAlreadyApplied
import com.ixnenor.shared.visibleCloudLocations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The account's synced places: the last server list, the changes made on this device that the
 * server has not confirmed, and the ids changed on another device meanwhile, cached as
 * "account:<id>:locations". Each call returns the new state.
 */
class LocationSyncRepository(context: Context, private val accountId: Long) {
    @JvmField
    val session = SessionTokenStore(context)
    private val repository = WeatherRepository2(context)
    private val api = AccountApiFactory.create()

    suspend fun loadState(): LocationSyncState = withContext(Dispatchers.IO) { loadLocationSync(repository, accountId) }

    /** Sends the pending changes, keeping those whose server row moved on meanwhile as conflicts, then reloads the list. */
    suspend fun sync(): LocationSyncState = mutex.withLock {
        val auth = authorization()
        val state = loadState()
        var server = api.locations(auth).data.associateBy { it.id }
        val pending = ArrayList<PendingLocation>()
        val conflicts = ArrayList<String>()
        for (operation in state.pending) {
            val row = server[operation.location.id]
            // An operation for which mutationAlreadyApplied holds is neither sent nor kept, so it
            // leaves the pending list.
            if (mutationAlreadyApplied(operation, row)) continue
            // A missing row counts as version 0, which is the version addPlaces gives new places,
            // so those pass this check. A change made at version 3 against a row now at 4 stays
            // pending and becomes a conflict instead of being sent.
            if ((row?.version ?: 0) != operation.location.version) {
                pending += operation
                conflicts += operation.location.id
                continue
            }
            val location = operation.location
            if (operation.delete) {
                // A delete whose row is already gone sends nothing and is dropped like a sent one.
                if (row != null) api.deleteLocation(auth, location.id)
            } else {
                api.putLocation(auth, location.id, LocationWrite(location.name, location.latitude, location.longitude,
                    location.timezone, location.version, location.position, location.icon))
            }
        }
        // Fetching again after the writes makes the saved server list reflect them. If any request
        // above throws, save is never reached and the stored pending list stays whole, with the
        // operations already sent still in it.
        server = api.locations(auth).data.associateBy { it.id }
        // Conflicts come from this run alone, so an id that no longer conflicts drops out of the
        // list.
        save(LocationSyncState(server.values.toList(), pending, conflicts))
    }

    /** Queues the device's saved places that the account does not hold yet. */
    suspend fun addPlaces(): LocationSyncState = mutex.withLock {
        val state = loadState()
        val visible = visibleCloudLocations(state)
        // keys starts with the visible places' keys, and keys.add returns false for a key already
        // present. The filter therefore skips device places the account already holds and also
        // skips repeats within the device list.
        val keys = visible.map { it.place().key }.toMutableSet()
        // New places go after the highest visible position, or start at 0 when none are visible.
        // Positions 0, 1 and 4 give the added places 5, 6 and so on.
        var position = (visible.maxOfOrNull { it.position } ?: -1) + 1
        val added = repository.loadPlaces().filter { keys.add(it.key) }.map { place ->
            PendingLocation(CloudLocation(UUID.randomUUID().toString(), place.name, place.lat, place.lon, place.timezone,
                0, position++, place.icon))
        }
        save(state.copy(pending = state.pending + added))
    }

    /**
     * Edits go through queue, which drops any earlier pending operation on the same id. A rename
     * followed by a delete therefore leaves only the delete.
     */
    suspend fun markDeleted(location: CloudLocation): LocationSyncState = queue(PendingLocation(location, true))

    suspend fun updateLocation(location: CloudLocation, name: String, icon: String): LocationSyncState =
        queue(PendingLocation(location.copy(name = name, icon = icon)))

    /** Takes the server's copy of [id] over this device's: the device's pending change of it is dropped. */
    suspend fun resolveConflict(id: String): LocationSyncState = mutex.withLock {
        val state = loadState()
        save(state.copy(pending = state.pending.filter { it.location.id != id }, conflicts = state.conflicts - id))
    }

    /** Moves [location] by [delta] places in the account's order, on the server straight away. */
    suspend fun moveLocation(location: CloudLocation, delta: Int): LocationSyncState = mutex.withLock {
        val state = loadState()
        val locations = visibleCloudLocations(state).toMutableList()
        val from = locations.indexOfFirst { it.id == location.id }
        val to = from + delta
        // A missing location or a target outside the list returns the state unsaved and makes no
        // request. With four places, moving the last one by +1 gives index 4 and stops here.
        if (from < 0 || to !in locations.indices) return@withLock state
        locations.add(to, locations.removeAt(from))
        // The whole new order is sent with each row's version, and the server's reply replaces the
        // saved server list. Pending changes and conflicts are kept.
        val server = api.reorder(authorization(), LocationOrderInput(locations.map { LocationOrderEntry(it.id, it.version) })).data
        save(state.copy(server = server))
    }

    /**
     * These overloads launch the suspending call in scope. The resulting state is dropped and only
     * the Job is returned.
     */
    fun markDeleted(location: CloudLocation, scope: CoroutineScope) = scope.launch { markDeleted(location) }

    fun moveLocation(location: CloudLocation, delta: Int, scope: CoroutineScope) = scope.launch { moveLocation(location, delta) }

    private suspend fun queue(operation: PendingLocation): LocationSyncState = mutex.withLock {
        val state = loadState()
        save(state.copy(pending = state.pending.filter { it.location.id != operation.location.id } + operation))
    }

    private suspend fun authorization(): String {
        // With no stored token this throws before any request, so sync and moveLocation fail
        // without changing the cache.
        val token = withContext(Dispatchers.IO, RepositorySessionLambda(this, null) as suspend CoroutineScope.() -> String?)
            ?: throw IllegalStateException("Oturum bulunamadı.")
        return "Bearer $token"
    }

    private suspend fun save(state: LocationSyncState): LocationSyncState = withContext(Dispatchers.IO) {
        repository.cache.put(CacheEntry("account:$accountId:locations", WeatherCodec.encodeSync(state), System.currentTimeMillis()))
        state
    }

    companion object {
        /**
         * The lock lives in the companion object, so one lock serves every instance and account.
         * Mutex is not reentrant, so a method holding it must not call another locked method.
         */
        private val mutex = Mutex()
    }
}

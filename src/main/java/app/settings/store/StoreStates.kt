// DataStore's internal store states and preferences under the names the minified code gives
// them. The states are internal to DataStore, so naming them needs the visibility check lifted.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.settings.store

/**
 * Preferences is public, so its alias can be public too. The state aliases below must stay
 * internal because a public alias may not expose internal types.
 */
typealias ParamSink = androidx.datastore.preferences.core.Preferences
internal typealias StoreState<T> = androidx.datastore.core.State<T>
internal typealias StoreData<T> = androidx.datastore.core.Data<T>
internal typealias StoreFailure<T> = androidx.datastore.core.ReadException<T>
internal typealias StoreUnset = androidx.datastore.core.UnInitialized
internal typealias StoreClosed<T> = androidx.datastore.core.Final<T>

/**
 * error is the exception that the failed read recorded.
 */
internal val StoreFailure<*>.error: Throwable get() = readException

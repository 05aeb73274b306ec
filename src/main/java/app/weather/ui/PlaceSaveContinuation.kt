package app.weather.ui

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that writes [value] into the preferences data store of [repository]'s context. */
fun cacheMyLocation(repository: PlaceRepository, value: String): suspend CoroutineScope.() -> Unit = {
    repository.context.dataStore.edit { preferences ->
        preferences[MY_LOCATION_KEY] = value
    }
}

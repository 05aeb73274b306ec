package app.weather.ui

/**
 * Writes every field of `settings` into the display settings store ("app_display") and suspends
 * until the store holds them.
 */
suspend fun DataStoreHolder.collectLocationFlow(
    settings: DisplayPreferences,
) {
    displayPreferencesFlow(context).a(p1.h_2(PreferencesUpdateAction(settings, null), null))
}

/** Writes the preferred nowcast mode into the display settings store. */
suspend fun DataStoreHolder.processPlacesAfterAccountChange(mode: String) {
    displayPreferencesFlow(context).a(p1.h_2(SearchQueryWriter(mode, null), null))
}

/** The display settings store, whose `a` is updateData. */
fun displayPreferencesFlow(context: android.content.Context) = context.displayDataStore

suspend fun androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>.a(
    transform: suspend (androidx.datastore.preferences.core.Preferences) -> androidx.datastore.preferences.core.Preferences,
) = updateData(transform)

/** The edit that writes a whole settings snapshot. */
typealias PreferencesUpdateAction = AnalyticsParamsWriter

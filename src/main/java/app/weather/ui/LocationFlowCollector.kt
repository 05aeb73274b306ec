package app.weather.ui

/**
 * Suspends while it collects display preferences and pushes each emission into `settings`. It
 * returns only when the flow completes.
 */
suspend fun collectLocationFlow(
    model: DataStoreHolder,
    settings: DisplayPreferences,
) {
    displayPreferencesFlow(model.context).a(p1.h_2(PreferencesUpdateAction(settings, null), null))
}

package app.weather.ui

import android.content.Context

class DataStoreHolder(val context: Context) {
    /**
     * Wraps the display data store's flow together with this holder.
     */
    val data = H.F_2(context.displayDataStore.data, this, 4)

    /** The same flow, under the name the sync and the widget worker read it by. */
    val dataFlow get() = data
}

/** The display settings flow that SettingsMapper serves. */
typealias SettingsFlow = H.F_2

/** The holder of the display settings, as the shell names it. */
typealias SnackbarState = DataStoreHolder

package app.weather.ui

import android.content.Context

class DataStoreHolder(val context: Context) {
    /**
     * Wraps the display data store's flow together with this holder.
     */
    val data = H.F_2(getDisplayDataStore2(context).data, this, 4)
}

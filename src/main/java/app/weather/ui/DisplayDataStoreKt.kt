/*
 * Gives every Context a preferences DataStore stored under the name app_display.
 */
package app.weather.ui

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.displayDataStore by preferencesDataStore(name = "app_display")

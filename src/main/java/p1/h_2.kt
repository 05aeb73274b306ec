// DataStore's edit adapter under the name the minified code gives it.
package p1

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * The transform of `Preferences.edit`: runs [block], a suspend edit of a MutablePreferences (such as
 * AnalyticsParamsWriter), on a mutable copy of the stored preferences and hands the copy back to
 * `updateData`. [completion] is the continuation slot of the minified constructor.
 */
class h_2(private val block: Any, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (Preferences) -> Preferences {
    /**
     * The cast is unchecked, so a block of another type fails only when called; the block's
     * changes land on the copy that is returned, and an exception it throws leaves invoke with no
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(preferences: Preferences): Preferences =
        preferences.toMutablePreferences().also { (block as suspend (MutablePreferences) -> Unit)(it) }
}

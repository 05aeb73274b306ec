/*
 * Wires the relay form's two buttons to their work. SaveAction holds the form's states, and its
 * invoke either saves the form or reloads the stored settings, depending on the kind its
 * constructor set. Both paths hand saveRelayIfIdle the scope, the busy flag, the status and a
 * block that builds the coroutine to run.
 */
package app.sync

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ixnenor.shared.AccountApi
import kotlinx.coroutines.CoroutineScope

/** The relay form's save and reload buttons' labels. */
val primaryButtonContent: @Composable RowScope.() -> Unit = { SettingsContent(9).invoke(this) }
val secondaryButtonContent: @Composable RowScope.() -> Unit = { SettingsContent(14).invoke(this) }

/** The relay form's buttons' action: kind 0 saves the form, kind 1 loads the saved settings again. */
@Suppress("UNCHECKED_CAST")
class SaveAction private constructor(
    private val api: AccountApi, private val store: SessionTokenStore, private val enabled: MutableState<*>,
    private val userKey: MutableState<*>, private val channelKey: MutableState<*>, private val sound: MutableState<*>,
    private val retry: MutableState<*>, private val expire: MutableState<*>, private val priority: MutableIntState,
    private val editing: MutableState<*>, private val hasUserKey: MutableState<*>, private val hasChannelKey: MutableState<*>,
    private val loaded: MutableState<*>, private val status: MutableState<*>, private val scope: CoroutineScope,
    private val busy: MutableState<*>, private val kind: Int,
) : () -> Unit {
    /**
     * This constructor sets kind 0, the save action. Both public constructors take the same types
     * in different orders, and Kotlin picks one by argument types: here a MutableState comes first
     * and the AccountApi fourth.
     */
    constructor(
        enabled: MutableState<*>, userKey: MutableState<*>, channelKey: MutableState<*>, api: AccountApi, store: SessionTokenStore,
        sound: MutableState<*>, retry: MutableState<*>, expire: MutableState<*>, priority: MutableIntState, editing: MutableState<*>,
        hasUserKey: MutableState<*>, hasChannelKey: MutableState<*>, loaded: MutableState<*>, status: MutableState<*>,
        scope: CoroutineScope, busy: MutableState<*>,
    ) : this(api, store, enabled, userKey, channelKey, sound, retry, expire, priority, editing, hasUserKey, hasChannelKey, loaded, status, scope, busy, 0)

    /**
     * This constructor sets kind 1, the reload action. It starts with the AccountApi and
     * SessionTokenStore and ends with status.
     */
    constructor(
        api: AccountApi, store: SessionTokenStore, enabled: MutableState<*>, priority: MutableIntState, userKey: MutableState<*>,
        channelKey: MutableState<*>, sound: MutableState<*>, retry: MutableState<*>, expire: MutableState<*>, editing: MutableState<*>,
        hasUserKey: MutableState<*>, hasChannelKey: MutableState<*>, loaded: MutableState<*>, scope: CoroutineScope,
        busy: MutableState<*>, status: MutableState<*>,
    ) : this(api, store, enabled, userKey, channelKey, sound, retry, expire, priority, editing, hasUserKey, hasChannelKey, loaded, status, scope, busy, 1)

    override fun invoke() {
        // These casts are unchecked. Generic types are erased, so a state holding a value of
        // another type fails only when its value is read.
        val enabled = enabled as MutableState<Boolean>
        val userKey = userKey as MutableState<String>
        val channelKey = channelKey as MutableState<String>
        val sound = sound as MutableState<String>
        val retry = retry as MutableState<String>
        val expire = expire as MutableState<String>
        val editing = editing as MutableState<Boolean>
        val hasUserKey = hasUserKey as MutableState<Boolean>
        val hasChannelKey = hasChannelKey as MutableState<Boolean>
        val loaded = loaded as MutableState<Boolean>
        val status = status as MutableState<String?>
        // The block only builds a coroutine; whether and when it runs is left to saveRelayIfIdle.
        saveRelayIfIdle(scope, busy as MutableState<Boolean>, status) {
            if (kind == 0) {
                // The retry and expire text is trimmed and parsed, and blank or non-numeric text
                // becomes 0: " 30 " gives 30 and "3a" gives 0. The text states themselves are
                // still passed along.
                SaveRelayCoroutine(api, retry.value.trim().toIntOrNull() ?: 0, expire.value.trim().toIntOrNull() ?: 0, store, enabled,
                    userKey, channelKey, priority, sound, editing, retry, expire, hasUserKey, hasChannelKey, loaded, status)
            } else {
                SendRelayCoroutine(api, store, enabled, priority, sound, retry, expire, hasUserKey, hasChannelKey, userKey, channelKey, editing, loaded)
            }
        }
    }
}

/*
 * Draws one button of the relay form as a three-argument composable lambda. Both constructors
 * store the same sixteen values and set kind to 0 or 1, differing only in parameter order. invoke
 * casts the loosely typed fields back, keeps a SaveAction built from the states, and passes it
 * with the matching label to the button call. The states are the form's own under other names, so
 * each field's meaning comes from the SaveAction parameter it lands in.
 */
package app.sync

import G.v2_2
import com.ixnenor.shared.AccountApi
import app.weather.ui.*

/**
 * The relay form's two buttons (kinds 0 and 1), which the minifier had merged with the map's
 * overlay panel into MapPanelContent.
 */
class RelayButtonsContent : (Any, K.o_2, Int) -> Unit {
    /**
     * Selects which of the three bodies invoke runs: 0 and 1 are the account buttons, 2 is the map
     * overlay panel. Every other field is cast back to the type its constructor took, so a field
     * must only be read under the kind that stored it.
     */
    val kind: Int
    // owner is taken as R3.w_2 and handed to SaveAction as its CoroutineScope.
    val owner: Any
    val service: Any?
    val store: Any?
    val busyState: K.Z_2<*>
    // Both SaveAction calls give these fields the same roles: legendState is enabled,
    // expandedState is userKey, uiState is channelKey, toggleState is sound, frameState is retry,
    // extra is expire and offsetState is priority. In the same way, entries is editing, indexState
    // is hasUserKey, timeState is hasChannelKey, speedState is loaded and place is status.
    val legendState: K.Z_2<*>
    val expandedState: K.Z_2<*>
    val uiState: K.Z_2<*>
    val toggleState: K.Z_2<*>
    val frameState: K.Z_2<*>
    // extra, entries and place are stored as Any but only ever receive K.Z_2 values, so the casts
    // in invoke hold.
    val extra: Any
    val offsetState: K.g0_2
    val entries: Any
    val indexState: K.Z_2<*>
    val timeState: K.Z_2<*>
    val speedState: K.Z_2<*>
    val place: Any?

    constructor(
        owner: R3.w_2,
        service: AccountApi,
        store: SessionTokenStore,
        busyState: K.Z_2<*>,
        legendState: K.Z_2<*>,
        expandedState: K.Z_2<*>,
        uiState: K.Z_2<*>,
        toggleState: K.Z_2<*>,
        frameState: K.Z_2<*>,
        extra: K.Z_2<*>,
        offsetState: K.g0_2,
        entries: K.Z_2<*>,
        indexState: K.Z_2<*>,
        timeState: K.Z_2<*>,
        speedState: K.Z_2<*>,
        place: K.Z_2<*>,
    ) {
        // This is the save button, which pairs with SaveAction's kind 0 constructor.
        kind = 0
        this.owner = owner
        this.service = service
        this.store = store
        this.busyState = busyState
        this.legendState = legendState
        this.expandedState = expandedState
        this.uiState = uiState
        this.toggleState = toggleState
        this.frameState = frameState
        this.extra = extra
        this.offsetState = offsetState
        this.entries = entries
        this.indexState = indexState
        this.timeState = timeState
        this.speedState = speedState
        this.place = place
    }

    /**
     * Same fields as the kind 0 constructor, but offsetState comes before expandedState; callers
     * must pass arguments in this order, since both share the K.Z_2/K.g0_2 shapes only partly.
     */
    constructor(
        owner: R3.w_2,
        service: AccountApi,
        store: SessionTokenStore,
        busyState: K.Z_2<*>,
        legendState: K.Z_2<*>,
        offsetState: K.g0_2,
        expandedState: K.Z_2<*>,
        uiState: K.Z_2<*>,
        toggleState: K.Z_2<*>,
        frameState: K.Z_2<*>,
        extra: K.Z_2<*>,
        entries: K.Z_2<*>,
        indexState: K.Z_2<*>,
        timeState: K.Z_2<*>,
        speedState: K.Z_2<*>,
        place: K.Z_2<*>,
    ) {
        // This is the reload button, which pairs with SaveAction's kind 1 constructor.
        kind = 1
        this.owner = owner
        this.service = service
        this.store = store
        this.busyState = busyState
        this.legendState = legendState
        this.offsetState = offsetState
        this.expandedState = expandedState
        this.uiState = uiState
        this.toggleState = toggleState
        this.frameState = frameState
        this.extra = extra
        this.entries = entries
        this.indexState = indexState
        this.timeState = timeState
        this.speedState = speedState
        this.place = place
    }

    /**
     * Dispatches on kind: 0 is the save button, 1 the reload button.
     */
    override fun invoke(arg: Any, composer: K.o_2, flags: Int) {
        // Only kinds 0 and 1 have a branch, and the constructors set no other kind, so every
        // instance draws a button.
        when (kind) {
            0 -> {
                val scope = owner as R3.w_2
                val account = service as AccountApi
                val tokenStore = store as SessionTokenStore
                val extraState = extra as K.Z_2<*>
                val entriesState = entries as K.Z_2<*>
                val placeState = place as K.Z_2<*>
                // The body is skipped only when the flags mark the call as unchanged and the
                // composer agrees; otherwise composer.S() skips the group so the previous output
                // is kept.
                if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                    val busy = busyState
                    // The same busyState disables the button while its value is true and goes to
                    // SaveAction as busy, which SaveAction then hands to saveRelayIfIdle.
                    val enabled = !(busy.value as Boolean)
                    val modifier = androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f)
                    // The save action is rebuilt only when the scope, account API or token store
                    // instance changes, or when nothing is cached yet; the other states are read
                    // through their holders, so a cached action still sees their current values.
                    val changed = composer.j(scope) or composer.j(account) or composer.j(tokenStore)
                    var action = composer.M()
                    if (changed || action === K.k_2.a) {
                        // Kind 0 passes its states to SaveAction in a different order from kind 1;
                        // each order must match the SaveAction constructor it reaches.
                        val saveAction = SaveAction(
                            legendState, expandedState, uiState, account, tokenStore, toggleState, frameState,
                            extraState, offsetState, entriesState, indexState, timeState, speedState, placeState,
                            scope, busy
                        )
                        composer.i0(saveAction)
                        action = saveAction
                    }
                    // Passes the cached action, the modifier built above, enabled and
                    // primaryButtonContent, which is the save label; the remaining optional
                    // arguments are null.
                    v2_2.b(
                        action as () -> Unit,
                        modifier,
                        enabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        primaryButtonContent,
                        composer,
                        0x30000030,
                        504
                    )
                } else {
                    composer.S()
                }
            }

            1 -> {
                val scope = owner as R3.w_2
                val account = service as AccountApi
                val tokenStore = store as SessionTokenStore
                val extraState = extra as K.Z_2<*>
                val entriesState = entries as K.Z_2<*>
                val placeState = place as K.Z_2<*>
                // Uses the same skip test and action caching as kind 0, with the states in the
                // order of SaveAction's kind 1 constructor.
                if (composer.P(flags and 1, (flags and 0x11) != 16)) {
                    val busy = busyState
                    val enabled = !(busy.value as Boolean)
                    val changed = composer.j(scope) or composer.j(account) or composer.j(tokenStore)
                    var action = composer.M()
                    if (changed || action === K.k_2.a) {
                        // Argument order differs from the kind 0 call; placeState goes last here.
                        val saveAction = SaveAction(
                            account, tokenStore, legendState, offsetState, expandedState, uiState, toggleState,
                            frameState, extraState, entriesState, indexState, timeState, speedState, scope, busy,
                            placeState
                        )
                        composer.i0(saveAction)
                        action = saveAction
                    }
                    // Passes no modifier and uses secondaryButtonContent, the reload label; the
                    // button is disabled on the same busy flag.
                    v2_2.j(
                        action as () -> Unit,
                        null,
                        enabled,
                        null,
                        null,
                        null,
                        null,
                        secondaryButtonContent,
                        composer,
                        0x30000000,
                        506
                    )
                } else {
                    composer.S()
                }
            }

        }
    }
}

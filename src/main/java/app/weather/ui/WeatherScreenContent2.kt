/*
 * Dispatches one composable call by kind. Kinds 0, 1 and 2 cast the five stored values and forward
 * them to TextPanel, ActionPanel or StateSection. Any other kind builds a search column. In that
 * column the text field reads searchQuery and writes it through a remembered StateUpdater. The
 * list receives a PlaceListActions that is rebuilt only when place, places or onPlaceClick
 * changes. The secondary constructor always selects kind 3 and reorders its arguments to match the
 * casts in that branch.
 */
package app.weather.ui

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.Place

// Several composable lambdas share this class; kind picks which body runs.
class WeatherScreenContent2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @Suppress("UNUSED_PARAMETER") reserved: Int,
    @JvmField val kind: Int,
) : (K.o_2, Int) -> Unit {

    /**
     * Stores place, places, onPlaceClick, searchQuery and selectionState as first through fifth,
     * with 0 for reserved.
     */
    constructor(
        onPlaceClick: (Any?) -> Unit,
        searchQuery: MutableState<String>,
        selectionState: MutableState<*>,
        place: Place,
        places: List<*>,
    ) : this(place, places, onPlaceClick, searchQuery, selectionState, 0, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: K.o_2, changed: Int) {
        // Each branch depends on the stored values having the types it casts to. A wrong String or
        // Place throws here. A wrong generic function type fails only when it is invoked, because
        // that cast is unchecked.
        when (kind) {
            // Branches 0 to 2 ignore changed and pass a fixed int (55, 3073 or 73) through
            // K.b_2.A.
            0 -> TextPanels.TextPanel(
                first as String,
                second as String,
                third as String,
                fourth as String,
                fifth as W.r_2,
                composer,
                K.b_2.A(55),
            )
            1 -> ActionPanels.ActionPanel(
                first as String,
                second as String,
                third as String,
                fourth as () -> Unit,
                fifth as (K.o_2, Int) -> Unit,
                composer,
                K.b_2.A(3073),
            )
            2 -> WeatherComposables.StateSection(
                first as ScreenState,
                second as ScreenOptions,
                third as () -> Unit,
                fourth as (Any?) -> Unit,
                fifth as () -> Unit,
                composer,
                K.b_2.A(73),
            )
            else -> {
                val place = first as Place
                val places = second as List<*>
                val onPlaceClick = third as (Any?) -> Unit
                val searchQuery = fourth as MutableState<String>
                val selectionState = fifth as MutableState<*>
                // When P returns false, the column is skipped and S is called instead.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Column holding the search field and the place list.
                    val measurePolicy = s.r_2.a(s.k_2.h(12), W.c_2.p, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val modifierCompanion = W.o_2.a
                    val materialized = W.a_2.c(composer, modifierCompanion)
                    val nodeFactory = v0.j_2.b
                    composer.b0()
                    // O selects between m with the node factory and l0; the same x calls follow in
                    // both cases.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, measurePolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setKeyHash = v0.j_2.g
                    // The key hash is written when O is true or when the value from M differs from
                    // keyHash.
                    if (composer.O || composer.M() != keyHash) {
                        kotlinx.serialization.json.internal.a_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, materialized)
                    val text = searchQuery.value
                    val fieldModifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0f)
                    // M returns the remembered slot. If it is the same object as empty, a
                    // StateUpdater is created and stored with i0, so later recompositions reuse
                    // that callback.
                    var onValueChange = composer.M()
                    val empty = K.k_2.a
                    if (onValueChange === empty) {
                        onValueChange = StateUpdater(searchQuery, 17)
                        composer.i0(onValueChange)
                    }
                    G.e2_2.a(
                        text, onValueChange as (String) -> Unit, fieldModifier, false, null, WeatherComposables.searchLabel,
                        null, null, null, null, null, true, 0, 0,
                        null, null, composer, 1573296, 12582912, 8257464,
                    )
                    val listModifier = androidx.compose.foundation.layout.d_2.j(modifierCompanion, 0.0f, 360f, 1)
                    // Infix or does not short-circuit, so j and h run on all three inputs every
                    // time. If none changed and the slot is filled, the previous PlaceListActions
                    // is reused.
                    val inputsChanged = composer.j(place) or composer.j(places) or composer.h(onPlaceClick)
                    var listContent = composer.M()
                    if (inputsChanged || listContent === empty) {
                        // selectionState and searchQuery are captured but not checked above, so a
                        // new object in either does not by itself rebuild the actions.
                        val actions = PlaceListActions(onPlaceClick, searchQuery, selectionState, place, places)
                        composer.i0(actions)
                        listContent = actions
                    }
                    R1.H_2.d(
                        listModifier, null, null, null, null, null, false, null,
                        listContent as Function1<Any?, Unit>, composer, 6, 510,
                    )
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
        }
    }
}

/*
 * Draws one list entry per call for three kinds of list, or, for any other kind, asks for autofill
 * over a rectangle. Kinds 0 to 2 take an item scope, an index into items, the K.o_2 value and a
 * change-flag word. They fold the scope and index into a dirty word. When P passes, they read
 * items[index] and draw it with a click handler built around callback. Kind 0 draws a
 * ComparisonCardData card, while kinds 1 and 2 draw Place rows through G.v2_2.c and G.v2_2.k.
 */
package app.weather.ui

import android.graphics.Rect
import android.view.autofill.AutofillManager
import app.weather.action.ItemClickAction
import com.ixnenor.shared.Place

/**
 * items and callback change meaning with kind. For kinds 0 to 2 they are a List and a one-argument
 * function. Otherwise they are an X.b_2 holder and a v0.H_2 node.
 */
class PlaceListItemContent(
    @JvmField val items: Any?,
    @JvmField val kind: Int,
    @JvmField val callback: Any?,
) : kotlin.jvm.internal.t_2<Any?>(4), G3.g_2<Any?, Any?, Any?, Any?, Any?> {
    override fun d(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = p1 as u.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as K.o_2
                val changed = (p4 as Number).toInt()
                val onClick = callback as G3.c_2<Any?, Any?>
                // Change flags for the item scope and the index
                var dirty: Int
                // Worked example: with changed 0, h(item) false gives 2, and f(index) false adds
                // 16, so dirty is 18. If bits 6 or 0x30 are already set in changed, they are kept
                // and h or f is not called.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.h(item)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.f(index)) 32 else 16
                }
                // 0x93 masks bits 1, 2, 16 and 128. The second argument is false only when those
                // bits read exactly 146, that is, 2, 16 and 128 set with bit 1 clear. With dirty
                // 18, 18 and 0x93 is 18, so the test is true.
                if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
                    // An index outside the list makes get throw IndexOutOfBoundsException. An
                    // element that is not ComparisonCardData fails the cast.
                    val item1 = (items as List<*>)[index] as ComparisonCardData
                    composer.Y(-1895629764)
                    val shape = y.e_2.a(14)
                    // The card colors come from theme color r of the G.s0_2.a value, passed with
                    // 0.6f to d0.r_2.c. The card shape uses 14.
                    val colors = G.v2_2.n(d0.r_2.c(0.6f, (composer.l(G.s0_2.a) as G.q0_2).r), 0L, composer, 0, 14)
                    val modifier = androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f)
                    // The ItemClickAction is rebuilt when h reports the callback changed, when j
                    // reports the item changed, or when M() returns the sentinel. Code 3 and the
                    // item are fixed inside it.
                    val invalid = composer.h(onClick) or composer.j(item1)
                    var handler = composer.M()
                    if (invalid || handler === K.k_2.a) {
                        handler = ItemClickAction(onClick, 3, item1)
                        composer.i0(handler)
                    }
                    // The handler goes to foundation.a_2.f on the full-width modifier with flag 7.
                    // The card content is ComparisonCardContent of kind 0, keyed 662286093.
                    G.v2_2.d(
                        androidx.compose.foundation.a_2.f(modifier, null, handler as G3.a_2<Any?>, 7),
                        shape,
                        colors,
                        null,
                        null,
                        S.j_2.d(662286093, ComparisonCardContent(0, item1), composer),
                        composer,
                        196608,
                        24,
                    )
                    // This matches Y(-1895629764) above. Kinds 1 and 2 use the same Y then
                    // q(false) pairing, each with its own key.
                    composer.q(false)
                } else {
                    composer.S()
                }
                s3.F_2.a
            }
            1 -> {
                val item = p1 as u.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as K.o_2
                val changed = (p4 as Number).toInt()
                val callbackFn = callback as G3.c_2<Any?, Any?>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.h(item)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.f(index)) 32 else 16
                }
                if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
                    // The dirty logic is the same as kind 0, but here the element must be a Place.
                    // The row uses PlaceRowClickHandler with code 1, and its text is PlaceRowText
                    // of kind 0.
                    val item1 = (items as List<*>)[index] as Place
                    composer.Y(-1004511863)
                    val invalid = composer.h(callbackFn) or composer.j(item1)
                    var handler = composer.M()
                    if (invalid || handler === K.k_2.a) {
                        handler = PlaceRowClickHandler(callbackFn, item1, 1)
                        composer.i0(handler)
                    }
                    G.v2_2.c(
                        handler as G3.a_2<Any?>,
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f),
                        false,
                        null,
                        null,
                        null,
                        null,
                        S.j_2.d(-13170168, PlaceRowText(item1, 0), composer),
                        composer,
                        100663344,
                        252,
                    )
                    composer.q(false)
                } else {
                    composer.S()
                }
                s3.F_2.a
            }
            2 -> {
                val item = p1 as u.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as K.o_2
                val changed = (p4 as Number).toInt()
                val callbackFn = callback as G3.c_2<Any?, Any?>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.h(item)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.f(index)) 32 else 16
                }
                if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
                    // Kind 2 differs from kind 1 only in the row call G.v2_2.k, handler code 2,
                    // text kind 1, and its keys.
                    val item1 = (items as List<*>)[index] as Place
                    composer.Y(-1191414109)
                    val invalid = composer.h(callbackFn) or composer.j(item1)
                    var handler = composer.M()
                    if (invalid || handler === K.k_2.a) {
                        handler = PlaceRowClickHandler(callbackFn, item1, 2)
                        composer.i0(handler)
                    }
                    G.v2_2.k(
                        handler as G3.a_2<Any?>,
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f),
                        false,
                        null,
                        null,
                        null,
                        null,
                        S.j_2.d(2066421820, PlaceRowText(item1, 1), composer),
                        composer,
                        100663344,
                        252,
                    )
                    composer.q(false)
                } else {
                    composer.S()
                }
                s3.F_2.a
            }
            else -> {
                val index = (p1 as Number).toInt()
                val intValue1 = (p2 as Number).toInt()
                val intValue2 = (p3 as Number).toInt()
                val intValue3 = (p4 as Number).toInt()
                val holder = items as X.b_2
                // Rect.set takes left, top, right and bottom, so the four Ints become those bounds
                // in that order. The holder's Rect is overwritten on each call rather than newly
                // allocated.
                holder.f.set(index, intValue1, intValue2, intValue3)
                val repository = holder.a
                val view = holder.c
                // requestAutofill(view, virtualId, bounds) receives node.e as the virtual id.
                // repository.e must hold an AutofillManager, or the cast throws.
                val node = callback as v0.H_2
                val rect: Rect = holder.f
                (repository.e as AutofillManager).requestAutofill(view, node.e, rect)
                s3.F_2.a
            }
        }
    }
}

/*
 * Supplies the composable bodies for many small pieces of the forecast and settings screens from
 * one three-argument function object, with the constructor's kind choosing which body invoke runs.
 * Every branch except kind 0 casts its arguments to a scope, the composer K.o_2 and an Int of
 * change flags, and emits only when composer.P accepts those flags; otherwise it calls
 * composer.S(). Most branches emit one or two G.M3_2.b text calls. Kinds 3, 6 and 21 build nested
 * layout nodes by hand, where open and close calls on the shared composer must stay balanced.
 * Kinds 25 to 28 delegate to private helpers.
 */
package app.weather.ui

import K0.k_2
import W.i_2
import app.input.SettingsLambda
import s3.l_2

/**
 * Composable content of list items, buttons and cards used by the forecast and settings screens;
 * [kind] selects which content is emitted.
 */
class SettingsListItems(@JvmField val kind: Int) : G3.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Emits the unit preferences section header: a 4f d_2.h spacer, a bold title in the
     * typography's g style, then a one-line description in WeatherCardsKt.secondaryTextColor with
     * the k style. It returns s3.F_2.a whether or not anything was emitted, which matches invoke's
     * return for every other kind. The two text calls must stay in this order, because the
     * composer records calls by position.
     */
    private fun unitPreferencesHeader(p1: Any?, p2: Any?, p3: Any?): Any {
        // The casts throw if invoke is called with other types, including a null p3, which cannot
        // be unboxed to Int. The scope value is not read after this cast.
        val scope = p1 as u.c_2
        val composer = p2 as K.o_2
        val changed = p3 as Int
        // The second argument is true unless bits 0 and 4 of changed are exactly 16: changed = 16
        // gives 16 and passes false; changed = 17 gives 17 and 0 gives 0, both passing true. The
        // low bit is passed separately as the first argument.
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            // The 4f spacer sits above the title, separating this header from the item before it
            // in the list; kinds 23 and 24 repeat the pattern inline, with 4f and 2f respectively.
            s.d_2.d(composer, androidx.compose.foundation.layout.d_2.h(W.o_2.a, 4f))
            val typography = G.V3_2.a
            // The style is read through composer.l from the G.V3_2.a local rather than held in a
            // field, so it follows whatever value that local has in the current composition.
            val titleStyle = (composer.l(typography) as G.U3_2).g
            G.M3_2.b("\ud83d\udcd0 Birim Tercihleri", null, 0L, 0L, k_2.j, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                composer, 196614, 0, 65502)
            // The description takes its colour from WeatherCardsKt.secondaryTextColor, which also
            // reads from the composer, so it must run inside this branch and not be hoisted into a
            // field.
            G.M3_2.b("Hava durumu parametrelerinin g\u00f6sterilece\u011fi \u00f6l\u00e7\u00fc birimleri.", null,
                WeatherCardsKt.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.l(typography) as G.U3_2).k, composer, 6, 0, 65530)
        } else {
            // Reached when the flag check fails; no text is emitted in that pass.
            composer.S()
        }
        return s3.F_2.a
    }

    /**
     * Same layout and argument values as unitPreferencesHeader, differing only in the two strings.
     * The flag constants 196614 and 65502 accompany the bold k_2.j weight plus explicit style, and
     * 6 and 65530 accompany colour plus style, so a change to which text parameters are given must
     * change these numbers together.
     */
    private fun forecastEngineHeader(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as u.c_2
        val composer = p2 as K.o_2
        val changed = p3 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            s.d_2.d(composer, androidx.compose.foundation.layout.d_2.h(W.o_2.a, 4f))
            val typography = G.V3_2.a
            val titleStyle = (composer.l(typography) as G.U3_2).g
            G.M3_2.b("\ud83d\udce1 Tahmin Motoru & Senkronizasyon", null, 0L, 0L, k_2.j, 0L, null, 0L, 0, false, 0, 0,
                titleStyle, composer, 196614, 0, 65502)
            G.M3_2.b("Ana ekranda kullan\u0131lacak say\u0131sal tahmin modeli ve g\u00fcncelleme s\u0131kl\u0131\u011f\u0131.",
                null, WeatherCardsKt.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.l(typography) as G.U3_2).k, composer, 6, 0, 65530)
        } else {
            composer.S()
        }
        return s3.F_2.a
    }

    /**
     * Third header with the identical title-and-description shape; its description is the longest
     * string here and is passed as one literal with no line breaks. Any wrapping is left to the
     * text call.
     */
    private fun notificationSettingsHeader(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as u.c_2
        val composer = p2 as K.o_2
        val changed = p3 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            s.d_2.d(composer, androidx.compose.foundation.layout.d_2.h(W.o_2.a, 4f))
            val typography = G.V3_2.a
            val titleStyle = (composer.l(typography) as G.U3_2).g
            G.M3_2.b("\ud83d\udd14 Genel Bildirim & Uyar\u0131 Ayarlar\u0131", null, 0L, 0L, k_2.j, 0L, null, 0L, 0,
                false, 0, 0, titleStyle, composer, 196614, 0, 65502)
            G.M3_2.b("T\u00fcm konumlar\u0131n\u0131z i\u00e7in ge\u00e7erli varsay\u0131lan hava durumu alarmlar\u0131, sessiz saatler ve g\u00fcnl\u00fck \u00f6zetleri y\u00f6netin. (Belirli bir konuma \u00f6zel bildirim ayarlar\u0131 konum listenizden d\u00fczenlenebilir.)",
                null, WeatherCardsKt.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.l(typography) as G.U3_2).k, composer, 6, 0, 65530)
        } else {
            composer.S()
        }
        return s3.F_2.a
    }

    /**
     * Unlike the three headers above, this takes an s.f0_2 scope, as do the other short labels
     * dispatched from invoke. It passes no style, colour or weight, so the argument flags are 6, 0
     * and 131070, the same trio used by every plain label in invoke.
     */
    private fun testNotificationLabel(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as s.f0_2
        val composer = p2 as K.o_2
        val changed = p3 as Int
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            G.M3_2.b("\ud83d\udd14 Test Bildirimi G\u00f6nder", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131070)
        } else {
            composer.S()
        }
        return s3.F_2.a
    }

    /**
     * Dispatches on kind. Kinds 1 to 24 and the else branch are written inline and fall through to
     * the shared return at the end; kinds 0 and 25 to 28 return directly. Because kind never
     * changes after construction, each instance always renders the same content. Any kind outside
     * 0 to 28, including negatives, reaches the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // This is the only non-composable branch: the default of AndroidMapBridge's saved-place
            // callback, which takes latitude, longitude and a label and does nothing.
            0 -> return s3.F_2.a
            // Share button label: the text size comes from C2.a_2.v(11) and it is bold via k_2.j.
            // This explains flags 199686 and 131030 instead of the plain 6 and 131070.
            1 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("\ud83d\udce4 Payla\u015f", null, 0L, C2.a_2.v(11), k_2.j, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 199686, 0, 131030)
                } else {
                    composer.S()
                }
            }
            // Close label with the same size as kind 1 but normal weight. That is why its flags
            // are 3078 and 131062: size is set and weight is left null.
            2 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("\u2715 Kapat", null, 0L, C2.a_2.v(11), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3078, 0, 131062)
                } else {
                    composer.S()
                }
            }
            // Builds the legend card body. It is an outer column holding two rows: a temperature
            // row with seven colour chips, and a row of precipitation and wind hints. Every
            // container goes through the same steps: read composer.P and composer.n(), call b0,
            // then create with the node factory or call l0, set the policy, locals, key hash and
            // modifier, emit the children, and finally call composer.q(true).
            3 -> {
                val scope = p1 as s.t_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                // Read before the flag check so that both the temperature row and the legend row
                // below can use the same W.c_2.n alignment value.
                val centerVertically: i_2 = W.c_2.n
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val base = W.o_2.a
                    // Outer column of the legend card
                    val cardPadding = androidx.compose.foundation.layout.c_2.h(base, 12f, 10f)
                    // The 6f gap comes from s.k_2.h(6f) and applies between the two rows of the
                    // card, combined with the W.c_2.p alignment.
                    val columnPolicy = s.r_2.a(s.k_2.h(6f), W.c_2.p, composer, 6)
                    // The key hash is captured before b0 so the later comparison with composer.M()
                    // checks the value that existed at this point in the composition.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = W.a_2.c(composer, cardPadding)
                    val nodeFactory = v0.j_2.b
                    // The node factory is used only when composer.O is true. Otherwise l0 is
                    // called instead, so the existing node is kept and only the setters below
                    // touch it.
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = v0.j_2.f
                    // The setters run in a fixed order: measure policy, locals, key hash, then
                    // modifier. The row and chips containers below repeat the same order with the
                    // same setter values.
                    K.b_2.x(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = v0.j_2.e
                    K.b_2.x(setLocals, composer, columnLocals)
                    val setKeyHash = v0.j_2.g
                    // a_2.m receives the hash twice, plus setKeyHash, only when composer.O is true
                    // or the remembered value differs. When neither holds, the stored hash is left
                    // untouched.
                    if (composer.O || composer.M() != columnKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = v0.j_2.d
                    K.b_2.x(setModifier, composer, columnModifier)
                    // Temperature row: label followed by the colour scale
                    val rowFill = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
                    // The row uses s.k_2.f arrangement with centerVertically. Flag 54 here, and in
                    // kind 6's column, differs from the 6 passed to the chips and outer column
                    // policies.
                    val rowPolicy = s.d0_2.a(s.k_2.f, centerVertically, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = W.a_2.c(composer, rowFill)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, rowPolicy)
                    K.b_2.x(setLocals, composer, rowLocals)
                    if (composer.O || composer.M() != rowKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, rowModifier)
                    // The label is bold and uses size v(11), like kind 1, and it comes before the
                    // nested chips row inside the temperature row.
                    G.M3_2.b("\ud83c\udf21\ufe0f S\u0131cakl\u0131k:", null, 0L, C2.a_2.v(11), k_2.j, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 199686, 0, 131030)
                    // The chips are packed with a 3f gap and W.c_2.m alignment; the modifier is
                    // the bare base, so unlike the row it is given no fill width.
                    val chipsPolicy = s.d0_2.a(s.k_2.h(3f), W.c_2.m, composer, 6)
                    val chipsKeyHash = composer.P
                    val chipsLocals = composer.n()
                    val chipsModifier = W.a_2.c(composer, base)
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(setMeasurePolicy, composer, chipsPolicy)
                    K.b_2.x(setLocals, composer, chipsLocals)
                    if (composer.O || composer.M() != chipsKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(chipsKeyHash, composer, chipsKeyHash, setKeyHash)
                    }
                    K.b_2.x(setModifier, composer, chipsModifier)
                    // The composer.Y(1124706931) call is paired with composer.q(false) after the
                    // loop. The two q(true) calls that follow it close the chips row and the
                    // temperature row, in that order. Adding or removing a container here must
                    // keep these opens and closes equal.
                    composer.Y(1124706931)
                    // All seven slots are filled right below, so the list built from the array
                    // holds no nulls; adding a step means growing the size 7 too. Each entry pairs
                    // a label string with a colour built from a constant, and the labels run from
                    // minus 20 to 40 degrees in steps of 10.
                    val scale = arrayOfNulls<l_2<Any?, Any?>>(7)
                    scale[0] = l_2("-20\u00b0", d0.r_2(d0.G_2.e(4283433080L)))
                    scale[1] = l_2("-10\u00b0", d0.r_2(d0.G_2.e(4278210760L)))
                    scale[2] = l_2("0\u00b0", d0.r_2(d0.G_2.e(4284789990L)))
                    scale[3] = l_2("10\u00b0", d0.r_2(d0.G_2.e(4290045640L)))
                    scale[4] = l_2("20\u00b0", d0.r_2(d0.G_2.e(4294634370L)))
                    scale[5] = l_2("30\u00b0", d0.r_2(d0.G_2.e(4294612560L)))
                    scale[6] = l_2("40\u00b0", d0.r_2(d0.G_2.e(4293278780L)))
                    // Chips are emitted in array order, so the coldest label comes first. The d
                    // and e fields of each pair are cast back to the label String and the d0.r_2
                    // colour, whose a_3 value is read.
                    for (step in n0.c_2.F(scale) as List<l_2<Any?, Any?>>) {
                        val label = step.d as String
                        val color = (step.e as d0.r_2).a_3
                        // Dark text on light chips, white text on dark ones
                        val textColor = if (d0.G_2.r(color) > 0.45f) d0.G_2.e(4279179050L) else d0.r_2.d
                        val shape = y.e_2.a(4f)
                        // The chip background is derived from the step colour with 0.7f, while the
                        // text colour decision above uses the unmodified colour.
                        val chipColor = d0.r_2.c(0.7f, color)
                        // Each chip is a G.D3.a container with a 1f c_2.g modifier and a 4f shape.
                        // Its content is a LegendChipContent(0, textColor, label) wrapped by
                        // S.j_2.d under the fixed key -1633168594 on every iteration.
                        G.D3.a(androidx.compose.foundation.layout.c_2.g(base, 1f), shape, chipColor, 0L, 0.0f, 0.0f, null,
                            S.j_2.d(-1633168594, LegendChipContent(0, textColor, label), composer), composer, 12582918, 120)
                    }
                    // Closes, in order, the Y group opened before the loop, then the chips row,
                    // then the temperature row.
                    composer.q(false)
                    composer.q(true)
                    composer.q(true)
                    // Precipitation and wind legend row
                    val legendFill = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
                    val legendPolicy = s.d0_2.a(s.k_2.f, centerVertically, composer, 54)
                    val legendKeyHash = composer.P
                    val legendLocals = composer.n()
                    val legendModifier = W.a_2.c(composer, legendFill)
                    val legendNodeFactory = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(legendNodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, legendPolicy)
                    K.b_2.x(v0.j_2.e, composer, legendLocals)
                    val setLegendKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != legendKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(legendKeyHash, composer, legendKeyHash, setLegendKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, legendModifier)
                    // Both hint lines use size v(10) and take their colour from the s field of the
                    // G.s0_2.a colour scheme local, read once into colorScheme and then looked up
                    // for each text.
                    val precipitationSize = C2.a_2.v(10)
                    val colorScheme = G.s0_2.a
                    G.M3_2.b("\ud83d\udca7 Ya\u011f\u0131\u015f: \ud83c\udf27\ufe0f mm \u00b7 \ud83c\udf28\ufe0f cm \u00b7 \ud83e\uddca dolu",
                        null, (composer.l(colorScheme) as G.q0_2).s, precipitationSize, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 3078, 0, 131058)
                    val windSize = C2.a_2.v(10)
                    G.M3_2.b("\ud83d\udca8/\ud83d\udca5 Ok: r\u00fczg\u00e2r/hamle y\u00f6n\u00fc", null,
                        (composer.l(colorScheme) as G.q0_2).s, windSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3078, 0, 131058)
                    // The first q(true) closes the legend row and the second closes the outer
                    // column opened at the start of this branch.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
            // Group label for the main models, with the same v(11) size and flags as the Close
            // label in kind 2.
            4 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Ana Modeller", null, 0L, C2.a_2.v(11), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3078, 0, 131062)
                } else {
                    composer.S()
                }
            }
            // Back label with plain text flags; kind 7 is the same except for its string.
            5 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("\u2190 Geri", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    composer.S()
                }
            }
            // Syncing placeholder: a column filled to full width with 16f padding, 8f spacing and
            // horizontal W.c_2.q alignment. It holds a G.r2_2.a call with a 3f argument and then a
            // status line in the k style. A single q(true) closes the one container opened here.
            6 -> {
                val scope = p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val paddedFill = androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), 16f)
                    val centerHorizontally = W.c_2.q
                    val columnPolicy = s.r_2.a(s.k_2.h(8f), centerHorizontally, composer, 54)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = W.a_2.c(composer, paddedFill)
                    val nodeFactory = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, columnPolicy)
                    K.b_2.x(v0.j_2.e, composer, columnLocals)
                    val setKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != columnKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, columnModifier)
                    // Flags 384 and 27 belong to G.r2_2.a's own parameters and do not follow the
                    // text-call scheme.
                    G.r2_2.a(null, 0L, 3f, 0L, 0, composer, 384, 27)
                    G.M3_2.b("Modeller senkronize ediliyor\u2026", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(G.V3_2.a) as G.U3_2).k, composer, 6, 0, 65534)
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
            // Back to forecast label; it is identical to kind 5 apart from the text.
            7 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("\u2190 Tahmin", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    composer.S()
                }
            }
            // Day rhythm title in the d style with bold weight, which is why its flags are 196614
            // and 65500.
            8 -> {
                val scope = p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val titleStyle = (composer.l(G.V3_2.a) as G.U3_2).d
                    val bold = k_2.j
                    // The D0.l_2.a argument is built only once: when composer.M() returns the
                    // K.k_2.a marker, a new SettingsLambda(22) is created and stored with i0. On
                    // later passes the stored object is returned and reused, so the lambda is not
                    // rebuilt each time.
                    var semantics = composer.M()
                    if (semantics == K.k_2.a) {
                        semantics = SettingsLambda(22)
                        composer.i0(semantics)
                    }
                    val properties = semantics as G3.c_2<*, *>
                    // The modifier is D0.l_2.a applied to the plain base with false and the
                    // remembered lambda; the literal text itself is unaffected by it.
                    G.M3_2.b("G\u00fcn\u00fcn ritmi", D0.l_2.a(W.o_2.a, false, properties), 0L, 0L, bold, 0L, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 196614, 0, 65500)
                } else {
                    composer.S()
                }
            }
            // Same remember-then-use pattern as kind 8, but with SettingsLambda(21), the h style
            // and no weight, giving flags 6 and 65532.
            9 -> {
                val scope = p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val titleStyle = (composer.l(G.V3_2.a) as G.U3_2).h
                    var semantics = composer.M()
                    if (semantics == K.k_2.a) {
                        semantics = SettingsLambda(21)
                        composer.i0(semantics)
                    }
                    val properties = semantics as G3.c_2<*, *>
                    G.M3_2.b("Saat se\u00e7in", D0.l_2.a(W.o_2.a, false, properties), 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, titleStyle, composer, 6, 0, 65532)
                } else {
                    composer.S()
                }
            }
            // Shown when hourly data for the chosen day is absent; it passes no style, so it uses
            // the plain text flags.
            10 -> {
                val scope = p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Bu g\u00fcn\u00fcn saatlik verisi hen\u00fcz sa\u011flanmad\u0131.", null, 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            // Forecast tab or button label with plain text flags.
            11 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Tahmin", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            // Edit name label with plain text flags, as used by the rename action.
            12 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Ad\u0131 d\u00fczenle", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                } else {
                    composer.S()
                }
            }
            // Delete label whose colour is the w field of the G.s0_2.a colour scheme. Because only
            // the colour is set, the flags are 6 and 131066.
            13 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Sil", null, (composer.l(G.s0_2.a) as G.q0_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131066)
                } else {
                    composer.S()
                }
            }
            // Kinds 14 and 15 are the up and down labels and differ only in the arrow text, so
            // reorder controls can use both instances side by side.
            14 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("\u2191 Yukar\u0131", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                } else {
                    composer.S()
                }
            }
            15 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("\u2193 A\u015fa\u011f\u0131", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            // Save label; kind 17 supplies the matching Cancel text with the same flags.
            16 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Kaydet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            17 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("\u0130ptal", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            // Delegates the whole body to WeatherCardsKt.listItemCard with 0 as its first
            // argument, inside the same flag check.
            18 -> {
                val scope = p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    WeatherCardsKt.listItemCard(0, composer)
                } else {
                    composer.S()
                }
            }
            // Radar map link: the size comes from u(12.5), which takes a fractional value unlike
            // v, and the weight is k_2.i rather than the k_2.j used elsewhere.
            19 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Radar Haritas\u0131 \u2192", null, 0L, C2.a_2.u(12.5), k_2.i, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 199686, 0, 131030)
                } else {
                    composer.S()
                }
            }
            // Explore days and hours link text with plain flags and no size or weight.
            20 -> {
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("G\u00fcn ve saat ayr\u0131nt\u0131lar\u0131n\u0131 ke\u015ffet \u2192", null, 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            // Settings screen title block: a full-width column with vertical padding and spacing,
            // holding the headline and an auto-save note.
            21 -> {
                val lazyItemScope = p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val base = W.o_2.a
                    val fullWidth = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
                    // This one value sets both the column's vertical padding and its spacing, so
                    // changing it moves both.
                    val spacing = 4f
                    // The trailing 1 goes with the 0.0f and spacing arguments to c_2.i, and the
                    // modifier is built on top of the full-width fill rather than the bare base.
                    val paddedFill = androidx.compose.foundation.layout.c_2.i(fullWidth, 0.0f, spacing, 1)
                    val columnPolicy = s.r_2.a(s.k_2.h(spacing), W.c_2.p, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = W.a_2.c(composer, paddedFill)
                    val nodeFactory = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, columnPolicy)
                    K.b_2.x(v0.j_2.e, composer, columnLocals)
                    val setKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != columnKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, columnModifier)
                    val typography = G.V3_2.a
                    val headlineStyle = (composer.l(typography) as G.U3_2).e
                    // Same remember pattern as kinds 8 and 9, keyed to this branch's position with
                    // SettingsLambda(23); the result is cast inline when passed to D0.l_2.a.
                    var semantics = composer.M()
                    if (semantics == K.k_2.a) {
                        semantics = SettingsLambda(23)
                        composer.i0(semantics)
                    }
                    G.M3_2.b("Ayarlar", D0.l_2.a(base, false, semantics as G3.c_2<*, *>), 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, headlineStyle, composer, 6, 0, 65532)
                    // The auto-save note uses the l style, unlike the k style used by the section
                    // header descriptions.
                    val bodyStyle = (composer.l(typography) as G.U3_2).l
                    G.M3_2.b("De\u011fi\u015fiklikler otomatik kaydedilir.", null,
                        WeatherCardsKt.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                        composer, 6, 0, 65530)
                    // Closes the single column opened in this branch.
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
            // Resources and guides header: the same title-and-description pair as the private
            // helpers, but without the spacer in front.
            22 -> {
                val lazyItemScope = p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val typography = G.V3_2.a
                    val titleStyle = (composer.l(typography) as G.U3_2).g
                    G.M3_2.b("\ud83d\udd17 Kaynaklar & Rehberler", null, 0L, 0L, k_2.j, 0L, null, 0L, 0, false, 0,
                        0, titleStyle, composer, 196614, 0, 65502)
                    G.M3_2.b("Uygulama i\u00e7i terim rehberi ve veri \u015feffafl\u0131\u011f\u0131 belgeleri.",
                        null, WeatherCardsKt.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(typography) as G.U3_2).k, composer, 6, 0, 65530)
                } else {
                    composer.S()
                }
            }
            // Theme header, written inline with exactly the helper layout, including the 4f
            // spacer.
            23 -> {
                val lazyItemScope = p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    s.d_2.d(composer, androidx.compose.foundation.layout.d_2.h(W.o_2.a, 4f))
                    val typography = G.V3_2.a
                    val titleStyle = (composer.l(typography) as G.U3_2).g
                    G.M3_2.b("\ud83c\udfa8 Tema & G\u00f6r\u00fcn\u00fcm", null, 0L, 0L, k_2.j, 0L, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 196614, 0, 65502)
                    G.M3_2.b("Tema se\u00e7iminizi ve koyu g\u00f6r\u00fcn\u00fcm se\u00e7eneklerini d\u00fczenleyin.",
                        null, WeatherCardsKt.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.l(typography) as G.U3_2).k, composer, 6, 0, 65530)
                } else {
                    composer.S()
                }
            }
            // Font size scale header: a shorter 2f spacer and only a bold title in the h style,
            // with no description line.
            24 -> {
                val lazyItemScope = p1 as u.c_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    s.d_2.d(composer, androidx.compose.foundation.layout.d_2.h(W.o_2.a, 2f))
                    val titleStyle = (composer.l(G.V3_2.a) as G.U3_2).h
                    G.M3_2.b("\ud83d\udd24 Yaz\u0131 Boyutu \u00d6l\u00e7e\u011fi", null, 0L, 0L, k_2.j, 0L, null,
                        0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502)
                } else {
                    composer.S()
                }
            }
            // The four helpers return their own s3.F_2.a directly, so these kinds skip the shared
            // return below.
            25 -> return unitPreferencesHeader(p1, p2, p3)
            26 -> return forecastEngineHeader(p1, p2, p3)
            27 -> return notificationSettingsHeader(p1, p2, p3)
            28 -> return testNotificationLabel(p1, p2, p3)
            else -> {
                // Any kind not listed above lands here and renders the OK label, which returns to
                // the forecast, in bold with the h style.
                val scope = p1 as s.f0_2
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val titleStyle = (composer.l(G.V3_2.a) as G.U3_2).h
                    G.M3_2.b("\u2713 Tamam (Tahmine D\u00f6n)", null, 0L, 0L, k_2.j, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196614, 0, 65502)
                } else {
                    composer.S()
                }
            }
        }
        // Every inline branch ends here, whether it emitted content or took the composer.S() path.
        return s3.F_2.a
    }

}

/*
 * Renders one entry of a list as a function object called with an item scope, a composer and a
 * changed-flag int, and picks its layout by index. Indices 0 and 3 to 5 each emit one button bound
 * to onClick with fixed content, and every other value falls to the third screen-button content.
 * Index 1 builds a container whose body is a new instance of this class with index 2 and the same
 * onClick. Index 2 lays out a text column and a clickable link row, so every entry reports clicks
 * through the one onClick it was built with.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.weather.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.weather.screens.ScreenButtonContents

class AboutListItemContent(
    val index: Int,
    val onClick: () -> Unit
) : (Any, K.o_2, Int) -> Unit {
    /**
     * itemScope is never read; only index, onClick, composer and changed affect what is emitted.
     */
    override fun invoke(itemScope: Any, composer: K.o_2, changed: Int) {
        when (index) {
            0 -> {
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear: changed = 16 gives (0, false) and changed = 17 gives (1, true). Every
                // branch below repeats this test and calls S() in its else.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = W.o_2.a
                    // The 10f element is emitted before the button, so it always precedes it in
                    // this item.
                    s.d_2.d(composer, androidx.compose.foundation.layout.d_2.h(modifier, 10f))
                    // buttonModifier starts from the same base modifier as the 10f element,
                    // applies d_2.f with 1.0f, then applies d_2.j with 52f.
                    val buttonModifier = androidx.compose.foundation.layout.d_2.j(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 52f, 0.0f, 2)
                    val content = SettingsComponents.primaryButtonContent
                    // Across the index branches, the button calls differ only in the callback and
                    // content; the flag ints stay fixed for each call.
                    G.v2_2.b(onClick, buttonModifier, false, null, null, null, null, null, content, composer, 805306416, 508)
                } else {
                    composer.S()
                }
            }
            1 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Colors are built from ThemeColors.cardContainerColor, which is read through
                    // the composer on each pass through this branch.
                    val colors = G.v2_2.n(ThemeColors.cardContainerColor(composer), 0L, composer, 0, 14)
                    // size is reused: 16f sets the shape through y.e_2.a and also the trailing
                    // d_2.h element, so changing it alters both.
                    val size = 16f
                    val shape = y.e_2.a(size)
                    val modifier = W.o_2.a
                    G.v2_2.d(androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), shape, colors, null, null,
                        S.j_2.d(-1746695632, AboutListItemContent(2, onClick), composer), composer, 196614, 24)
                    s.d_2.d(composer, androidx.compose.foundation.layout.d_2.h(modifier, size))
                } else {
                    composer.S()
                }
            }
            2 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = W.o_2.a
                    val paddedModifier = androidx.compose.foundation.layout.c_2.g(modifier, 16f)
                    // The column gets an 8f arrangement and the W.c_2.p alignment, and
                    // paddedModifier adds 16f around it.
                    val columnPolicy = s.r_2.a(s.k_2.h(8f), W.c_2.p, composer, 6)
                    // Column setup runs in a fixed order: read P, n() and the modifier, call b0(),
                    // take the O branch, then apply policy, locals, key hash and modifier. The row
                    // block below repeats this order and reuses nodeFactory and the set* values
                    // declared here.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = W.a_2.c(composer, paddedModifier)
                    val nodeFactory = v0.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = v0.j_2.f
                    K.b_2.x(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = v0.j_2.e
                    K.b_2.x(setLocals, composer, columnLocals)
                    val setKeyHash = v0.j_2.g
                    // The key-hash setter runs only when O is true or when M() differs from the
                    // hash read above.
                    if (composer.O || composer.M() != columnKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = v0.j_2.d
                    K.b_2.x(setModifier, composer, columnModifier)
                    val titleWeight = K0.k_2.j
                    val typographyLocal = G.V3_2.a
                    // The title and the arrow share titleWeight. The title takes field h of the
                    // typography object, and both body texts take field l.
                    G.M3_2.b("🧩 Açık Kaynak Bilgisi", null, 0L, 0L, titleWeight, 0L, null, 0L, 0, false,
                        0, 0, (composer.l(typographyLocal) as G.U3_2).h, composer, 196614, 0, 65502)
                    val bodyStyle = (composer.l(typographyLocal) as G.U3_2).l
                    G.M3_2.b("IxneNor; Kotlin, Jetpack Compose, Android Jetpack (WorkManager, Room, DataStore), OkHttp ve kotlinx.serialization gibi açık kaynak kütüphaneler üzerine inşa edilmiştir.",
                        null, ThemeColors.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0,
                        65530)
                    // The typography object is looked up again instead of reusing bodyStyle; both
                    // reads yield field l.
                    val secondBodyStyle = (composer.l(typographyLocal) as G.U3_2).l
                    G.M3_2.b("Hava durumu, radar ve harita verilerinin sağlayıcıları ile lisans bilgileri için:",
                        null, ThemeColors.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, secondBodyStyle, composer,
                        6, 0, 65530)
                    // Clickable row opening the data sources and licences
                    val clickableModifier = androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), null, onClick, 7)
                    val verticalAlignment = W.c_2.n
                    // The row carries clickableModifier, so the whole full-width row, text and
                    // arrow together, triggers onClick.
                    val rowPolicy = s.d0_2.a(s.k_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = W.a_2.c(composer, clickableModifier)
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
                    val linkColor = ThemeColors.accentColor(composer)
                    val linkWeight = K0.k_2.i
                    if (!(1.0f > 0.0)) {
                        t.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives the link text the width the row has
                    // left, with fill, so the arrow is placed after it at the row's end.
                    G.M3_2.b("Veri kaynakları ve lisansları görüntüle",
                        LayoutWeightElement(1.0f, true), linkColor, 0L, linkWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        196614, 0, 131032)
                    G.M3_2.b("→", null, ThemeColors.accentColor(composer), 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        196614, 0, 131034)
                    // These two q(true) calls match the two b0() blocks opened above, the row's
                    // first and then the column's; their count must track those blocks.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
            3 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val content = SettingsComponents.secondaryButtonContent
                    // Indices 3 to 5 and the fallback differ only in the content object passed.
                    // Index 3 takes it from SettingsComponents and the rest take it from
                    // ScreenButtonContents.
                    G.v2_2.m(onClick, null, false, null, null, null, content, composer, 805306368, 510)
                } else {
                    composer.S()
                }
            }
            4 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val content = ScreenButtonContents.firstItemButtonContent
                    G.v2_2.m(onClick, null, false, null, null, null, content, composer, 805306368, 510)
                } else {
                    composer.S()
                }
            }
            5 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val content = ScreenButtonContents.secondItemButtonContent
                    G.v2_2.m(onClick, null, false, null, null, null, content, composer, 805306368, 510)
                } else {
                    composer.S()
                }
            }
            else -> {
                // Reached for every index outside 0 to 5, including negative ones.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val content = ScreenButtonContents.thirdItemButtonContent
                    G.v2_2.m(onClick, null, false, null, null, null, content, composer, 805306368, 510)
                } else {
                    composer.S()
                }
            }
        }
    }
}

// LayoutWeightElement is internal to foundation-layout but is constructed directly here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.weather.ui

import Z0.n_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import s.k_2

// Shared body of several composable lambdas; `index` selects which one runs.
class ContentLambda1(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the row used by index 27: an icon text, then a column holding a title and a
     * description, then an arrow text. The column and the arrow are placed inside the row. It
     * returns Unit, as invoke does.
     */
    private fun systemAndApiCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as K.o_2
        val changed = p3 as Int
        // Same gate as every branch of invoke. Bit 0 of changed goes in as an Int, and the Boolean
        // is true unless bits 0 and 4 equal exactly 16. Example: changed = 16 gives 16 and 0x11 =
        // 16, so false; changed = 17 gives 17, so true; changed = 0 gives 0, so true. When the
        // call returns false, only composer.S() runs.
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            val rowModifier = androidx.compose.foundation.layout.c_2.g(W.o_2.a, 16f)
            val rowPolicy = s.d0_2.a(k_2.h(12f), W.c_2.n, composer, 54)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.n()
            val rowMaterialized = W.a_2.c(composer, rowModifier)
            val nodeFactory = v0.j_2.b
            // Emit the row layout node, reusing an existing one when not inserting.
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            val setPolicy = v0.j_2.f
            K.b_2.x(setPolicy, composer, rowPolicy)
            val setLocalMap = v0.j_2.e
            K.b_2.x(setLocalMap, composer, rowLocalMap)
            val setKeyHash = v0.j_2.g
            // The hash write runs when composer.O is true, or when composer.M() returns something
            // other than the captured hash. For example, if O is false and M() already equals
            // rowKeyHash, the call is skipped.
            if (composer.O || composer.M() != rowKeyHash) {
                kotlinx.serialization.json.internal.a_2.m(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = v0.j_2.d
            K.b_2.x(setModifier, composer, rowMaterialized)
            // The icon is emitted first, so it is the row's first child, ahead of the weighted
            // column.
            G.M3_2.b("⚙️", null, 0L, C2.a_2.v(24f), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                    131062)
            // This compares the literal weight 1.0f with zero. The message call is reached only if
            // that literal is edited to zero or below, so the weight must stay positive.
            if (!(1.0f > 0.0)) {
                t.a_2.a("invalid weight; must be greater than zero")
            }
            val element = LayoutWeightElement(1.0f, true)
            // The column takes its spacing argument from k_2.h(2f), where the row used 12f, and
            // its alignment from W.c_2.p. It passes 6 as the last argument, where the row passed
            // 54.
            val columnPolicy = s.r_2.a(k_2.h(2f), W.c_2.p, composer, 6)
            val columnKeyHash = composer.P
            val columnLocalMap = composer.n()
            val columnMaterialized = W.a_2.c(composer, element)
            // Emit the weighted text column inside the row.
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            // The same setter order as the row: policy, local map, conditional key hash, then
            // modifier.
            K.b_2.x(setPolicy, composer, columnPolicy)
            K.b_2.x(setLocalMap, composer, columnLocalMap)
            if (composer.O || composer.M() != columnKeyHash) {
                kotlinx.serialization.json.internal.a_2.m(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            K.b_2.x(setModifier, composer, columnMaterialized)
            // The typography local is read again for each text. Each read casts the result to
            // G.U3_2 and picks a different field: i for the title, l for the description, g for
            // the arrow.
            val typographyLocal = G.V3_2.a
            // Only the title derives a new style. It passes the i style with K0.k_2.j through
            // G0.M_2.a, while the other texts use style fields unchanged.
            val titleStyle = G0.M_2.a((composer.l(typographyLocal) as G.U3_2).i, 0L, 0L, K0.k_2.j, null, 0L, 0L, null,
                    16777211)
            // The title and description both pass 390 and 65530. The title takes its colour from
            // d0.r_2.d, and the description builds its colour with d0.G_2.e.
            G.M3_2.b("Sistem ve API", null, d0.r_2.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 390,
                    0, 65530)
            val descriptionStyle = (composer.l(typographyLocal) as G.U3_2).l
            G.M3_2.b("Yerel Docker Open-Meteo, sağlayıcı API kotaları, gecikme ve önbellek.",
                    null, d0.G_2.e(4287931320L), 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 390,
                    0, 65530)
            composer.q(true)
            val arrowStyle = (composer.l(typographyLocal) as G.U3_2).g
            // The arrow is emitted after the column is closed, so it is the row's last child,
            // after the icon and the column.
            G.M3_2.b("›", null, d0.G_2.e(4281908728L), 0L, null, 0L, null, 0L, 0, false, 0, 0, arrowStyle, composer,
                    390, 0, 65530)
            composer.q(true)
        } else {
            // The skip path emits nothing for this card.
            composer.S()
        }
        return Unit
    }

    /**
     * This picks one body by index. Every branch casts p2 to K.o_2 and p3 to Int, so other
     * argument types throw ClassCastException before any UI is emitted. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Bildirim geçmişi", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 131070)
                } else {
                    composer.S()
                }
            }
            1 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Index 12 makes this same call before adding its own text.
                    G.r2_2.c(androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), 0L, 0L, 0, 0.0f, composer, 6)
                } else {
                    composer.S()
                }
            }
            2 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The style comes from typography field h, the same field used by index 10 and
                    // index 26.
                    G.M3_2.b("Kayıtlı konumlarım", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.l(G.V3_2.a) as G.U3_2).h, composer, 6, 0, 65534)
                } else {
                    composer.S()
                }
            }
            3 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Henüz kayıtlı konum yok.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            4 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("← Keşfe dön", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070)
                } else {
                    composer.S()
                }
            }
            5 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Rapor", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            6 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Seç", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            7 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Haritayı yeniden yükle", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            8 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("🌤️ Bu Noktanın 16 Günlük Tahminini Aç", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            9 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("🗺️ Google Maps'te Yol Tarifi Aç ↗", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            10 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The heading passes K0.k_2.j in the fifth argument, together with the flag
                    // 196614 and the mask 65502, where plain labels pass 6 and 131070. Index 16
                    // uses the same pairing.
                    val headingStyle = (composer.l(G.V3_2.a) as G.U3_2).h
                    G.M3_2.b("Saatlik Detay Değerleri", null, 0L, 0L, K0.k_2.j, 0L, null, 0L, 0, false, 0, 0,
                            headingStyle, composer, 196614, 0, 65502)
                } else {
                    composer.S()
                }
            }
            11 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("← Geri", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070)
                } else {
                    composer.S()
                }
            }
            12 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The call matches index 1. The text after it uses typography field l.
                    G.r2_2.c(androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), 0L, 0L, 0, 0.0f, composer, 6)
                    G.M3_2.b("Keşif erişimi kontrol ediliyor…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.l(G.V3_2.a) as G.U3_2).l, composer, 6, 0, 65534)
                } else {
                    composer.S()
                }
            }
            13 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Erişimi tekrar kontrol et", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            14 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("🔍 Çevremi Keşfet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 131070)
                } else {
                    composer.S()
                }
            }
            15 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The modifier chains c_2.g(…, 16f) onto d_2.f(W.o_2.a, 1.0f), with the inner
                    // call applied first.
                    val columnModifier = androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), 16f)
                    val horizontalAlignment = W.c_2.q
                    val columnPolicy = s.r_2.a(k_2.h(8f), horizontalAlignment, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = W.a_2.c(composer, columnModifier)
                    val nodeFactory = v0.j_2.b
                    // Emit the column layout node, reusing an existing one when not inserting.
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, columnPolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != keyHash) {
                        kotlinx.serialization.json.internal.a_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, materialized)
                    // G.r2_2.a is emitted before the text, so it is the column's first child.
                    G.r2_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    G.M3_2.b("Çevrenizdeki 21 nokta taranıp puanlanıyor…", null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, (composer.l(G.V3_2.a) as G.U3_2).k, composer, 6, 0, 65534)
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
            16 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("🔍 Detaylı Raporu Aç →", null, 0L, 0L, K0.k_2.j, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 196614, 0, 131038)
                } else {
                    composer.S()
                }
            }
            17 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val bodyStyle = (composer.l(G.V3_2.a) as G.U3_2).k
                    // The text colour comes from colour-scheme field s, the same field index 19
                    // uses for its two small texts.
                    val textColor = (composer.l(G.s0_2.a) as G.q0_2).s
                    // This is the only branch that passes a modifier, c_2.g with 16f, straight to
                    // G.M3_2.b. Its flag is 54 and its mask 65528.
                    G.M3_2.b(
                            "Seçilen filtre ölçütlerine uygun nokta bulunamadı. Filtreyi 'Tümü' yaparak tüm noktaları listeleyebilirsiniz.",
                            androidx.compose.foundation.layout.c_2.g(W.o_2.a, 16f), textColor, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, bodyStyle, composer, 54, 0, 65528)
                } else {
                    composer.S()
                }
            }
            18 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val cardModifier = androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f)
                    // The card colours are built from 0.3f and colour-scheme field r, the same way
                    // as index 20.
                    val cardColors = G.v2_2.n(d0.r_2.c(0.3f, (composer.l(G.s0_2.a) as G.q0_2).r), 0L, composer, 0,
                            14)
                    // The card body comes from ComposableLambdas.fullWidthCardContent. This branch
                    // also supplies the full-width modifier and a 12f shape, which index 20 leaves
                    // null.
                    G.v2_2.d(cardModifier, y.e_2.a(12f), cardColors, null, null, ComposableLambdas.fullWidthCardContent,
                            composer, 196614, 24)
                } else {
                    composer.S()
                }
            }
            19 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val columnModifier = androidx.compose.foundation.layout.c_2.g(W.o_2.a, 14f)
                    // The column spacing comes from k_2.h(6f) with alignment W.c_2.p, the same
                    // alignment as the row's inner column.
                    val columnPolicy = s.r_2.a(k_2.h(6f), W.c_2.p, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = W.a_2.c(composer, columnModifier)
                    val nodeFactory = v0.j_2.b
                    // Emit the column layout node, reusing an existing one when not inserting.
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, columnPolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setKeyHash = v0.j_2.g
                    if (composer.O || composer.M() != keyHash) {
                        kotlinx.serialization.json.internal.a_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    K.b_2.x(v0.j_2.d, composer, materialized)
                    val titleStyle = (composer.l(G.V3_2.a) as G.U3_2).i
                    // The title uses typography field i with K0.k_2.j, with the same flag and mask
                    // as index 10.
                    G.M3_2.b("Puanlama Yöntemi", null, 0L, 0L, K0.k_2.j, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                            composer, 196614, 0, 65502)
                    val smallSize = C2.a_2.v(12f)
                    val colorSchemeLocal = G.s0_2.a
                    // The weights in this text are fixed. Sun is 45 + 35 + 20 = 100 and wind is 55
                    // + 45 = 100. No computation here uses them.
                    G.M3_2.b(
                            "Güneş puanı: bulutsuzluk %45, düşük yağış olasılığı %35, güneşlenme %20. Rüzgâr puanı: düşük rüzgâr %55, düşük hamle %45.",
                            null, (composer.l(colorSchemeLocal) as G.q0_2).s, smallSize, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 3078, 0, 131058)
                    val smallerSize = C2.a_2.v(11f)
                    // This text uses 11f where the previous one used 12f. Both read colour field
                    // s, so only the size differs.
                    G.M3_2.b("21 örnek nokta karşılaştırılır. Kuş uçuşu mesafedir. Veri kaynağı: Open-Meteo.",
                            null, (composer.l(colorSchemeLocal) as G.q0_2).s, smallerSize, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 3078, 0, 131058)
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
            20 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The same 0.3f colour build as index 18, but without a modifier or shape. The
                    // content comes from ComposableLambdas.itemCardContent.
                    G.v2_2.d(null, null, G.v2_2.n(d0.r_2.c(0.3f, (composer.l(G.s0_2.a) as G.q0_2).r), 0L, composer, 0,
                            14), null, null, ComposableLambdas.itemCardContent, composer, 196608, 27)
                } else {
                    composer.S()
                }
            }
            21 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Indices 21 and 22 emit identical text, so either index gives the same
                    // output.
                    G.M3_2.b("Kapat", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            22 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Kapat", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            23 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The label passes size 12f and K0.k_2.j together. The flag 199686 and mask
                    // 131030 go with those two arguments.
                    G.M3_2.b("İzin Ver", null, 0L, C2.a_2.v(12f), K0.k_2.j, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 199686, 0, 131030)
                } else {
                    composer.S()
                }
            }
            24 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The context is read from LocalContext and used both for the check and as
                    // input to the card content.
                    val context = composer.l(LocalContext) as Context
                    // Only shown while notifications are disabled for the app.
                    if (!n_2(context).b.areNotificationsEnabled()) {
                        // Each branch passes composer.Y its own integer: 1730569118 when the card
                        // is shown and 1713732677 when it is not.
                        composer.Y(1730569118)
                        val cardColors = G.v2_2.n((composer.l(G.s0_2.a) as G.q0_2).y, 0L, composer, 0, 14)
                        val shape = y.e_2.a(14f)
                        // The modifier applies d_2.f(W.o_2.a, 1.0f) first, then c_2.k with 8f in
                        // the fourth position and 7 as the last argument.
                        G.v2_2.d(androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.d_2.f(
                                W.o_2.a, 1.0f), 0.0f, 0.0f, 0.0f, 8f, 7), shape, cardColors, null, null,
                                S.j_2.d(-350278422, ContextContentLambda(context, 2), composer), composer, 196614, 24)
                    } else {
                        composer.Y(1713732677)
                    }
                    // This runs after either branch, so one composer.q(false) follows each
                    // composer.Y call.
                    composer.q(false)
                } else {
                    composer.S()
                }
            }
            25 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Vazgeç", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                } else {
                    composer.S()
                }
            }
            26 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Hesap araçları", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.l(G.V3_2.a) as G.U3_2).h, composer, 6, 0, 65534)
                } else {
                    composer.S()
                }
            }
            27 -> {
                // Index 27 is the only index handled outside invoke. The arguments are passed
                // through unchanged.
                return systemAndApiCard(p1, p2, p3)
            }
            28 -> {
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    G.M3_2.b("Cihaz oturumu bilgisi bulunamadı. Hesap bilgilerini yenileyin.", null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, (composer.l(G.V3_2.a) as G.U3_2).k, composer, 6, 0, 65534)
                } else {
                    composer.S()
                }
            }
            else -> {
                // Every index not listed above reaches this branch, including negatives and
                // anything above 28.
                val composer = p2 as K.o_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // This text alone takes colour-scheme field w as its colour, with mask 131066.
                    G.M3_2.b("Bu oturumu kapat", null, (composer.l(G.s0_2.a) as G.q0_2).w, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 6, 0, 131066)
                } else {
                    composer.S()
                }
            }
        }
        // Every branch except 27 ends here. Index 27 returns the helper's Unit.
        return Unit
    }
}

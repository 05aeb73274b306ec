/*
 * Renders one of seven quota cards for a SystemQuotas snapshot, chosen by caseIndex: 0 is the
 * local openmeteo status, 1 the public openmeteo quota, 2 to 4 three rainbow quota families, 5 an
 * mgmRadar column, and any other value the tomorrow card. Each case works out usage counts and a
 * ratio from quotas. It then hands them to a content lambda (ContentItemRenderer, QuotaBarContent,
 * SelectionChangeLambda or TomorrowRadarCard) wrapped by S.j_2.d and drawn through v2_2.d or
 * v2_2.l. Every case runs the same changedArg test and calls composer.S() when the test fails.
 */
package app.sync

import app.weather.ui.*
import G.M3_2
import u.bridged
import G.v2_2
import app.weather.ui.ContentItemRenderer
import com.ixnenor.shared.SystemQuotas

/**
 * caseIndex is fixed for the instance and read at the start of each invoke, so one instance always
 * draws the same card.
 */
class QuotaItemContent(@JvmField val quotas: SystemQuotas, @JvmField val caseIndex: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as K.o_2
                val changed = changedArg as Int
                // Only compose when the inputs changed or the group can't be skipped
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // openmeteoLocal may be null; the null check inside hasData stops configured,
                    // today and total from being read on null, and a null entry gives hasData
                    // false.
                    val openmeteoLocal = quotas.openmeteoLocal
                    // Active when reported online, or configured and already served requests
                    val hasData = openmeteoLocal?.status == "online" ||
                        (openmeteoLocal != null && openmeteoLocal.configured &&
                            (openmeteoLocal.today > 0 || openmeteoLocal.total > 0))
                    // hasData picks one of two border color constants, passed to j4.d_2.a with
                    // width 1.5f. The same flag and the possibly null entry go to
                    // ContentItemRenderer with tag 3.
                    v2_2.d(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), y.e_2.a(16f),
                        v2_2.n(d0.G_2.e(4279179050L), 0L, composer, 6, 14), null,
                        j4.d_2.a(1.5f, d0.G_2.e(if (hasData) 4279286145L else 4284773515L)),
                        S.j_2.d(-2052190998, ContentItemRenderer(3, openmeteoLocal, hasData).bridged(), composer),
                        composer, 196614, 8
                    )
                } else {
                    // On the skipped path nothing is emitted for this case, and invoke still
                    // returns Unit.
                    composer.S()
                }
            }
            1 -> {
                val composer = composerArg as K.o_2
                val changed = changedArg as Int
                // The second argument is false only when bits 0 and 4 of changed read exactly
                // 0x10: changed = 16 gives 16 and 0x11 = 16, so it is false, while changed = 17
                // gives 17, so it is true. The first argument passes bit 0 alone.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val openmeteoPublic = quotas.openmeteoPublic
                    // When openmeteoPublic is null, both numbers fall back: used comes from
                    // quotas.openmeteoToday and total becomes 10000. So 2500 requests today give a
                    // ratio of 0.25.
                    val used = openmeteoPublic?.today ?: quotas.openmeteoToday
                    val total = openmeteoPublic?.limitDay ?: 10000
                    // The total > 0 guard avoids a float division by zero, which would yield
                    // Infinity or NaN, so a zero or negative limitDay gives 0.0f. Otherwise the
                    // ratio and the bounds 0.0f and 1.0f go to n0.c_2.o.
                    val percent = if (total > 0) n0.c_2.o(used.toFloat() / total, 0.0f, 1.0f) else 0.0f
                    // Unlike case 0, this uses v2_2.l with no border and the final flag 24.
                    // percent, the possibly null entry, used and total all reach QuotaBarContent.
                    v2_2.l(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), y.e_2.a(16f),
                        v2_2.n(d0.G_2.e(4280166715L), 0L, composer, 6, 14), null, null,
                        S.j_2.d(1278680145, QuotaBarContent(percent, openmeteoPublic, used, total), composer),
                        composer, 196614, 24
                    )
                } else {
                    composer.S()
                }
            }
            2 -> {
                val composer = composerArg as K.o_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Each of used, dailyLimit and monthlyLimit takes its tiles value when that is
                    // above zero and the plain rainbow value otherwise, each on its own. For
                    // example, with rainbowTilesToday 0 and rainbowTilesLimitDay 500, used comes
                    // from rainbowToday while the limit stays 500.
                    val used = if (quotas.rainbowTilesToday > 0) quotas.rainbowTilesToday else quotas.rainbowToday
                    val dailyLimit =
                        if (quotas.rainbowTilesLimitDay > 0) quotas.rainbowTilesLimitDay else quotas.rainbowLimitDay
                    val monthlyLimit =
                        if (quotas.rainbowTilesLimitMonth > 0) quotas.rainbowTilesLimitMonth else quotas.rainbowLimitMonth
                    // Only the daily limit feeds percent; monthlyLimit is passed on unchanged. For
                    // used 40 and dailyLimit 200 the ratio is 0.2.
                    val percent = if (dailyLimit > 0) n0.c_2.o(used.toFloat() / dailyLimit, 0.0f, 1.0f) else 0.0f
                    // Apart from the data and the S.j_2.d key, the trailing 0 is the only thing
                    // that sets this SelectionChangeLambda apart from those in cases 3 and 4,
                    // which pass 1 and 2.
                    v2_2.l(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), y.e_2.a(14f), null, null, null,
                        S.j_2.d(
                            -2125212529,
                            SelectionChangeLambda(percent, quotas, used, dailyLimit, monthlyLimit, 0),
                            composer
                        ),
                        composer, 196614, 28
                    )
                } else {
                    composer.S()
                }
            }
            3 -> {
                val composer = composerArg as K.o_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val used = quotas.rainbowNowcastToday
                    // A configured limit of zero or less falls back to 160 per day and 5000 per
                    // month, so rainbowNowcastToday 40 gives a ratio of 0.25.
                    val dailyLimit = if (quotas.rainbowNowcastLimitDay > 0) quotas.rainbowNowcastLimitDay else 160
                    val monthlyLimit =
                        if (quotas.rainbowNowcastLimitMonth > 0) quotas.rainbowNowcastLimitMonth else 5000
                    val percent = if (dailyLimit > 0) n0.c_2.o(used.toFloat() / dailyLimit, 0.0f, 1.0f) else 0.0f
                    v2_2.l(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), y.e_2.a(14f), null, null, null,
                        S.j_2.d(
                            -1679675218,
                            SelectionChangeLambda(percent, quotas, used, dailyLimit, monthlyLimit, 1),
                            composer
                        ),
                        composer, 196614, 28
                    )
                } else {
                    composer.S()
                }
            }
            4 -> {
                val composer = composerArg as K.o_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val used = quotas.rainbowWeatherToday
                    // Uses the same 160 and 5000 fallbacks as the nowcast case, but reads the
                    // rainbowWeather fields. used is taken as is, with no tiles-style alternative.
                    val dailyLimit = if (quotas.rainbowWeatherLimitDay > 0) quotas.rainbowWeatherLimitDay else 160
                    val monthlyLimit =
                        if (quotas.rainbowWeatherLimitMonth > 0) quotas.rainbowWeatherLimitMonth else 5000
                    val percent = if (dailyLimit > 0) n0.c_2.o(used.toFloat() / dailyLimit, 0.0f, 1.0f) else 0.0f
                    v2_2.l(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), y.e_2.a(14f), null, null, null,
                        S.j_2.d(
                            -1234137907,
                            SelectionChangeLambda(percent, quotas, used, dailyLimit, monthlyLimit, 2),
                            composer
                        ),
                        composer, 196614, 28
                    )
                } else {
                    composer.S()
                }
            }
            5 -> {
                val composer = composerArg as K.o_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // This card builds its layout inline instead of through a content lambda:
                    // columnPadding is c_2.g with 12f, and the measure policy comes from s.r_2.a
                    // with s.k_2.h(4f).
                    val columnPadding = androidx.compose.foundation.layout.c_2.g(W.o_2.a, 12f)
                    val columnMeasurePolicy = s.r_2.a(s.k_2.h(4f), W.c_2.p, composer, 6)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = W.a_2.c(composer, columnPadding)
                    val nodeFactory = v0.j_2.b
                    // The steps from b0() to the d-entry write follow one order, repeated in
                    // StatusItemContent and TomorrowRadarCard. First composer.m(nodeFactory) when
                    // composer.O is true, or composer.l0() otherwise. Then the f, e, g and d
                    // entries of v0.j_2 are written in that order.
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    K.b_2.x(v0.j_2.f, composer, columnMeasurePolicy)
                    K.b_2.x(v0.j_2.e, composer, localMap)
                    val setCompositeKeyHash = v0.j_2.g
                    // The g entry is written only when composer.O is true or composer.M() differs
                    // from the compositeKeyHash read before b0(); otherwise that write is skipped.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        kotlinx.serialization.json.internal.a_2.m(
                            compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash
                        )
                    }
                    K.b_2.x(v0.j_2.d, composer, materializedModifier)
                    val boldWeight = K0.k_2.j
                    M3_2.b(
                        "🇹🇷 MGM Kompozit", null, 0L, C2.a_2.v(13), boldWeight, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 199686, 0, 131030
                    )
                    // The frame count shows only when mgmRadarEnabled is true; otherwise a fixed
                    // string is shown and mgmRadarFrames is not read.
                    val stateText =
                        if (quotas.mgmRadarEnabled) "Aktif (${quotas.mgmRadarFrames} kare)" else "Devre Dışı"
                    val stateFontSize = C2.a_2.v(11)
                    M3_2.b(
                        stateText, null, d0.G_2.e(4279286145L), stateFontSize, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 3456, 0, 131058
                    )
                    // mgmRadarCacheSeconds is printed as is, in the s color read through
                    // composer.l(G.s0_2.a) and cast to G.q0_2.
                    val cacheText = "Önbellek: ${quotas.mgmRadarCacheSeconds} sn"
                    val cacheFontSize = C2.a_2.v(10)
                    M3_2.b(
                        cacheText, null, (composer.l(G.s0_2.a) as G.q0_2).s, cacheFontSize, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 3072, 0, 131058
                    )
                    // This closes the block opened by composer.b0() in this case and is reached
                    // only on the composing path.
                    composer.q(true)
                } else {
                    composer.S()
                }
            }
            else -> {
                // Any caseIndex outside 0..5, negative values included, lands here.
                val composer = composerArg as K.o_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // A tomorrowLimitDay of zero or less gives 0.0f; otherwise 30 of 500 requests
                    // gives 0.06. The ratio and the whole quotas object go to TomorrowRadarCard,
                    // which reads the raw counts again for its text.
                    val percent = if (quotas.tomorrowLimitDay > 0) n0.c_2.o(
                        quotas.tomorrowToday.toFloat() / quotas.tomorrowLimitDay,
                        0.0f,
                        1.0f
                    ) else 0.0f
                    v2_2.l(
                        androidx.compose.foundation.layout.d_2.f(W.o_2.a, 1.0f), y.e_2.a(14f), null, null, null,
                        S.j_2.d(-788600596, TomorrowRadarCard(percent, quotas), composer), composer, 196614, 28
                    )
                } else {
                    composer.S()
                }
            }
        }
        return Unit
    }
}

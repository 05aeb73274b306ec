/*
 * Emits two buttons into a FlowRow scope, each taking its own click callback, enabled flag and
 * content lambda from WeatherComposables. Both buttons get a modifier built the same way from the
 * companion and 48f, and both calls pass the same pair of trailing ints.
 */
package app.weather.ui

import androidx.compose.foundation.layout.FlowRowScope

// Content of a FlowRow with two buttons.
class ForecastChipsRow(
    @JvmField val onFirstClick: () -> Unit,
    @JvmField val firstEnabled: Boolean,
    @JvmField val onSecondClick: () -> Unit,
    @JvmField val secondEnabled: Boolean,
) : (FlowRowScope, K.o_2, Int) -> Unit {
    override fun invoke(scope: FlowRowScope, composer: K.o_2, changed: Int) {
        // The buttons are emitted only when P, given bit 0 of changed and whether bits 0x11 equal
        // 16, returns true; otherwise S is called and nothing is emitted.
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            val minSize = 48f
            val modifierCompanion = W.o_2.a
            val firstModifier = androidx.compose.foundation.layout.d_2.j(modifierCompanion, minSize, 0.0f, 2)
            val firstContent = WeatherComposables.firstButtonContent
            G.v2_2.m(onFirstClick, firstModifier, firstEnabled, null, null, null, firstContent, composer, 805306416, 504)
            // A second modifier is built for the second button instead of reusing firstModifier,
            // although its arguments are the same.
            val secondModifier = androidx.compose.foundation.layout.d_2.j(modifierCompanion, minSize, 0.0f, 2)
            val secondContent = WeatherComposables.secondButtonContent
            G.v2_2.m(onSecondClick, secondModifier, secondEnabled, null, null, null, secondContent, composer, 805306416, 504)
        } else {
            composer.S()
        }
    }
}

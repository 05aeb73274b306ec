/*
 * Composable label that shows value, truncated to an int, followed by a unit chosen by kind, built
 * with C.j_2 helpers and drawn with G.M3_2.b. Kinds 0 to 2 use C2.a_2.v(12); kinds 3 and up use
 * C2.a_2.v(11) with different trailing G.M3_2.b arguments. Kind 4 and the default branch are
 * identical, so any kind from 4 up gives the same °C label.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
public final class UnitLabelContent implements Function2 {
    public final int kind;
    /**
     * The (int) cast truncates toward zero, so 3.7 shows as 3 and −2.5 as −2. NaN becomes 0, and
     * values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    public final double value;

    public UnitLabelContent(int kind, double value) {
        this.kind = kind;
        this.value = value;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // shouldExecute receives false only when changed & 3 is 2. On a false result every
                // branch calls skipToGroupEnd, so the composer moves past the group it did not
                // fill.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // C.j_2.g receives the truncated value and the " mm" suffix; kinds 3 and up
                    // reuse it with other suffixes.
                    String precipitationText = C.j_2.g((int) value, " mm");
                    G.M3_2.b(precipitationText, null, 0L, C2.a_2.v(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // C.j_2.h also takes a prefix ahead of the value, here "≤ "; kind 2 passes "≥
                    // " instead.
                    String apparentTempText = C.j_2.h("≤ ", (int) value, " °C");
                    G.M3_2.b(apparentTempText, null, 0L, C2.a_2.v(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131062);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String dewPointText = C.j_2.h("≥ ", (int) value, " °C");
                    G.M3_2.b(dewPointText, null, 0L, C2.a_2.v(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3072, 0, 131062);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer4.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int windSpeedValue = (int) value;
                    String windSpeedText = C.j_2.g(windSpeedValue, " km/sa");
                    // From this kind on, G.M3_2.b gets 1, 3456 and 118774 where kinds 0 to 2 pass
                    // 0, 0 and 131062.
                    G.M3_2.b(windSpeedText, null, 0L, C2.a_2.v(11), null, 0L, null, 0L, 0, false, 1, 0, null, composer4, 3072, 3456, 118774);
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer5.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int tempValue = (int) value;
                    String tempText = C.j_2.g(tempValue, "°C");
                    G.M3_2.b(tempText, null, 0L, C2.a_2.v(11), null, 0L, null, 0L, 0, false, 1, 0, null, composer5, 3072, 3456, 118774);
                } else {
                    composer5.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Gives the same output as kind 4; any kind outside 0 to 3 lands on this °C label.
            default: {
                Composer composer6 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer6.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int tempValue = (int) value;
                    String tempText = C.j_2.g(tempValue, "°C");
                    G.M3_2.b(tempText, null, 0L, C2.a_2.v(11), null, 0L, null, 0L, 0, false, 1, 0, null, composer6, 3072, 3456, 118774);
                } else {
                    composer6.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

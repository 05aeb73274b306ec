/*
 * Emits one short text for a numeric amount inside a composable slot, with the variant chosen by
 * kind. Cases 0 and 3 build identical text from amount and " km/sa", and case 1 uses "%". Case 2
 * uses "G" and passes 11 where cases 0, 1 and 3 pass 12. Any other kind uses "%" with 11 and a
 * different set of trailing arguments.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnitFormatLambda implements Function2 {
    public final int kind;
    public final int amount;

    /**
     * The parameters come amount first and kind second, the reverse of the field order, so new
     * UnitFormatLambda(40, 1) selects the "%" variant for amount 40.
     */
    public UnitFormatLambda(final int i, final int c) {
        this.kind = c;
        this.amount = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                final Composer comp = (Composer) composer;
                final int flags = (int)changed;
                // The first argument is true unless the low two bits of changed equal 2, and the
                // lowest bit is passed as the second. Changed 2 gives (false, 0) and changed 3
                // gives (true, 1). When shouldExecute answers false, skipToGroupEnd skips the
                // group and no text is emitted.
                if (!comp.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
                    comp.skipToGroupEnd();
                }
                else {
                    G.M3_2.b(C.j_2.g(this.amount, " km/sa"), null, 0L, C2.a_2.v(12), null, 0L, null, 0L, 0, false, 0, 0, null, comp, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer comp = (Composer) composer;
                final int flags = (int)changed;
                if (!comp.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
                    comp.skipToGroupEnd();
                }
                else {
                    G.M3_2.b(kotlinx.serialization.json.internal.a_2.g(this.amount, "%"), null, 0L, C2.a_2.v(12), null, 0L, null, 0L, 0, false, 0, 0, null, comp, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer comp = (Composer) composer;
                final int flags = (int)changed;
                if (!comp.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
                    comp.skipToGroupEnd();
                }
                else {
                    G.M3_2.b(C.j_2.g(this.amount, "G"), null, 0L, C2.a_2.v(11), null, 0L, null, 0L, 0, false, 0, 0, null, comp, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer comp = (Composer) composer;
                final int flags = (int)changed;
                if (!comp.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
                    comp.skipToGroupEnd();
                }
                else {
                    G.M3_2.b(C.j_2.g(this.amount, " km/sa"), null, 0L, C2.a_2.v(12), null, 0L, null, 0L, 0, false, 0, 0, null, comp, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer comp = (Composer) composer;
                final int flags = (int)changed;
                if (!comp.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
                    comp.skipToGroupEnd();
                }
                else {
                    G.M3_2.b(kotlinx.serialization.json.internal.a_2.g(this.amount, "%"), null, 0L, C2.a_2.v(11), null, 0L, null, 0L, 0, false, 1, 0, null, comp, 3072, 3456, 118774);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Static Java entry to Box. d gives the measure policy for an alignment and for whether the child
 * receives the Box's minimum constraints. a draws a Box with only a modifier, forwarding the
 * change flags.
 */
package s;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Box: its measure policy, and the empty Box of a modifier. */
public final class o_2 {
    private o_2() {
    }

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}

/*
 * Static Java wrappers over Spacer and FlowRow in the argument order their callers use. d takes
 * the composer first and always sends Spacer zero change flags. b forwards FlowRow's change and
 * defaults masks untouched, so the callers' bits must follow FlowRow's own parameter order.
 */
package s;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Spacer and FlowRow, merged by the minifier. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class d_2 {
    private d_2() {
    }

    public static void d(Composer composer, Modifier modifier) {
        // Zero flags make Spacer treat its modifier as possibly changed and compare it itself.
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void b(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement,
            Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow, int maxLines, Function3 content, Composer composer,
            int changed, int defaults) {
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow,
                maxLines, content, composer, changed, defaults);
    }
}

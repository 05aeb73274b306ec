/*
 * Remembers a composable lambda for key in the current composition, always as tracked and with
 * changed flags 0, so one instance survives recompositions at the call site.
 */
package S;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda. */
public final class j_2 {
    private j_2() {
    }

    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}

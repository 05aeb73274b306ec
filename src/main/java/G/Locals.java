/*
 * Package-private static getters hand material3's typography and color-scheme composition locals
 * to V3_2 and s0_2, and each of those reads its local once, when it first initializes.
 */
package G;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's LocalTypography and LocalColorScheme, which Kotlin code of another module can't name. */
final class Locals {
    private Locals() {
    }

    static ProvidableCompositionLocal<?> typography() {
        return TypographyKt.getLocalTypography();
    }

    static ProvidableCompositionLocal<?> colorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }
}

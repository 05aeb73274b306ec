/*
 * Wraps the constructor of foundation-layout's weight element in a package-private static method
 * that the Kotlin LayoutWeightElement function calls.
 */
package app.weather.ui.layout;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** foundation-layout's weight element, which Kotlin code of another module can't name. */
final class LayoutWeight {
    /**
     * Private, so the class is used only through its static method.
     */
    private LayoutWeight() {
    }

    static Modifier element(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}

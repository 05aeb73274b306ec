// foundation-layout's RowScope instance under the name the minified code gives it; the object is
// internal to the library, so it is looked up by name.
package s

import androidx.compose.foundation.layout.RowScope

object g0_2 {
    /**
     * Read once when the object initialises; if the class or its INSTANCE field is missing, that
     * initialisation throws.
     */
    @JvmField
    val a: RowScope = Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
}

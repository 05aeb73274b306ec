// Modifier and Alignment under the made-up names the settings and about screens use.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.Modifier

/**
 * Code in package ui can write Modifier and get the Compose type itself.
 */
typealias Modifier = androidx.compose.ui.Modifier

object ModifierRoot {
    /**
     * Each of these fields holds the empty Modifier object, which every modifier chain starts
     * from.
     */
    @JvmField val EMPTY: Modifier = Modifier
}

object ModifierCompanion {
    @JvmField val instance: Modifier = Modifier
    /**
     * INSTANCE holds the same value as instance under a second spelling.
     */
    @JvmField val INSTANCE: Modifier = Modifier
}

object ModifierMaterializer {
    /**
     * Passes the composer and modifier on to W.a_2.c unchanged.
     */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = W.a_2.c(composer, modifier)
}

typealias ComposedModifiers = ModifierMaterializer
/**
 * Both aliases name ModifierMaterializer, so materialize can be reached under three type names.
 */
typealias ModifierKt = ModifierMaterializer

object Alignments {
    @JvmField val start: RealAlignment.Horizontal = RealAlignment.Start
    @JvmField val centerVertically: RealAlignment.Vertical = RealAlignment.CenterVertically
    @JvmField val center: RealAlignment = RealAlignment.Center
}

/**
 * In this package Alignment names the holder object, while Compose's own type is imported as
 * RealAlignment.
 */
typealias Alignment = Alignments

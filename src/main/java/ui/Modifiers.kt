// Modifier and Alignment under the made-up names the settings and about screens use.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.Modifier

object ModifierRoot {
    @JvmField val EMPTY: Modifier = Modifier
}

object ModifierCompanion {
    @JvmField val instance: Modifier = Modifier
}

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = W.a_2.c(composer, modifier)
}

typealias ComposedModifiers = ModifierMaterializer

object Alignments {
    @JvmField val start: RealAlignment.Horizontal = RealAlignment.Start
    @JvmField val centerVertically: RealAlignment.Vertical = RealAlignment.CenterVertically
}

typealias Alignment = Alignments

// material3's Switch under the name the minified code gives it (see K.ComposableCall).
package androidx.compose.material3

import K.ComposableCall
import K.ComposableCall.Companion.boolean
import K.ComposableCall.Companion.composer
import K.ComposableCall.Companion.int
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * a forwards to material3's Switch through switch, a ComposableCall of SwitchKt.Switch.
 */
object a_2 {
    /**
     * The types follow the order of the arguments a passes: checked, the change callback,
     * modifier, thumb content, enabled, colours, interaction source, then composer and the changed
     * and default masks.
     */
    private val switch = ComposableCall(
        "androidx.compose.material3.SwitchKt", "Switch", boolean, Function1::class.java, Modifier::class.java, Function2::class.java,
        boolean, SwitchColors::class.java, MutableInteractionSource::class.java, composer, int, int,
    )

    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, enabled: Boolean, colors: SwitchColors?, composer: Composer, changed: Int, default: Int) {
        // Thumb content and interaction source go as null, and the changed and default masks pass
        // through untouched.
        switch(null, checked, onCheckedChange, modifier, null, enabled, colors, null, composer, changed, default)
    }
}

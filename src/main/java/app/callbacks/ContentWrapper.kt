/*
 * Adapts a two-argument callback into a ContentHost.render call, using the first argument as the
 * Composer.
 */
package app.callbacks

import ui.Composer
import ui.RecomposeFlags

import content.ContentHost

import functions.BiConsumer
import functions.Callback

class ContentWrapper(
    private val forBlur: Boolean,
    private val side: Callback,
    private val format: Int,
    private val sign: Int,
) : BiConsumer {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Sets bit 0 of format before updating the flags, so a format of 4 becomes 5.
        val changed = RecomposeFlags.update(format or 0x1)
        ContentHost.render(forBlur, side, composer, changed, sign)
        return Unit
    }
}

// foundation's Image under the made-up name the about screen uses (see K.ComposableCall).
package image

import K.ComposableCall
import K.ComposableCall.Companion.composer
import K.ComposableCall.Companion.float
import K.ComposableCall.Companion.int
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object Images {
    /**
     * Names ImageKt.Image by its parameter types, ending with the composer, the changed flags and
     * the default mask, in the order image passes them below.
     */
    private val image = ComposableCall(
        "androidx.compose.foundation.ImageKt", "Image", Painter::class.java, String::class.java, Modifier::class.java,
        Alignment::class.java, ContentScale::class.java, float, ColorFilter::class.java, composer, int, int,
    )

    /** Image of [painter]; alignment, scale, alpha and filter keep their defaults. */
    @JvmStatic
    fun image(painter: Painter, description: String?, modifier: Modifier?, alignment: Alignment?, scale: ContentScale?, alpha: Float, composer: Composer, changed: Int) {
        // 120 is binary 1111000: bits 3 to 6 mark alignment, scale, alpha and filter, Image's
        // fourth to seventh parameters, as defaulted. Image therefore applies its own defaults to
        // those four, whatever is passed in their place.
        image(null, painter, description, modifier, alignment, scale, alpha, null, composer, changed, 120)
    }
}

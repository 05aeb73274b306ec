// The app's logo painter and the clip modifier, under the made-up names the about screen uses.
package drawing

import K.ComposableCall
import K.ComposableCall.Companion.composer
import K.ComposableCall.Companion.int
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import com.ixnenor.app.R

object Painters {
    /**
     * Built once from painterResource's class, function name and parameter types. logoPainter
     * calls it with null ahead of the drawable id, the composer and 0, then casts the result to
     * Painter.
     */
    private val painterResource = ComposableCall("androidx.compose.ui.res.PainterResources_androidKt", "painterResource", int, composer, int)

    /** The logo, the app's icon image. */
    @JvmStatic
    fun logoPainter(composer: Composer): Painter = painterResource(null, R.drawable.log, composer, 0) as Painter

    /**
     * A plain clip, the same as j4.d_2.l.
     */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

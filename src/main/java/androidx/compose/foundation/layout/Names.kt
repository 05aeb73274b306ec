// Padding and size modifiers under the names the minified code gives them; dp values as numbers,
// and a default mask where the code passes one (a set bit keeps that parameter's default).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * dpOr tests one bit of mask: if the bit is set the parameter's default wins, and if it is clear
 * the number becomes dp. With mask 2, bit 0 is clear so 5 gives 5.dp, while bit 1 is set so that
 * argument is ignored.
 */
private fun Number.dpOr(mask: Int, bit: Int, default: Dp): Dp = if (mask and (1 shl bit) != 0) default else toFloat().dp

/**
 * g pads all sides, h pads by horizontal and vertical pairs, and i and k do the same with default
 * masks.
 */
object c_2 {
    @JvmStatic
    fun g(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    @JvmStatic
    fun h(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    @JvmStatic
    fun i(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(horizontal.dpOr(mask, 0, 0.dp), vertical.dpOr(mask, 1, 0.dp))

    /**
     * Bits 0 to 3 cover start, top, end and bottom, so mask 5 zeroes start and end and keeps the
     * given top and bottom.
     */
    @JvmStatic
    fun k(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(start.dpOr(mask, 0, 0.dp), top.dpOr(mask, 1, 0.dp), end.dpOr(mask, 2, 0.dp), bottom.dpOr(mask, 3, 0.dp))
}

/**
 * The field c is the fill-max-size modifier and the method c fills a fraction of the height; both
 * can share the name because one is a field and the other a method.
 */
object d_2 {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun f(modifier: Modifier, fraction: Number): Modifier = modifier.fillMaxWidth(fraction.toFloat())

    @JvmStatic
    fun c(modifier: Modifier, fraction: Number): Modifier = modifier.fillMaxHeight(fraction.toFloat())

    @JvmStatic
    fun h(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    @JvmStatic
    fun n(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    /**
     * r starts a new chain from the empty Modifier instead of extending one.
     */
    @JvmStatic
    fun r(width: Number): Modifier = Modifier.width(width.toFloat().dp)

    /**
     * A set bit leaves that bound Unspecified, which heightIn treats as no limit, so mask 2 keeps
     * min and drops the maximum.
     */
    @JvmStatic
    fun j(modifier: Modifier, min: Number, max: Number, mask: Int): Modifier =
        modifier.heightIn(min.dpOr(mask, 0, Dp.Unspecified), max.dpOr(mask, 1, Dp.Unspecified))
}

/** Modifier.width. */
fun Modifier.t(width: Dp): Modifier = width(width)

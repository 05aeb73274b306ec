/*
 * Computes fling constants once at class load: the platform scroll friction, ln(0.78) / ln(0.9) ≈
 * 2.358, and that value minus one, ≈ 1.358.
 */
package overscroll;

import android.view.ViewConfiguration;

public abstract class ScrollConstants
{
    public static final float scrollFriction;
    public static final double flingDeceleration;
    public static final double flingDecelerationOffset;

    static {
        scrollFriction = ViewConfiguration.getScrollFriction();
        flingDeceleration = Math.log(0.78) / Math.log(0.9);
        flingDecelerationOffset = ScrollConstants.flingDeceleration - 1.0;
    }
}

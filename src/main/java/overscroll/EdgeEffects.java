/*
 * Creates and caches up to four edge effects, all in one color, sized from a packed pair of ints
 * kept in lastSize. Each getter builds its effect through createEdgeEffect on first use and
 * returns that same object afterwards; start and end are vertical, left and right horizontal. On
 * API level 31 and above the effect comes from V1.e_2.a, and below that it is a CompatEdgeEffect.
 */
package overscroll;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffects
{
    public final Context context;
    public final int color;
    /**
     * Packs two 32-bit ints into one long, as its high and low halves. A change reaches only
     * effects created afterwards, since cached ones are not resized here.
     */
    public long lastSize;
    public EdgeEffect startEdge;
    public EdgeEffect endEdge;
    public EdgeEffect leftEdge;
    public EdgeEffect rightEdge;
    public EdgeEffect glowTop;
    public EdgeEffect glowBottom;
    public EdgeEffect glowLeft;
    public EdgeEffect glowRight;

    public EdgeEffects(final Context context, final int color) {
        this.context = context;
        this.color = color;
        this.lastSize = 0L;
    }

    public static boolean isAnimating(final EdgeEffect edgeEffect) {
        return edgeEffect != null && !edgeEffect.isFinished();
    }

    public static boolean hasPullDistance(final EdgeEffect edgeEffect) {
        // Below API level 31 the pull distance is taken as 0, so the result there is false; a null
        // effect also gives false.
        return edgeEffect != null && (Build.VERSION.SDK_INT >= 31 ? V1.e_2.b(edgeEffect) : 0.0f) != 0.0f;
    }

    public final EdgeEffect createEdgeEffect(final p.n0_2 orientation) {
        EdgeEffect edgeEffect;
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect = V1.e_2.a(this.context);
        }
        else {
            edgeEffect = (EdgeEffect)new CompatEdgeEffect(this.context);
        }
        edgeEffect.setColor(this.color);
        if (!S0.l_2.a(this.lastSize, 0L)) {
            if (orientation == p.n0_2.Vertical) {
                final long lastSize = this.lastSize;
                // Example: lastSize (1080L << 32) | 1920 gives setSize(1080, 1920) for a vertical
                // effect and setSize(1920, 1080) for a horizontal one, with the halves swapped.
                edgeEffect.setSize((int)(lastSize >> 32), (int)(lastSize & 0xFFFFFFFFL));
            }
            else {
                final long lastSize2 = this.lastSize;
                edgeEffect.setSize((int)(lastSize2 & 0xFFFFFFFFL), (int)(lastSize2 >> 32));
            }
        }
        return edgeEffect;
    }

    public final EdgeEffect getEndEdge() {
        EdgeEffect edgeEffect;
        if ((edgeEffect = this.endEdge) == null) {
            edgeEffect = this.createEdgeEffect(p.n0_2.Vertical);
            this.endEdge = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getLeftEdge() {
        EdgeEffect edgeEffect;
        if ((edgeEffect = this.leftEdge) == null) {
            edgeEffect = this.createEdgeEffect(p.n0_2.Horizontal);
            this.leftEdge = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getRightEdge() {
        EdgeEffect edgeEffect;
        if ((edgeEffect = this.rightEdge) == null) {
            edgeEffect = this.createEdgeEffect(p.n0_2.Horizontal);
            this.rightEdge = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getStartEdge() {
        EdgeEffect edgeEffect;
        if ((edgeEffect = this.startEdge) == null) {
            edgeEffect = this.createEdgeEffect(p.n0_2.Vertical);
            this.startEdge = edgeEffect;
        }
        return edgeEffect;
    }
}

/*
 * Subclass of the platform EdgeEffect that EdgeEffects.createEdgeEffect uses below API level 31.
 * It zeroes pullDistance on every absorb, pull and release before passing the event to the
 * platform class.
 */
package overscroll;

import android.content.Context;
import android.widget.EdgeEffect;

public final class CompatEdgeEffect extends EdgeEffect
{
    public final float density;
    public float pullDistance;

    public CompatEdgeEffect(final Context context) {
        super(context);
        // Read once from the context and kept for the object's lifetime.
        this.density = R1.H_2.a(context).d * 1;
    }

    @Override
    public final void onAbsorb(final int n) {
        this.pullDistance = 0.0f;
        super.onAbsorb(n);
    }

    @Override
    public final void onPull(final float n) {
        this.pullDistance = 0.0f;
        super.onPull(n);
    }

    @Override
    public final void onPull(final float pullDistance, final float n) {
        this.pullDistance = 0.0f;
        super.onPull(pullDistance, n);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }
}

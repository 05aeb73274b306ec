/*
 * Passes an event up a chain: each node runs its own handler first, then repeats on the
 * DelegatingNode returned by v0.f_2.j(this), stopping when that is null.
 */
package overscroll;

import v0.y0_2;

public final class DelegatingNode extends W.q_2 implements y0_2
{
    public static final overscroll.N_2 traverseKey;
    public B.D_2 handler;

    public final void propagateEvent(final t0.r_2 event) {
        this.handler.invoke(event);
        final DelegatingNode parent = (DelegatingNode) v0.f_2.j(this);
        if (parent != null) {
            parent.propagateEvent(event);
        }
    }

    @Override
    public final Object s() {
        return DelegatingNode.traverseKey;
    }

    static {
        traverseKey = new overscroll.N_2(5);
    }
}

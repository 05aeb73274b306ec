/*
 * After calling scope.a(), draws an overlay built from d0.r_2.c: 0.3f when hovered, 0.1f when
 * focused or pressed, and nothing otherwise. B0 hands a new overscroll.B_2 bound to this node to
 * R3.y_2.v.
 */
package overscroll;

public final class GlowNode extends W.q_2 implements v0.q_2
{
    public final q.j_2 interactionSource;
    public boolean isHovered;
    public boolean isFocused;
    public boolean isPressed;

    public GlowNode(final q.j_2 interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final void B0() {
        R3.y_2.v(this.x0(), null, null, new overscroll.B_2(this, null), 3);
    }

    @Override
    public final void d0(final v0.J_2 scope) {
        scope.a();
        final f0.d_2 drawScope = scope.d;
        if (this.isHovered) {
            f0.d_2.Z(scope, d0.r_2.c(0.3f, d0.r_2.b), 0L, drawScope.d(), 0.0f, 122);
            return;
        }
        // Hover is checked first and returns early, so it takes precedence when several flags are
        // set.
        if (this.isFocused || this.isPressed) {
            f0.d_2.Z(scope, d0.r_2.c(0.1f, d0.r_2.b), 0L, drawScope.d(), 0.0f, 122);
        }
    }
}

/*
 * Supplies one shared modifier element whose create call yields a new FocusTargetWithSemanticsNode
 * and whose update only casts the node it is given, since the element holds no state.
 */
package androidx.wear.compose.foundation.rotary;

import modifier.Node;

import semantics.FocusTargetWithSemanticsNode;

import node.ModifierNodeElement;

final class FocusTargetWithSemanticsElement extends ModifierNodeElement {

    /**
     * This is the only instance because the constructor is private, so identity equality in equals
     * is enough.
     */
    public static final FocusTargetWithSemanticsElement INSTANCE = new FocusTargetWithSemanticsElement();

    private FocusTargetWithSemanticsElement() {
    }

    @Override // node.ModifierNodeElement
    public final Node create() {
        return new FocusTargetWithSemanticsNode();
    }

    @Override // node.ModifierNodeElement
    public final void update(Node node) {
        FocusTargetWithSemanticsNode focusTargetWithSemanticsNode = (FocusTargetWithSemanticsNode) node;
    }

    @Override // node.ModifierNodeElement
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override // node.ModifierNodeElement
    public final int hashCode() {
        // The hash is a constant, which stays consistent with equals because only one instance
        // exists.
        return -125233698;
    }
}

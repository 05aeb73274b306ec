/*
 * Describes a modifier element that carries no settings: create builds a fresh
 * HierarchicalFocusCoordinatorNode, update changes nothing on the node, and every instance
 * compares equal with one fixed hash, so any two instances are interchangeable.
 */
package androidx.wear.compose.foundation;

import modifier.Node;

import coordinator.HierarchicalFocusCoordinatorNode;

import node.ModifierNodeElement;

final class HierarchicalFocusCoordinatorModifierElement extends ModifierNodeElement {
    @Override // node.ModifierNodeElement
    public final Node create() {
        return new HierarchicalFocusCoordinatorNode();
    }

    @Override // node.ModifierNodeElement
    public final void update(Node node) {
        ((HierarchicalFocusCoordinatorNode) node).getClass();
    }

    @Override // node.ModifierNodeElement
    public final boolean equals(Object obj) {
        if (!(obj instanceof HierarchicalFocusCoordinatorModifierElement)) {
            return false;
        }
        ((HierarchicalFocusCoordinatorModifierElement) obj).getClass();
        return true;
    }

    @Override // node.ModifierNodeElement
    public final int hashCode() {
        // Fixed value: 1231 + 1231 * 961 = 1,184,222, which agrees with equals treating all
        // instances alike.
        return Boolean.hashCode(true) + Boolean.hashCode(true) * 961;
    }

    public HierarchicalFocusCoordinatorModifierElement() {
    }
}

// ComposeUiNode's constructor and setters under the made-up names the settings and about screens use.
package node

/**
 * Each field reads the same v0.j_2 field as the field of the same role in NodeSetters and UiNodes,
 * so callers may use any of the three objects.
 */
object NodeUpdates {
    @JvmField val nodeFactory: Function0<*> = v0.j_2.b
    @JvmField val setMeasurePolicy: Function2<*, *, *> = v0.j_2.f
    @JvmField val setLocals: Function2<*, *, *> = v0.j_2.e
    @JvmField val setKeyHash: Function2<*, *, *> = v0.j_2.g
    @JvmField val setModifier: Function2<*, *, *> = v0.j_2.d
}

/**
 * Bare function types, so the constructor and key hash fields of all three objects fit them.
 */
typealias NodeFactory = Function0<*>
typealias KeyHashSetter = Function2<*, *, *>

object NodeSetters {
    @JvmField val constructor: NodeFactory = v0.j_2.b
    @JvmField val setMeasurePolicy: Function2<*, *, *> = v0.j_2.f
    @JvmField val setResolvedCompositionLocals: Function2<*, *, *> = v0.j_2.e
    @JvmField val setCompositeKeyHash: KeyHashSetter = v0.j_2.g
    @JvmField val setModifier: Function2<*, *, *> = v0.j_2.d
}

/**
 * The same five function objects again, under the field names a third group of callers uses.
 */
object UiNodes {
    @JvmField val factory: Function0<*> = v0.j_2.b
    @JvmField val setMeasurePolicy: Function2<*, *, *> = v0.j_2.f
    @JvmField val setLocalMap: Function2<*, *, *> = v0.j_2.e
    @JvmField val setKeyHash: Function2<*, *, *> = v0.j_2.g
    @JvmField val setModifier: Function2<*, *, *> = v0.j_2.d
}

// Compose runtime under the made-up names the settings and about screens use (see K/Runtime.kt
// for the minified ones).
package runtime

/**
 * Two names for the same Composer type, so values pass between them without a cast.
 */
typealias UiComposer = androidx.compose.runtime.Composer
typealias Composer = androidx.compose.runtime.Composer
typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap

/** Updater.set: applies [value] to the current node when it is new or changed. */
object NodeSetter {
    /**
     * Forwards to K.b_2.x, the same call Updater.update makes, so the two objects behave alike.
     */
    @JvmStatic
    fun set(block: Function2<*, *, *>, composer: Composer, value: Any?) = K.b_2.x(block, composer, value)
}

/**
 * Another name for NodeSetter, so NodeUpdater.set is the same call.
 */
typealias NodeUpdater = NodeSetter

object Updater {
    @JvmStatic
    fun update(block: Function2<*, *, *>, composer: Composer, value: Any?) = K.b_2.x(block, composer, value)
}

object RememberedValues {
    /** Composer.Empty, the marker of a slot that holds nothing yet. */
    @JvmField
    val EMPTY: Any = Composer.Empty
}

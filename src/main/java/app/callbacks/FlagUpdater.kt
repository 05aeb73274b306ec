/*
 * Wraps one of two deferred actions in a no-argument callback. It either sets a StateHolder's
 * enabled flag and then runs its listener, or sends Unit on a SelectionController's channel. The
 * constructor that is called fixes kind, and kind decides how invoke casts target.
 */
package app.callbacks

import channels.SelectionChangeLambda
import channels.SelectionChannel

import runtime.SelectionController

import functions.Callback

class FlagUpdater : Callback {

    // 0: updates a StateHolder, 1: signals a SelectionController
    private val kind: Int
    /**
     * Holds a StateHolder when kind is 0 and a SelectionController when kind is 1, matching the
     * casts in invoke.
     */
    private val target: Any
    private val enabled: Boolean

    constructor(target: StateHolder, enabled: Boolean) {
        this.kind = 0
        this.target = target
        this.enabled = enabled
    }

    constructor(enabled: Boolean, target: SelectionController) {
        this.kind = 1
        this.enabled = enabled
        this.target = target
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val s = target as StateHolder
                s.enabled = enabled
                val k = s.onEnabledChanged
                // The listener runs only after the flag is set, so it sees the new value.
                if (k != null) {
                    (k as Callback).invoke()
                }
                return Unit
            }

            else -> {
                val t = target as SelectionController
                val enabledFlag = enabled
                val result: Unit = Unit
                if (enabledFlag) {
                    val e: SelectionChangeLambda? = t.selectionChanges()
                    if (e != null) {
                        (e as SelectionChannel).send(result)
                    }
                }
                return result
            }
        }
    }
}

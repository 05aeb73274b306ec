/*
 * Packs two click actions into one no-argument function object, and the constructor used picks the
 * behaviour. kind, selected, state and target are fixed at construction and read on each invoke.
 */
package app.weather.ui

import androidx.compose.runtime.MutableState
import com.ixnenor.shared.ModelInfo

// kind 0 adds or removes a model in the selected set; kind 1 writes the flipped flag to two states
class ModelSelectionUpdater : () -> Unit {
    @JvmField
    val kind: Int
    @JvmField
    val selected: Boolean
    @JvmField
    val state: MutableState<*>
    @JvmField
    val target: Any?

    constructor(selected: Boolean, state: MutableState<Boolean>, other: MutableState<Boolean>) {
        kind = 1
        this.selected = selected
        this.state = state
        this.target = other
    }

    constructor(selected: Boolean, model: ModelInfo, modelSet: MutableState<Set<String>>) {
        kind = 0
        this.selected = selected
        this.target = model
        this.state = modelSet
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val model = target as ModelInfo
                val modelSet = state as MutableState<Set<String>>
                val current = modelSet.value
                val next =
                        if (selected) {
                            // When selected is true, the id is removed only while more than two
                            // remain, so the set keeps at least two ids. Adding stops at six: five
                            // ids plus one gives six, and a seventh is ignored.
                            if (current.size > 2) current - model.id else current
                        } else {
                            if (current.size < 6) current + model.id else current
                        }
                modelSet.value = next
            }
            else -> {
                val nextValue = !selected
                (state as MutableState<Boolean>).value = nextValue
                (target as MutableState<Boolean>).value = nextValue
            }
        }
    }
}

/*
 * Renders one lazy-list row in a mode fixed by the chosen constructor: mode 0 shows a filter chip
 * for a model name, and mode 1 shows a full-width text button for an (id, label) pair. The private
 * constructor keeps both variants in untyped fields. invoke casts them back by mode, so each
 * public constructor must pair its list element type with the matching state type. A chip click
 * stores its model name in the shared state, and a button click calls the callback and then clears
 * the flag.
 */
package app.weather.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnenor.shared.WeatherEnvelope

/**
 * Liste öğesi içeriği: mod 0 seçilebilir model çipi, mod 1 (id, etiket) çiftlerinden oluşan seçenek satırı.
 */
internal class ComparisonItemLambda private constructor(
    private val mode: Int,
    private val modelList: List<*>,
    private val data: Any?,
    private val selectedStateObj: MutableState<*>,
    private val selectedModel: String,
) {
    constructor(
        modelList: List<String>,
        selectedModel: String,
        selectedStateObj: MutableState<String>,
        data: WeatherEnvelope?,
    ) : this(0, modelList, data, selectedStateObj, selectedModel)

    constructor(
        modelList: List<Pair<String, String>>,
        onSelect: (String) -> Unit,
        selectedStateObj: MutableState<Boolean>,
        selectedModel: String,
    ) : this(1, modelList, onSelect, selectedStateObj, selectedModel)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        when (mode) {
            0 -> {
                val model = modelList[i] as String
                val state = selectedStateObj as MutableState<String>
                // The chip is selected only when selectedModel equals this row's name. remember is
                // keyed on state and model, so recomposing with the same pair reuses the click
                // lambda.
                FilterChip(
                    selected = selectedModel == model,
                    onClick = remember(state, model) { { state.value = model } },
                    label = { ModelChipLabel(model, data as WeatherEnvelope?) },
                )
            }
            else -> {
                val (id, label) = modelList[i] as Pair<String, String>
                val onSelect = data as (String) -> Unit
                val state = selectedStateObj as MutableState<Boolean>
                TextButton(
                    onClick = remember(onSelect, id) {
                        {
                            onSelect(id)
                            // This runs after onSelect, so the flag is cleared only once the id
                            // has been passed on.
                            state.value = false
                        }
                    },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
                ) {
                    ModelOptionContent(label, id, selectedModel)
                }
            }
        }
    }
}

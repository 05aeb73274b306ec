/*
 * Picks the "rainbow" layer for kind 0 and the "radar" layer for every other kind. It writes the
 * name to the shared state and then passes it to the callback.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
public final class LayerSelectAction implements Function0 {

    public final int kind;

    public final Function1 onSelect;
    public final MutableState selectedLayer;

    public LayerSelectAction(Function1 callback, MutableState mutableState, int kind) {
        this.kind = kind;
        this.onSelect = callback;
        this.selectedLayer = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = kotlin.Unit.INSTANCE;

        switch (kind) {
            case 0:
                // The state is updated before the callback runs, so anything the callback reads
                // from that state already holds the new layer name.
                selectedLayer.setValue("rainbow");
                onSelect.invoke("rainbow");
                break;
            default:
                selectedLayer.setValue("radar");
                onSelect.invoke("radar");
                break;
        }

        return unit;
    }
}

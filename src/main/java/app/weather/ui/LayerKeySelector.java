/*
 * Passes one fixed layer key to a selection callback, the key chosen by a kind set at
 * construction. Several kinds share a key: 0 and 2 to 7 all give "eaqi", and 16 to 18 give "cape".
 * Kinds 21 to 24 pass ViewMode.MAP instead of a string, so the callback must accept that value as
 * well as strings. Kind 10 and every kind outside 0 to 28 give "apparent".
 */
package app.weather.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
public final class LayerKeySelector implements Function0<kotlin.Unit> {

    public final int kind;

    /**
     * Called once per invoke with the chosen key; its return value is ignored.
     */
    public final Function1 onSelect;

    public LayerKeySelector(Function1 callback, int kind) {
        this.kind = kind;
        this.onSelect = callback;
    }

    @Override
    public final kotlin.Unit invoke() {
        int kind = this.kind;
        Unit unit = kotlin.Unit.INSTANCE;

        // kind never changes after construction, so a given instance always emits the same key.
        // Adding a key means adding a case here together with the kind number that selects it.
        switch (kind) {
            case 0:
                onSelect.invoke("eaqi");
                break;
            case 1:
                onSelect.invoke("pollen");
                break;
            case 2:
                onSelect.invoke("eaqi");
                break;
            case 3:
                onSelect.invoke("eaqi");
                break;
            case 4:
                onSelect.invoke("eaqi");
                break;
            case 5:
                onSelect.invoke("eaqi");
                break;
            case 6:
                onSelect.invoke("eaqi");
                break;
            case 7:
                onSelect.invoke("eaqi");
                break;
            case 8:
                onSelect.invoke("radar_horizon_guide");
                break;
            case 9:
                onSelect.invoke("radar_telemetry");
                break;
            case 10:
                onSelect.invoke("apparent");
                break;
            case 11:
                onSelect.invoke("freezing_level");
                break;
            case 12:
                onSelect.invoke("vpd");
                break;
            case 13:
                onSelect.invoke("uv");
                break;
            case 14:
                onSelect.invoke("pressure");
                break;
            case 15:
                onSelect.invoke("cloud");
                break;
            case 16:
                onSelect.invoke("cape");
                break;
            case 17:
                onSelect.invoke("cape");
                break;
            case 18:
                onSelect.invoke("cape");
                break;
            case 19:
                onSelect.invoke("lifted_index");
                break;
            case 20:
                onSelect.invoke("cin");
                break;
            case 21:
                onSelect.invoke(ViewMode.MAP);
                break;
            case 22:
                onSelect.invoke(ViewMode.MAP);
                break;
            case 23:
                onSelect.invoke(ViewMode.MAP);
                break;
            case 24:
                onSelect.invoke(ViewMode.MAP);
                break;
            case 25:
                onSelect.invoke("soil");
                break;
            case 26:
                onSelect.invoke("dew_point");
                break;
            case 27:
                onSelect.invoke("visibility");
                break;
            case 28:
                onSelect.invoke("radar_scorecard");
                break;
            // Negative kinds and kinds above 28 land here and behave exactly like kind 10.
            default:
                onSelect.invoke("apparent");
                break;
        }

        // Unit is returned on every path, after the callback has run.
        return unit;
    }
}

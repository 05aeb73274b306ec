/*
 * Stores a fixed int into a shared state, with the route chosen at construction. Kinds 0 to 3
 * write it through MutableIntState.setIntValue. Any other kind writes it through setValue as a
 * boxed Integer.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class ValueAssignAction implements Function0 {

    public final int kind;

    public final int value;
    public final MutableState state;

    public ValueAssignAction(int i2, MutableState mutableState, int kind) {
        this.kind = kind;
        this.value = i2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = kotlin.Unit.INSTANCE;

        // Kinds 0 to 3 require the state to be a MutableIntState; any other state makes the cast
        // throw ClassCastException.
        switch (kind) {
            case 0:
                ((MutableIntState) state).setIntValue(value);
                break;
            case 1:
                ((MutableIntState) state).setIntValue(value);
                break;
            case 2:
                ((MutableIntState) state).setIntValue(value);
                break;
            case 3:
                ((MutableIntState) state).setIntValue(value);
                break;
            default:
                state.setValue(value);
                break;
        }

        return unit;
    }
}

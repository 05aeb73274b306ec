/*
 * Writes null or a fixed Integer into a MutableState: value true stores null, otherwise value2 is
 * stored. For example, value false with value2 7 stores 7.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableIntSetter implements Function0 {
    public final MutableState state;
    public final boolean value;
    public final int value2;

    public NullableIntSetter(boolean z, int i, MutableState mutableState) {
        this.value = z;
        this.value2 = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Integer value = this.value ? null : Integer.valueOf(this.value2);
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}

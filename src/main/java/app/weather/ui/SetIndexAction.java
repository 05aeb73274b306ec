/*
 * Callback that writes its fixed index into the shared MutableIntState each time it runs, so
 * repeated calls store the same value again.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;
public final class SetIndexAction implements Function0 {
    public final int index;
    public final MutableIntState state;

    public SetIndexAction(int index, MutableIntState state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int paddingDp1 = this.index;
        state.setIntValue(paddingDp1);
        return kotlin.Unit.INSTANCE;
    }
}

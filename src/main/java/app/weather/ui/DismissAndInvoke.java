/*
 * Writes false to the shared visibility state and then runs the stored callback, so the callback
 * already sees the state cleared.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
public final class DismissAndInvoke implements Function0<kotlin.Unit> {

    public final int kind;
    public final Function0 onConfirm;
    public final MutableState visibleState;

    public DismissAndInvoke(Function0 callback, MutableState mutableState, int kind) {
        this.kind = kind;
        this.onConfirm = callback;
        this.visibleState = mutableState;
    }

    @Override
    public final kotlin.Unit invoke() {
        visibleState.setValue(Boolean.FALSE);
        onConfirm.invoke();
        return kotlin.Unit.INSTANCE;
    }
}

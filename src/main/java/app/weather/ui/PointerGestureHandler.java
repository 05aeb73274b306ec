/*
 * Pointer input handler whose kind selects one of two calls, p.s1_2.d or p.C_2.c. Both calls are
 * built on the same pointers list and shared state.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

public final class PointerGestureHandler implements PointerInputEventHandler {

    public final int kind;

    public final List pointers;
    public final MutableState state;

    public PointerGestureHandler(List list, MutableState mutableState, int kind) {
        this.kind = kind;
        this.pointers = list;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(p0.v_2 scope, Continuation continuation) {
        // Kind 0 runs the call given a LocationPickerEffect. Any other kind wires four callbacks,
        // two of which clear the shared state.
        switch (kind) {
            case 0: {
                Object result = p.s1_2.d(
                        scope,
                        new LocationPickerEffect(scope, pointers, state, null),
                        null,
                        continuation,
                        11
                );
                // COROUTINE_SUSPENDED is passed up unchanged, so the caller suspends as well; any
                // other result is replaced by Unit.
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                        ? kotlin.Unit.INSTANCE
                        : result;
            }
            default: {
                // WebMapStateAction kinds 1 and 2 each write null to state, so whichever of those
                // two callbacks fires leaves the state cleared.
                Object result = p.C_2.c(
                        scope,
                        new GestureStartAction(scope, pointers, state),
                        new WebMapStateAction(state, 1),
                        new WebMapStateAction(state, 2),
                        new WeatherContentLambda(scope, pointers, state, 9),
                        continuation
                );
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                        ? kotlin.Unit.INSTANCE
                        : result;
            }
        }
    }
}

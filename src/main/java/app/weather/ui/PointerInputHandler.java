/*
 * Handles pointer input over a list of alerts as a suspending PointerInputEventHandler. classId 0
 * passes a PointerBlockLambda to p.s1_2.d. Any other classId passes a WeatherContentLambda to
 * p.C_2.c with three more p values. Both lambdas capture the alerts, the pointer scope and the
 * alert click callback.
 */
package app.weather.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int classId;
    public final List alerts;
    public final Function1 onAlertClick;

    public PointerInputHandler(List alerts, Function1 onAlertClick, int i) {
        this.classId = i;
        this.alerts = alerts;
        this.onAlertClick = onAlertClick;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.classId) {
            case 0: {
                Object obj = p.s1_2.d(pointerInputScope, null, new PointerBlockLambda(this.alerts, pointerInputScope, this.onAlertClick, 0), continuation, 7);
                // If the call returns COROUTINE_SUSPENDED, that marker is returned unchanged so
                // the coroutine can resume later; any other result ends with Unit.
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return Unit.INSTANCE;
            }
            default: {
                WeatherContentLambda lambda = new WeatherContentLambda(this.alerts, pointerInputScope, this.onAlertClick, 1);
                float threshold = p.C_2.a;
                Object obj = p.C_2.c(pointerInputScope, p.d_2.g, p.y_2.f, p.y_2.g, lambda, continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return Unit.INSTANCE;
            }
        }
    }
}

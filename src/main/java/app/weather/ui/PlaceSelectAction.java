/*
 * Passes the stored Place to the stored Function1 when invoked. Every classId branch, including
 * the default, makes the same single call, so classId does not alter the result. The Function1's
 * return value is dropped and Unit is returned.
 */
package app.weather.ui;

import com.ixnenor.shared.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaceSelectAction implements Function0 {
    public final int classId;
    public final Function1 action;
    public final Place place;

    /**
     * The Place is captured here, so every later invocation passes this same instance.
     */
    public PlaceSelectAction(Function1 booleanCallback, Place place, int i) {
        this.classId = i;
        this.action = booleanCallback;
        this.place = place;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.action.invoke(this.place);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(this.place);
                return Unit.INSTANCE;
            case 2:
                this.action.invoke(this.place);
                return Unit.INSTANCE;
            case 3:
                this.action.invoke(this.place);
                return Unit.INSTANCE;
            case 4:
                this.action.invoke(this.place);
                return Unit.INSTANCE;
            case 5:
                this.action.invoke(this.place);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.place);
                return Unit.INSTANCE;
        }
    }
}

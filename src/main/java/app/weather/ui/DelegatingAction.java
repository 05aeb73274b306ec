/*
 * Wraps a Function0 and invokes it once per call, then returns Unit; every value of repeat,
 * including those outside 0 to 2, reaches the same single action.invoke(), so the field does not
 * change the outcome.
 */
package app.weather.ui;

import kotlin.jvm.functions.Function0;
public final class DelegatingAction implements Function0 {
    public final int repeat;
    public final Function0 action;

    public DelegatingAction(int repeat, Function0 action) {
        this.repeat = repeat;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.repeat) {
            case 0:
                action.invoke();
                break;
            case 1:
                action.invoke();
                break;
            case 2:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.weather.ui;

import G3.a_2;
import s3.F_2;

/**
 * Wraps a callback. Every repeat value, including ones not listed, invokes it exactly once.
 */
public final class DelegatingAction implements a_2 {
    public final int repeat;
    public final a_2 action;

    public DelegatingAction(int repeat, a_2 action) {
        this.repeat = repeat;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Despite the field name, no case repeats the call. Every branch is identical.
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
        return F_2.a;
    }
}

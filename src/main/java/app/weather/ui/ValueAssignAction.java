package app.weather.ui;

/**
 * Kinds 0 to 3 write through K.g0_2.h, which avoids boxing the int; the default path boxes it via
 * setValue.
 */
public final class ValueAssignAction implements G3.a_2 {

    public final int kind;

    public final int value;
    public final K.Z_2 state;

    public ValueAssignAction(int i2, K.Z_2 mutableState, int kind) {
        this.kind = kind;
        this.value = i2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        s3.F_2 unit = s3.F_2.a;

        switch (kind) {
            case 0:
                ((K.g0_2) state).h(value);
                break;
            case 1:
                ((K.g0_2) state).h(value);
                break;
            case 2:
                ((K.g0_2) state).h(value);
                break;
            case 3:
                ((K.g0_2) state).h(value);
                break;
            default:
                state.setValue(value);
                break;
        }

        return unit;
    }
}

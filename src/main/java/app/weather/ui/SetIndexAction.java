package app.weather.ui;

public final class SetIndexAction implements G3.a_2 {
    public final int index;
    public final K.g0_2 state;

    public SetIndexAction(int index, K.g0_2 state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int paddingDp1 = this.index;
        // Writes the captured index into the state so that readers of it recompose.
        state.h(paddingDp1);
        return s3.F_2.a;
    }
}

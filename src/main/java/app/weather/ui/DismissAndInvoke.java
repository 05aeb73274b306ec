package app.weather.ui;

/**
 * Hides the dialog first and then runs the confirm callback, so a callback that reopens the dialog
 * is not overwritten.
 */
public final class DismissAndInvoke implements G3.a_2 {

    public final int kind;
    public final G3.a_2 onConfirm;
    public final K.Z_2 visibleState;

    public DismissAndInvoke(G3.a_2 callback, K.Z_2 mutableState, int kind) {
        this.kind = kind;
        this.onConfirm = callback;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        visibleState.setValue(Boolean.FALSE);
        onConfirm.invoke();
        return s3.F_2.a;
    }
}

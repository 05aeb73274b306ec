package app.weather.ui;

/**
 * Kind 0 selects "rainbow" and every other kind selects "radar"; the state is written before the
 * callback, so the callback reads the new value.
 */
public final class LayerSelectAction implements G3.a_2 {

    public final int kind;

    public final G3.c_2 onSelect;
    public final K.Z_2 selectedLayer;

    public LayerSelectAction(G3.c_2 callback, K.Z_2 mutableState, int kind) {
        this.kind = kind;
        this.onSelect = callback;
        this.selectedLayer = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        s3.F_2 unit = s3.F_2.a;

        switch (kind) {
            case 0:
                selectedLayer.setValue("rainbow");
                onSelect.invoke("rainbow");
                break;
            default:
                selectedLayer.setValue("radar");
                onSelect.invoke("radar");
                break;
        }

        return unit;
    }
}

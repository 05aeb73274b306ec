/*
 * Zero-argument callback that writes a fixed value into one MutableState, with the value chosen by
 * the action code given at construction. Codes 0 and 5 flip a Boolean, and codes 2 to 4 store the
 * strings "matrix", "chart" and "accuracy". Other codes store null, TRUE, FALSE or
 * ViewMode.FORECAST, and codes 12 and 15 go through WeatherComposables.setFlag. Any code above 28
 * stores TRUE.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
public final class StateSetterAction implements Function0<kotlin.Unit> {
    /**
     * The action code must suit what the state holds: a toggle code such as 0 needs a state that
     * already holds a Boolean, since its value is cast and unboxed before being negated.
     */
    public final int action;
    public final MutableState state;

    public StateSetterAction(MutableState state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final kotlin.Unit invoke() {
        MutableState stateM;
        switch (this.action) {
            case 0:
                stateM = this.state;
                // Reads, negates and writes back in two steps, so TRUE becomes FALSE and FALSE
                // becomes TRUE; a null value fails on unboxing.
                stateM.setValue(!((Boolean) stateM.getValue()).booleanValue());
                break;
            case 1:
                // Codes 1, 9, 10, 11 and 28 all clear the state to null.
                this.state.setValue(null);
                break;
            case 2:
                this.state.setValue("matrix");
                break;
            case 3:
                this.state.setValue("chart");
                break;
            case 4:
                this.state.setValue("accuracy");
                break;
            case 5:
                stateM = this.state;
                stateM.setValue(!((Boolean) stateM.getValue()).booleanValue());
                break;
            case 6:
                this.state.setValue(Boolean.TRUE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(Boolean.FALSE);
                break;
            case 9:
                this.state.setValue(null);
                break;
            case 10:
                this.state.setValue(null);
                break;
            case 11:
                this.state.setValue(null);
                break;
            case 12:
                // Codes 12 and 15 delegate to WeatherComposables.setFlag, with false and true
                // respectively, rather than writing the state directly.
                WeatherComposables.setFlag(this.state, false);
                break;
            case 13:
                this.state.setValue(Boolean.TRUE);
                break;
            case 14:
                this.state.setValue(Boolean.FALSE);
                break;
            case 15:
                WeatherComposables.setFlag(this.state, true);
                break;
            case 16:
                this.state.setValue(Boolean.TRUE);
                break;
            case 17:
                this.state.setValue(Boolean.TRUE);
                break;
            case 18:
                this.state.setValue(Boolean.TRUE);
                break;
            case 19:
                this.state.setValue(Boolean.TRUE);
                break;
            case 20:
                // Codes 20, 21, 23 and 24 all reset the state to ViewMode.FORECAST.
                this.state.setValue(ViewMode.FORECAST);
                break;
            case 21:
                this.state.setValue(ViewMode.FORECAST);
                break;
            case 22:
                this.state.setValue(Boolean.FALSE);
                break;
            case 23:
                this.state.setValue(ViewMode.FORECAST);
                break;
            case 24:
                this.state.setValue(ViewMode.FORECAST);
                break;
            case 25:
                this.state.setValue(Boolean.TRUE);
                break;
            case 26:
                this.state.setValue(Boolean.TRUE);
                break;
            case 27:
                this.state.setValue(Boolean.FALSE);
                break;
            case 28:
                this.state.setValue(null);
                break;
            default:
                // Codes 29 and up, and negative codes, land here and store TRUE.
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

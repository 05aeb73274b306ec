/*
 * Closure over one MutableState in which a fixed kind picks a single action: set the value to
 * false, set it to true, flip it, clear it to null, or run a map script on a WebView the state
 * holds. The type the state must hold follows from the kind, so one class serves Boolean flags,
 * nullable values and WebView holders alike.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.webkit.WebView;

public final class WebMapStateAction implements Function0<Unit> {

    public final int kind;

    /**
     * Holds a Boolean for the set and flip kinds, a WebView for kinds 16, 20 and 21, and any
     * nullable value for kinds 1, 2, 22 and 24.
     */
    public final MutableState state;

    public WebMapStateAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        int kind = this.kind;
        Unit unit = kotlin.Unit.INSTANCE;
        MutableState state = this.state;

        // Kinds 0, 11 to 13, 18, 19, 27 and 28 write false. Kinds 7 to 9, 14, 15, 17 and the
        // default write true. Kinds 3 to 6, 10, 23, 25 and 26 flip the value. Kinds 1, 2, 22 and
        // 24 clear it to null.
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                break;
            case 1:
                state.setValue(null);
                break;
            case 2:
                state.setValue(null);
                break;
            // A null value makes the unboxing throw NullPointerException, and a value of another
            // type makes the cast throw, so flip kinds need a state that already holds a Boolean.
            case 3:
                // Toggles read the stored Boolean and write its opposite.
                state.setValue(!(Boolean) state.getValue());
                break;
            case 4:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 5:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 6:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 7:
                state.setValue(Boolean.TRUE);
                break;
            case 8:
                state.setValue(Boolean.TRUE);
                break;
            case 9:
                state.setValue(Boolean.TRUE);
                break;
            case 10:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 11:
                state.setValue(Boolean.FALSE);
                break;
            case 12:
                state.setValue(Boolean.FALSE);
                break;
            case 13:
                state.setValue(Boolean.FALSE);
                break;
            case 14:
                state.setValue(Boolean.TRUE);
                break;
            case 15:
                state.setValue(Boolean.TRUE);
                break;
            case 16:
                // The script checks that the page function exists before calling it, so a page
                // without that function does nothing. The state value is cast to WebView, which
                // throws ClassCastException for any other non-null type.
                CloudMapComponents.evaluateScript(
                        (WebView) state.getValue(),
                        "window.centerAtPlace && window.centerAtPlace();");
                break;
            case 17:
                state.setValue(Boolean.TRUE);
                break;
            case 18:
                state.setValue(Boolean.FALSE);
                break;
            case 19:
                state.setValue(Boolean.FALSE);
                break;
            case 20:
                CloudMapComponents.evaluateScript(
                        (WebView) state.getValue(),
                        "window.zoomIn && window.zoomIn();");
                break;
            case 21:
                CloudMapComponents.evaluateScript(
                        (WebView) state.getValue(),
                        "window.zoomOut && window.zoomOut();");
                break;
            case 22:
                state.setValue(null);
                break;
            case 23:
                state.setValue(!((Boolean) state.getValue()));
                break;
            case 24:
                state.setValue(null);
                break;
            case 25:
                state.setValue(!((Boolean) state.getValue()));
                break;
            case 26:
                state.setValue(!((Boolean) state.getValue()));
                break;
            case 27:
                state.setValue(Boolean.FALSE);
                break;
            case 28:
                state.setValue(Boolean.FALSE);
                break;
            default:
                // Kinds above 28 and negative kinds land here and write true.
                state.setValue(Boolean.TRUE);
                break;
        }

        return unit;
    }
}

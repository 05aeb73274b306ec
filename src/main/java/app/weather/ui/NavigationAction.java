/*
 * Runs one transformation of a DisplayPreferences value and hands the outcome to a Function1.
 * classId picks the helper: a tagged MixedActionLambda for most values, a SettingsLambda for
 * classId 2. Any classId outside 0 to 8 gets MixedActionLambda tag 8.
 */
package app.weather.ui;

import app.weather.settings.SettingsLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callback that maps the settings request through a helper lambda chosen by classId
 * and passes the result to onResult.
 */
public final class NavigationAction implements Function0 {
    public final int classId;
    public final Function1 onResult;
    public final DisplayPreferences request;

    public NavigationAction(int i, Function1 booleanCallback, DisplayPreferences notificationSettings) {
        this.classId = i;
        this.onResult = booleanCallback;
        this.request = notificationSettings;
    }

    @Override
    public final Object invoke() {
        Object result;
        // classId maps to tags as 0 to 1, 1 to 4, 3 to 11, 4 to 2, 5 to 5, 6 to 7, 7 to 9, 8 to
        // 10. For example, classId 3 runs new MixedActionLambda(11).invoke(request) and passes
        // that result to onResult.
        switch (this.classId) {
            case 0:
                // A new helper is built on every invoke, and onResult is called once, after the
                // helper returns.
                result = new MixedActionLambda(1).invoke(this.request);
                this.onResult.invoke(result);
                break;
            case 1:
                result = new MixedActionLambda(4).invoke(this.request);
                this.onResult.invoke(result);
                break;
            case 2:
                result = new SettingsLambda(29).invoke(this.request);
                this.onResult.invoke(result);
                break;
            case 3:
                result = new MixedActionLambda(11).invoke(this.request);
                this.onResult.invoke(result);
                break;
            case 4:
                result = new MixedActionLambda(2).invoke(this.request);
                this.onResult.invoke(result);
                break;
            case 5:
                result = new MixedActionLambda(5).invoke(this.request);
                this.onResult.invoke(result);
                break;
            case 6:
                result = new MixedActionLambda(7).invoke(this.request);
                this.onResult.invoke(result);
                break;
            case 7:
                result = new MixedActionLambda(9).invoke(this.request);
                this.onResult.invoke(result);
                break;
            case 8:
                result = new MixedActionLambda(10).invoke(this.request);
                this.onResult.invoke(result);
                break;
            default:
                result = new MixedActionLambda(8).invoke(this.request);
                this.onResult.invoke(result);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Resumption record for WeatherViewModel.refreshAccountState: invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls that method again with this object.
 */
package app.weather.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WeatherViewModel this$0;

    public SuspendContinuation(WeatherViewModel weather, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = weather;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshAccountState(this);
    }
}

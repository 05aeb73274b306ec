/*
 * Continuation that, on resume, stores the resumed value in result, sets the top bit of stateBits,
 * and passes itself back into flow.a with a null first argument.
 */
package app.weather.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class RetryContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final m1.s_2 flow;

    public RetryContinuation(m1.s_2 flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        stateBits |= Integer.MIN_VALUE;
        return flow.a(null, this);
    }
}

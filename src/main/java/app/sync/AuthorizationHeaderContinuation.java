/*
 * Resumption record for WeatherScreens.authorizationHeader: it keeps the resumed value and the
 * state word, then calls the method again with a null first argument and this object.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthorizationHeaderContinuation
        extends ContinuationImpl {

    public Object result;
    public int state;

    public AuthorizationHeaderContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return WeatherScreens.authorizationHeader(null, this);
    }
}

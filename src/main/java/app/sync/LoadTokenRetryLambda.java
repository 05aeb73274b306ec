/*
 * Behaves like LoadTokenLambda: a suspend block that returns the result of loadToken on the
 * captured session token store and does nothing else. create binds a new copy with the same store
 * to each continuation, and invoke runs it with Unit, so the token becomes the block's value.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadTokenRetryLambda
        extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SessionTokenStore callback;

    public LoadTokenRetryLambda(SessionTokenStore callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new LoadTokenRetryLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadTokenRetryLambda)this.create((CoroutineScope)coroutineScope, (Continuation<?>)((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        R1.H_2.H(object);
        // Returning the token rather than Unit lets the caller use the loaded value directly.
        return this.callback.loadToken();
    }
}

/*
 * A suspend block whose result is whatever the captured session token store's loadToken returns;
 * it does no other work and does not suspend itself. invoke runs a fresh copy made by create,
 * which carries the same store, so the coroutine that runs the block gets the loaded token as its
 * value.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadTokenLambda
        extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SessionTokenStore callback;

    public LoadTokenLambda(SessionTokenStore callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new LoadTokenLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadTokenLambda)this.create((CoroutineScope)coroutineScope, (Continuation<?>)((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        R1.H_2.H(object);
        // The token itself is returned instead of Unit, so whoever runs the block receives it as
        // the result.
        return this.callback.loadToken();
    }
}

/*
 * Behaves like ClearTokenLambda: a suspend block that calls clear on the captured session token
 * store and returns Unit without suspending. create makes a fresh copy holding the same store for
 * each continuation, and invoke runs that copy with Unit, so repeated launches share only the
 * store.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearTokenRetryLambda
        extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SessionTokenStore callback;

    public ClearTokenRetryLambda(SessionTokenStore callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ClearTokenRetryLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClearTokenRetryLambda)this.create((CoroutineScope)coroutineScope, (Continuation<?>)((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        R1.H_2.H(object);
        // The only side effect; the block's result is Unit whatever the store held before.
        this.callback.clear();
        return Unit.INSTANCE;
    }
}

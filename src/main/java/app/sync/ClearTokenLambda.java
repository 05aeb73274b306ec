/*
 * A suspend block that calls clear on the captured session token store and returns Unit without
 * suspending. Each run goes through create, which binds a new instance holding the same store to
 * the caller's continuation, and invoke starts that instance with Unit.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearTokenLambda
        extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SessionTokenStore callback;

    public ClearTokenLambda(SessionTokenStore callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ClearTokenLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClearTokenLambda)this.create((CoroutineScope)coroutineScope, (Continuation<?>)((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        R1.H_2.H(object);
        // Clearing is the block's only effect; nothing comes back from the store, so the caller
        // always gets Unit.
        this.callback.clear();
        return Unit.INSTANCE;
    }
}

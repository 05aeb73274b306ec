/*
 * A suspend block bound to a LocationSyncRepository that returns the token loaded from the
 * repository's session field. Like the other token blocks, create copies the repository reference
 * into a new instance for each continuation, and invoke runs that copy with Unit.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RepositorySessionLambda
        extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LocationSyncRepository repository;

    public RepositorySessionLambda(LocationSyncRepository locationSyncRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = locationSyncRepository;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RepositorySessionLambda(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RepositorySessionLambda)this.create((CoroutineScope)coroutineScope, (Continuation<?>)((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        R1.H_2.H(object);
        // The session field is read when the block runs, not when it is built, and the loaded
        // token is returned as the block's value.
        return this.repository.session.loadToken();
    }
}

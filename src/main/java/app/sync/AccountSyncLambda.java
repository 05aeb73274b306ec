/*
 * A suspend block that, once run in a coroutine, builds an AccountSyncCoroutine from its captured
 * api, token store, stateG and stateH, and passes it to WeatherScreens.launchAccountSave along
 * with the scope, the action and all four states. create copies every captured value into a fresh
 * instance bound to the given continuation, and invoke runs that copy at once with Unit, so
 * repeated starts never share continuation state. The block does not suspend itself and returns
 * Unit as soon as launchAccountSave returns.
 */
package app.sync;

import androidx.compose.runtime.MutableState;
import com.ixnenor.shared.AccountApi;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AccountSyncLambda
        extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountApi accountApi;
    public final SessionTokenStore callback;
    public final MutableState stateG;
    public final MutableState stateH;
    public final CoroutineScope scope;
    public final Function0 action;
    public final MutableState stateK;
    public final MutableState stateL;

    /**
     * Arity 2 matches Function2: the scope argument plus the continuation.
     */
    public AccountSyncLambda(AccountApi accountApi, SessionTokenStore callback, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, Function0 callback2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.accountApi = accountApi;
        this.callback = callback;
        this.stateG = mutableState;
        this.stateH = mutableState2;
        this.scope = coroutineScope;
        this.action = callback2;
        this.stateK = mutableState3;
        this.stateL = mutableState4;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new AccountSyncLambda(this.accountApi, this.callback, this.stateG, this.stateH, this.scope, this.action, this.stateK, this.stateL, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is only cast here; the block never reads it.
        return ((AccountSyncLambda)this.create((CoroutineScope)coroutineScope, (Continuation<?>)((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        R1.H_2.H(object);
        // stateG and stateH reach both the sync coroutine and launchAccountSave, so the two work
        // on the same objects, while stateK and stateL reach only launchAccountSave.
        WeatherScreens.launchAccountSave(this.scope, this.action, this.stateK, this.stateL, this.callback, this.stateG, this.stateH, new AccountSyncCoroutine(this.accountApi, this.callback, this.stateG, this.stateH, null));
        return Unit.INSTANCE;
    }
}

/*
 * A suspend block that takes the token out of the captured LoginData and stores it through the
 * session token store, then returns Unit. create binds a fresh instance with the same store and
 * login data to each continuation, and invoke runs it at once with Unit.
 */
package app.sync;

import com.ixnenor.shared.LoginData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveTokenLambda
        extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SessionTokenStore callback;
    public final LoginData loginData;

    public SaveTokenLambda(SessionTokenStore callback, LoginData loginData, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.loginData = loginData;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SaveTokenLambda(this.callback, this.loginData, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveTokenLambda)this.create((CoroutineScope)coroutineScope, (Continuation<?>)((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        R1.H_2.H(object);
        // Read when the block runs, so the saved value is the one the LoginData reports at that
        // moment.
        String token = this.loginData.getToken();
        // Saving is the only effect, and the block does not suspend around it.
        this.callback.saveToken(token);
        return Unit.INSTANCE;
    }
}

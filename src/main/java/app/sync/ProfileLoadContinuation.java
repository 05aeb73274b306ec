/*
 * Resumption record for WeatherScreens.loadProfileAndSessions. It keeps the token store, three
 * states and two AccountApi references across suspensions. On resume it calls the method again
 * with null for all four parameters and this object.
 */
package app.sync;

import androidx.compose.runtime.MutableState;
import com.ixnenor.shared.AccountApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileLoadContinuation
        extends ContinuationImpl {

    public SessionTokenStore callback;
    public MutableState stateF;
    public MutableState stateG;
    public MutableState stateH;
    public AccountApi accountApi;
    public AccountApi accountApi2;
    public Object result;
    public int state;

    public ProfileLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return WeatherScreens.loadProfileAndSessions(null, null, null, null, this);
    }
}

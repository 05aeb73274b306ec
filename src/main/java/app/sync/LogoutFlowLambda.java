/*
 * Confirm handler for ending an account session. It first sets resetState to null and busyState to
 * false, then passes a SessionLogoutTask to WeatherScreens.launchAccountSave together with the
 * scope, the action callback, the token store and four more states. The session may be null and is
 * handed to the task unchanged.
 */
package app.sync;

import androidx.compose.runtime.MutableState;
import com.ixnenor.shared.AccountApi;
import com.ixnenor.shared.AccountSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LogoutFlowLambda
        implements Function0<Unit> {

    public final Function0 action;
    public final MutableState resetState;
    public final MutableState busyState;
    public final AccountSession session;
    public final AccountApi accountApi;
    public final SessionTokenStore callback;
    public final MutableState stateJ;
    public final MutableState stateK;
    public final MutableState stateL;
    public final CoroutineScope scope;
    public final MutableState stateN;

    /**
     * mutableState3 to mutableState6 become stateJ, stateK, stateL and stateN in that order, and
     * session comes after accountApi in the list.
     */
    public LogoutFlowLambda(Function0 callback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, CoroutineScope coroutineScope, AccountApi accountApi, AccountSession session, SessionTokenStore callback2) {
        this.resetState = mutableState;
        this.busyState = mutableState2;
        this.session = session;
        this.accountApi = accountApi;
        this.action = callback;
        this.callback = callback2;
        this.stateJ = mutableState3;
        this.stateK = mutableState4;
        this.stateL = mutableState5;
        this.scope = coroutineScope;
        this.stateN = mutableState6;
    }

    @Override
    public final Unit invoke() {
        // Both resets happen before the launch, so they are applied even if the task never
        // completes.
        this.resetState.setValue(null);
        this.busyState.setValue(false);
        CoroutineScope coroutineScope = this.scope;
        Function0 callback = this.action;
        MutableState mutableState = this.stateN;
        SessionTokenStore sessionTokenStore = this.callback;
        MutableState mutableState2 = this.stateJ;
        MutableState mutableState3 = this.stateK;
        MutableState mutableState4 = this.stateL;
        // stateL goes to both launchAccountSave and the task, stateN reaches only
        // launchAccountSave, and both receive stateJ and stateK.
        WeatherScreens.launchAccountSave(coroutineScope, callback, mutableState, mutableState4, sessionTokenStore, mutableState2, mutableState3, new SessionLogoutTask(this.session, this.accountApi, callback, sessionTokenStore, mutableState2, mutableState3, mutableState4, null));
        return Unit.INSTANCE;
    }
}

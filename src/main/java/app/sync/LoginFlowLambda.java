/*
 * A click handler with two behaviors chosen by the constructor that built it. The Context
 * constructor sets state 0: invoke then launches a SendTestNotificationAction through
 * WeatherScreens.launchAccountSave with the scope, a callback and the loading, flag, pending and
 * error states. The all-states constructor sets state 1: invoke clears the loading state and, only
 * when the flag state is false, starts an AccountRefreshJob on the scope. context and
 * sessionHolder are typed Object because they hold a Context and a Function0 in state 0 but two
 * MutableStates in state 1.
 */
package app.sync;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import com.ixnenor.shared.AccountApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LoginFlowLambda
        implements Function0<Unit> {

    public final int state;
    public final MutableState loading;
    public final MutableState flagState;
    public final MutableState pending;
    public final MutableState errorState;
    public final SessionTokenStore callback;
    /**
     * Cast back in invoke to Context or MutableState, depending on state.
     */
    public final Object context;
    public final Object sessionHolder;
    public final CoroutineScope scope;
    public final AccountApi accountApi;

    public LoginFlowLambda(Context context, AccountApi accountApi, SessionTokenStore callback, MutableState loading, CoroutineScope scope, Function0 sessionHolder, MutableState flagState, MutableState pending, MutableState errorState) {
        this.state = 0;
        this.context = context;
        this.accountApi = accountApi;
        this.callback = callback;
        this.loading = loading;
        this.scope = scope;
        this.sessionHolder = sessionHolder;
        this.flagState = flagState;
        this.pending = pending;
        this.errorState = errorState;
    }

    /**
     * The order differs from the other constructor: the fifth and sixth MutableStates land in
     * context and sessionHolder, and the token store comes last.
     */
    public LoginFlowLambda(MutableState loading, MutableState flagState, MutableState pending, MutableState errorState, MutableState context, MutableState sessionHolder, CoroutineScope scope, AccountApi accountApi, SessionTokenStore callback) {
        this.state = 1;
        this.loading = loading;
        this.flagState = flagState;
        this.pending = pending;
        this.errorState = errorState;
        this.callback = callback;
        this.context = context;
        this.sessionHolder = sessionHolder;
        this.scope = scope;
        this.accountApi = accountApi;
    }

    @Override
    public final Unit invoke() {
        switch (this.state) {
            case 0: {
                Context context2 = (Context)this.context;
                Function0 callback2 = (Function0)this.sessionHolder;
                AccountApi accountApi2 = this.accountApi;
                SessionTokenStore sessionTokenStore = this.callback;
                MutableState mutableState = this.loading;
                // loading is shared: the action receives it, and launchAccountSave also gets it as
                // its fourth argument.
                SendTestNotificationAction sendTestNotificationAction = new SendTestNotificationAction(context2, accountApi2, sessionTokenStore, mutableState, null);
                WeatherScreens.launchAccountSave(this.scope, callback2, this.flagState, mutableState, sessionTokenStore, this.pending, this.errorState, sendTestNotificationAction);
                return Unit.INSTANCE;
            }
            default: {
                MutableState mutableState = (MutableState)this.context;
                MutableState pollVersion2 = (MutableState)this.sessionHolder;
                // Cleared before the flag check, so it ends false whether or not a refresh starts;
                // with the flag true, clearing it is all this branch does.
                this.loading.setValue(false);
                if (!((Boolean)this.flagState.getValue()).booleanValue()) {
                    AccountApi accountApi = this.accountApi;
                    MutableState mutableState2 = this.flagState;
                    MutableState mutableState3 = this.pending;
                    MutableState mutableState4 = this.errorState;
                    SessionTokenStore sessionTokenStore = this.callback;
                    CoroutineScope coroutineScope = this.scope;
                    AccountRefreshJob refreshJob = new AccountRefreshJob(accountApi, mutableState2, mutableState3, mutableState4, sessionTokenStore, coroutineScope, mutableState, pollVersion2, null);
                    // The job is handed to R3.y_2.v with the scope, two nulls and the value 3;
                    // invoke returns Unit right after.
                    R3.y_2.v(coroutineScope, null, null, refreshJob, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

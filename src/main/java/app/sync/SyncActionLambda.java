/*
 * A handler with two flows, selected by the constructor. The Context constructor sets mode 0 and,
 * when invoked, launches a ClaimAccessCodeAction. The other constructor sets mode 1 and launches a
 * LoginAction. Both flows go through WeatherScreens.launchAccountSave with the same scope, action
 * callback and token store, but the state fields fill different argument slots in each mode, so a
 * field's role depends on mode. context is typed Object because it holds a Context in mode 0 and a
 * MutableState in mode 1.
 */
package app.sync;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import com.ixnenor.shared.AccountApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SyncActionLambda
        implements Function0<Unit> {

    public final int mode;
    public final Object context;
    public final AccountApi accountApi;
    public final Function0 action;
    public final MutableState stateG;
    public final MutableState stateH;
    public final SessionTokenStore callback;
    public final MutableState stateJ;
    public final MutableState stateK;
    public final CoroutineScope scope;
    public final MutableState stateM;

    /**
     * The last MutableState goes into context, and callback2 sits fifth, between the second and
     * third states.
     */
    public SyncActionLambda(AccountApi accountApi, Function0 callback, MutableState mutableState, MutableState mutableState2, SessionTokenStore callback2, MutableState mutableState3, MutableState mutableState4, CoroutineScope coroutineScope, MutableState mutableState5, MutableState mutableState6) {
        this.mode = 1;
        this.accountApi = accountApi;
        this.action = callback;
        this.stateG = mutableState;
        this.stateH = mutableState2;
        this.callback = callback2;
        this.stateJ = mutableState3;
        this.stateK = mutableState4;
        this.scope = coroutineScope;
        this.stateM = mutableState5;
        this.context = mutableState6;
    }

    /**
     * Here the token store comes after the third state, and context holds a real Context.
     */
    public SyncActionLambda(Context context, AccountApi accountApi, Function0 callback, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, MutableState mutableState3, SessionTokenStore callback2, MutableState mutableState4, MutableState mutableState5) {
        this.mode = 0;
        this.context = context;
        this.accountApi = accountApi;
        this.action = callback;
        this.stateG = mutableState;
        this.stateH = mutableState2;
        this.scope = coroutineScope;
        this.stateJ = mutableState3;
        this.callback = callback2;
        this.stateK = mutableState4;
        this.stateM = mutableState5;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                Context context = (Context)this.context;
                Function0 callback = this.action;
                MutableState mutableState = this.stateH;
                CoroutineScope coroutineScope = this.scope;
                SessionTokenStore sessionTokenStore = this.callback;
                MutableState mutableState2 = this.stateJ;
                MutableState mutableState3 = this.stateK;
                MutableState mutableState4 = this.stateM;
                // Mode 0 slots: stateJ and stateH come first and stateK and stateM trail. stateH
                // also goes to the action along with stateG, while stateJ, stateK and stateM reach
                // only launchAccountSave.
                WeatherScreens.launchAccountSave(coroutineScope, callback, mutableState2, mutableState, sessionTokenStore, mutableState3, mutableState4, new ClaimAccessCodeAction(context, this.accountApi, callback, this.stateG, mutableState, null));
                break;
            }
            default: {
                AccountApi accountApi = this.accountApi;
                Function0 callback = this.action;
                MutableState mutableState = this.stateG;
                MutableState mutableState5 = this.stateH;
                SessionTokenStore sessionTokenStore = this.callback;
                MutableState mutableState6 = this.stateJ;
                MutableState mutableState7 = this.stateK;
                CoroutineScope coroutineScope = this.scope;
                MutableState mutableState8 = this.stateM;
                MutableState mutableState9 = (MutableState)this.context;
                // Mode 1 slots: stateM and the state held in context come first, and stateJ and
                // stateK trail. stateJ and stateK also go to LoginAction along with stateG, stateH
                // and the token store.
                WeatherScreens.launchAccountSave(coroutineScope, callback, mutableState8, mutableState9, sessionTokenStore, mutableState6, mutableState7, new LoginAction(accountApi, callback, mutableState, mutableState5, sessionTokenStore, mutableState6, mutableState7, null));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

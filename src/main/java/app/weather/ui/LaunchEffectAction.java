/*
 * Turns a press into work chosen by classId, one of six branches. Branches 0, 1, 3 and 4 build a
 * job object from the captured context or view model and the two states. They hand it, with the
 * captured coroutine scope, to R3.y_2.v. Branch 5 goes through WeatherScreens.saveRelayIfIdle, and
 * branch 2 submits text inline. The generic fields scope, source and context change meaning per
 * branch, so classId must match the types that were stored.
 */
package app.weather.ui;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.sync.SessionTokenStore;
import app.sync.TestRelayCoroutine;
import app.sync.WeatherScreens;

import com.ixnenor.shared.AccountApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LaunchEffectAction implements Function0 {
    /**
     * Declared as State, but branches 1, 3, 4 and 5 cast it to MutableState, so those branches
     * need a MutableState here.
     */
    public final State messageState;
    public final MutableState state;
    public final int classId;
    public final Object scope;
    public final Object source;
    public final Object context;

    /**
     * Here the caller picks classId, and source must match it: a DataStoreHolder for 0, a
     * WeatherViewModel for 1, a Function1 for 4. Any other type makes the cast in invoke throw
     * ClassCastException.
     */
    public LaunchEffectAction(CoroutineScope coroutineScope, Object obj, Context context, MutableState mutableState, MutableState mutableState2, int i) {
        this.classId = i;
        this.scope = coroutineScope;
        this.source = obj;
        this.context = context;
        this.state = mutableState;
        this.messageState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                DataStoreHolder snackbar = (DataStoreHolder) this.source;
                Context context = (Context) this.context;
                R3.y_2.v(coroutineScope, null, null, new TemperaturePrecisionToggle(snackbar, context, this.state, this.messageState, null), 3);
                break;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Context context = (Context) this.context;
                WeatherViewModel viewModel = (WeatherViewModel) this.source;
                MutableState messageState = (MutableState) this.messageState;
                R3.y_2.v(coroutineScope, null, null, new WeatherRequestJob(context, viewModel, this.state, messageState, null), 3);
                break;
            }
            case 2: {
                SoftwareKeyboardController keyboard = (SoftwareKeyboardController) this.scope;
                Function2 onSubmit = (Function2) this.source;
                MutableState loadingState = (MutableState) this.context;
                MutableState errorState = (MutableState) this.messageState;
                // keyboard may be null, so it is hidden only when present; the submit check below
                // runs either way.
                if (keyboard != null) {
                    keyboard.hide();
                }
                MutableState textState = this.state;
                // Submission needs O3.i_2.e0 to return false for the current text and loading to
                // be false, so a press while loading holds true does nothing.
                if (!O3.i_2.e0((String) textState.getValue()) && !(Boolean) loadingState.getValue()) {
                    // Loading is set and the old error cleared before onSubmit runs, so the guard
                    // above already blocks a repeat press during the call. SubmitResultLambda gets
                    // the same two states with tag 3.
                    loadingState.setValue(Boolean.TRUE);
                    errorState.setValue(null);
                    onSubmit.invoke(O3.i_2.t0((String) textState.getValue()).toString(), new SubmitResultLambda(loadingState, errorState, 3));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                WeatherViewModel viewModel = (WeatherViewModel) this.source;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                SessionTokenStore repository = (SessionTokenStore) this.context;
                MutableState messageState = (MutableState) this.messageState;
                // The local state and the view model's session are both reset before
                // SessionReloadJob is handed to R3.y_2.v.
                this.state.setValue(null);
                viewModel.clearSession();
                R3.y_2.v(coroutineScope, null, null, new SessionReloadJob(repository, messageState, null), 3);
                break;
            }
            case 4: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Function1 callback = (Function1) this.source;
                Context context = (Context) this.context;
                MutableState messageState = (MutableState) this.messageState;
                R3.y_2.v(coroutineScope, null, null, new LocationRequestJob(callback, context, this.state, messageState, null), 3);
                break;
            }
            default: {
                AccountApi cloudMapApi = (AccountApi) this.source;
                SessionTokenStore repository = (SessionTokenStore) this.context;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                MutableState messageState = (MutableState) this.messageState;
                MutableState state = this.state;
                // saveRelayIfIdle and the TestRelayCoroutine it receives share the same state
                // instance.
                WeatherScreens.saveRelayIfIdle(coroutineScope, messageState, state, new TestRelayCoroutine(cloudMapApi, repository, state, null));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets classId 5. The first MutableState parameter becomes state and the second becomes
     * messageState.
     */
    public LaunchEffectAction(MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, AccountApi accountApi, SessionTokenStore sessionTokenStore) {
        this.classId = 5;
        this.source = accountApi;
        this.context = sessionTokenStore;
        this.state = mutableState;
        this.scope = coroutineScope;
        this.messageState = mutableState2;
    }

    public LaunchEffectAction(CoroutineScope coroutineScope, Context context, WeatherViewModel viewModel, MutableState mutableState, MutableState mutableState2) {
        this.classId = 1;
        this.scope = coroutineScope;
        this.context = context;
        this.source = viewModel;
        this.state = mutableState;
        this.messageState = mutableState2;
    }

    public LaunchEffectAction(WeatherViewModel viewModel, CoroutineScope coroutineScope, MutableState mutableState, SessionTokenStore repository, MutableState mutableState2) {
        this.classId = 3;
        this.source = viewModel;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.context = repository;
        this.messageState = mutableState2;
    }

    /**
     * Sets classId 2 and reuses the generic fields: scope holds the keyboard, source the submit
     * callback, context the loading state and messageState the error state.
     */
    public LaunchEffectAction(SoftwareKeyboardController keyboard, Function2 onSubmit, MutableState mutableState, MutableState loadingState, MutableState errorState) {
        this.classId = 2;
        this.scope = keyboard;
        this.source = onSubmit;
        this.state = mutableState;
        this.context = loadingState;
        this.messageState = errorState;
    }
}

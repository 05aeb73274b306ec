/*
 * Composes one of two map-screen pieces chosen by classId. With classId 0, it renders
 * FormComponents.mapScreenBody while hiddenState is false, building and remembering the callbacks
 * it needs. With classId 1, it passes a remembered LoginFlowLambda to G.v2_2.m, with enabled set
 * to the negation of state. The two constructors fill the fields first through fourth with
 * different types, and invoke casts them by classId.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import app.sync.LoginFlowLambda;
import app.sync.SessionTokenStore;
import app.sync.WeatherScreens;
import app.weather.reference.MapModeReference;

import com.ixnenor.shared.AccountApi;
import com.ixnenor.shared.MapLayer;
import com.ixnenor.shared.Place;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapScreenContent implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final MutableState state;
    public final MutableState openState;
    public final MutableState hiddenState;
    public final MutableState mapState;
    public final MutableState errorState;
    public final Object fourth;

    /**
     * Sets classId 1. first holds the scope, second the token store, third the account API and
     * fourth the sixth MutableState. The other five states go to state, openState, hiddenState,
     * mapState and errorState in order.
     */
    public MapScreenContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, CoroutineScope coroutineScope, AccountApi accountApi, SessionTokenStore sessionTokenStore) {
        this.classId = 1;
        this.first = coroutineScope;
        this.second = sessionTokenStore;
        this.third = accountApi;
        this.state = mutableState;
        this.openState = mutableState2;
        this.hiddenState = mutableState3;
        this.mapState = mutableState4;
        this.errorState = mutableState5;
        this.fourth = mutableState6;
    }

    /**
     * Sets classId 0. first is the Place, second the MapLayer, third the callback and fourth the
     * MapViewModel; state takes the first MutableState.
     */
    public MapScreenContent(Place place, MapLayer mapLayer, MutableState mutableState, Function0 callback, MapViewModel mapViewModel, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.classId = 0;
        this.first = place;
        this.second = mapLayer;
        this.state = mutableState;
        this.third = callback;
        this.fourth = mapViewModel;
        this.openState = mutableState2;
        this.hiddenState = mutableState3;
        this.mapState = mutableState4;
        this.errorState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Place place = (Place) this.first;
                MapLayer selectedLayer = (MapLayer) this.second;
                Function0 onLoadingChange = (Function0) this.third;
                MapViewModel viewModel = (MapViewModel) this.fourth;
                Composer composer = (Composer) obj;
                int $changed = (Integer) obj2;
                // The body runs unless the low two bits of $changed are 2. For example, 2 may skip
                // while 0 or 3 always compose.
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    MutableState hiddenState = this.hiddenState;
                    if (!(Boolean) hiddenState.getValue()) {
                        // Each branch opens a replace group under its own key, and the single
                        // endReplaceGroup after the if closes whichever was opened. This keeps the
                        // two branches' slots apart.
                        composer.startReplaceGroup(-1462613379);
                        MapState currentState = (MapState) this.mapState.getValue();
                        MutableState pendingState = this.state;
                        String mode = (String) pendingState.getValue();
                        boolean modeChanged = composer.changed(pendingState);
                        // Remembered values are read in a fixed slot order: mode action, setMode
                        // reference, open toggle, hide toggle. Adding or skipping one read shifts
                        // every later slot.
                        Object modeAction = composer.rememberedValue();
                        Object empty = K.k_2.a;
                        // Rebuilt only when composer.changed reports a new pendingState or the
                        // slot equals K.k_2.a. errorState is captured but not checked, so a new
                        // errorState alone keeps the old lambda.
                        if (modeChanged || modeAction == empty) {
                            modeAction = new ScheduleToggleLambda(pendingState, this.errorState, 2);
                            composer.updateRememberedValue(modeAction);
                        }
                        Function1 onModeChange = (Function1) modeAction;
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object modeReference = composer.rememberedValue();
                        if (viewModelChanged || modeReference == empty) {
                            // A function reference to viewModel's setMode, re-created only when
                            // changedInstance reports a different view model.
                            MapModeReference localFunctionReference = new MapModeReference(1, viewModel, MapViewModel.class, "setMode", "setMode(Lcom/ixnenor/app/MapScreenMode;)V", 0, 1);
                            composer.updateRememberedValue(localFunctionReference);
                            modeReference = localFunctionReference;
                        }
                        Function1 onModeToggle = (Function1) modeReference;
                        MutableState openState = this.openState;
                        boolean openChanged = composer.changed(openState);
                        Object openAction = composer.rememberedValue();
                        if (openChanged || openAction == empty) {
                            // The two StateToggleAction instances differ in bound state and tag:
                            // 14 for openState and 15 for hiddenState. Each is keyed on its own
                            // state.
                            openAction = new StateToggleAction(openState, 14);
                            composer.updateRememberedValue(openAction);
                        }
                        Function0 onNameClick = (Function0) openAction;
                        boolean hiddenChanged = composer.changed(hiddenState);
                        Object hideAction = composer.rememberedValue();
                        if (hiddenChanged || hideAction == empty) {
                            hideAction = new StateToggleAction(hiddenState, 15);
                            composer.updateRememberedValue(hideAction);
                        }
                        FormComponents.mapScreenBody(place, currentState, selectedLayer, mode, onModeChange, onLoadingChange, onModeToggle, onNameClick, (Function0) hideAction, composer, 64);
                    } else {
                        composer.startReplaceGroup(-1478024750);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) this.first;
                SessionTokenStore repository = (SessionTokenStore) this.second;
                AccountApi cloudMapApi = (AccountApi) this.third;
                MutableState currentSession = (MutableState) this.fourth;
                Composer composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    MutableState state = this.state;
                    // enabled is passed as false whenever state holds true.
                    boolean enabled = !(Boolean) state.getValue();
                    // The non-short-circuit | runs all three changedInstance checks on every
                    // composition, so each keeps its slot even when an earlier check already
                    // reports a change.
                    boolean invalid = composer.changedInstance(scope) | composer.changedInstance(repository) | composer.changedInstance(cloudMapApi);
                    Object value = composer.rememberedValue();
                    if (invalid || value == K.k_2.a) {
                        // The login lambda captures all six states, the scope, the API and the
                        // store, but only scope, repository and API decide whether it is rebuilt.
                        LoginFlowLambda loginFlow = new LoginFlowLambda(this.openState, state, this.hiddenState, this.mapState, this.errorState, currentSession, scope, cloudMapApi, repository);
                        composer.updateRememberedValue(loginFlow);
                        value = loginFlow;
                    }
                    G.v2_2.m((Function0) value, null, enabled, null, null, null, WeatherScreens.buttonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Callback with two modes set by its constructor. Mode 0 is a back step over eight mutable states:
 * it closes the first open one in a fixed order and, if none is open, moves the tab state to the
 * forecast tab. Mode 1 builds a SessionRefreshTask from an account API, a session token store and
 * two states. It passes that task to WeatherScreens.launchRefresh together with a scope, a
 * callback and two more states. Four fields are typed Object because they hold MutableState values
 * in mode 0 but the account API, token store, scope and callback in mode 1.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.sync.SessionRefreshTask;
import app.sync.SessionTokenStore;
import app.sync.WeatherScreens;
import com.ixnenor.shared.AccountApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFilterAction implements Function0{
	public final int mode;
	public final Object accountApi;
	public final Object userSettings;
	public final MutableState pinnedState;
	public final MutableState unitsState;
	public final Object scopeState;
	public final Object forecastModeState;
	public final MutableState alertsState;
	public final MutableState radarState;

	/**
	 * Builds mode 1. The exceedance, air quality and risk layer states are stored in the
	 * unitsState, alertsState and radarState fields.
	 */
	public ResetFilterAction(Function0 forecastModeState, MutableState pinnedState, MutableState exceedanceState, MutableState airQualityState, MutableState riskLayerState, CoroutineScope scopeState, AccountApi xHolder, SessionTokenStore syncApi) {
		super();
		this.mode = 1;
		this.accountApi = xHolder;
		this.userSettings = syncApi;
		this.pinnedState = pinnedState;
		this.unitsState = exceedanceState;
		this.scopeState = scopeState;
		this.forecastModeState = forecastModeState;
		this.alertsState = airQualityState;
		this.radarState = riskLayerState;
	}

	/**
	 * Builds mode 0. Parameter names do not match the fields: the first four states fill
	 * pinnedState, unitsState, alertsState and radarState, and the last four fill the four Object
	 * fields in order.
	 */
	public ResetFilterAction(MutableState forecastModeState, MutableState pinnedState, MutableState exceedanceState, MutableState airQualityState, MutableState unitsState, MutableState alertsState, MutableState radarState, MutableState scopeState2) {
		super();
		this.mode = 0;
		this.pinnedState = forecastModeState;
		this.unitsState = pinnedState;
		this.alertsState = exceedanceState;
		this.radarState = airQualityState;
		this.accountApi = unitsState;
		this.userSettings = alertsState;
		this.scopeState = radarState;
		this.forecastModeState = scopeState2;
	}

	@Override
	public final Object invoke(){
		switch (mode){
			case 0:{
				// Apart from pinnedState, which is compared with null, and forecastModeState,
				// which holds a NavigationTab, each state here is unboxed as a Boolean. Each must
				// therefore hold a non-null Boolean, or a NullPointerException is thrown.
				final var pinnedState = this.pinnedState;
				final var unitsState = this.unitsState;
				final var alertsState = this.alertsState;
				final var radarState = this.radarState;
				// These casts match the MutableState values that the mode 0 constructor stores in
				// the Object fields.
				final var accountApi = (MutableState)this.accountApi;
				final var userSettings = (MutableState)this.userSettings;
				final var scopeState = (MutableState)this.scopeState;
				final var forecastModeState = (MutableState)this.forecastModeState;
				// Closes the first open state in order; when none is open, returns to the forecast tab.
				if (pinnedState.getValue() != null) {
					// For example, with pinned null, units false and alerts true, only alerts is
					// set to false; every other state keeps its value until a later call.
					pinnedState.setValue(null);
				} else if ((Boolean)unitsState.getValue()) {
					unitsState.setValue(Boolean.FALSE);
				} else if ((Boolean)alertsState.getValue()) {
					alertsState.setValue(Boolean.FALSE);
				} else if ((Boolean)radarState.getValue()) {
					radarState.setValue(Boolean.FALSE);
				} else if ((Boolean)accountApi.getValue()) {
					accountApi.setValue(Boolean.FALSE);
				} else if ((Boolean)userSettings.getValue()) {
					userSettings.setValue(Boolean.FALSE);
				} else if ((Boolean)scopeState.getValue()) {
					scopeState.setValue(Boolean.FALSE);
				} else {
					NavigationTab currentTab = (NavigationTab)forecastModeState.getValue();
					// Writes the tab only when it differs, so a state already on the forecast tab
					// gets no write.
					if (currentTab != NavigationTab.FORECAST) {
						forecastModeState.setValue(NavigationTab.FORECAST);
					}
				}
				return Unit.INSTANCE;
			}
			default:
			{
				final var accountApi = (AccountApi)this.accountApi;
				final var userSettings = (SessionTokenStore)this.userSettings;
				final var scopeState = (CoroutineScope)this.scopeState;
				final var forecastModeState = (Function0)this.forecastModeState;
				final var pinnedState = this.pinnedState;
				final var unitsState = this.unitsState;
				// Casts the Object fields back to the types stored by the mode 1 constructor; an
				// instance built in mode 0 never reaches this branch.
				final var block$iv = new SessionRefreshTask(accountApi, userSettings, pinnedState, unitsState, null);
				WeatherScreens.launchRefresh(scopeState, forecastModeState, this.alertsState, this.radarState, userSettings, pinnedState, unitsState, block$iv);
				return Unit.INSTANCE;
			}
		}
	}
}

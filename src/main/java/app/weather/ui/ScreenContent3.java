/*
 * Composable content lambda for a whole screen. On invoke it either skips its group or wraps the
 * screen body in CloudMapComponents.MaterialThemeWrapper. The theme flags come from the display
 * preferences in unitsState. Every captured value except compact goes into a new
 * ScreenContentBody, and S.j_2.d turns that body into the wrapper's content.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import app.sync.SessionTokenStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent3 implements Function2{
	public final boolean compact;
	public final MutableState unitsState;
	public final MutableState tempState;
	public final WeatherViewModel placeFilter;
	public final Function0 content;
	public final MutableState windState;
	public final MutableState rainState;
	public final MutableState snowState;
	public final MutableState humidityState;
	public final CoroutineScope viewModel;
	public final DataStoreHolder mapper;
	public final MutableState visibilityState;
	public final MutableState alertsState;
	public final MutableState radarState;
	public final State dateFormat;
	public final Function0 onDismiss;
	public final MutableIntState themeState;
	public final MutableState cloudState;
	public final MutableState pressureState;
	public final MutableState uvState;
	public final MutableState windowState;
	public final MutableState sheetState;
	public final SessionTokenStore session;

	public ScreenContent3(boolean compact, MutableState unitsState, MutableState tempState, WeatherViewModel placeFilter, Function0 content, MutableState windState, MutableState rainState, MutableState snowState, MutableState humidityState, CoroutineScope viewModel, DataStoreHolder mapper, MutableState visibilityState, MutableState alertsState, MutableState radarState, State dateFormat, Function0 onDismiss, MutableIntState themeState, MutableState cloudState, MutableState pressureState, MutableState uvState, MutableState windowState, MutableState sheetState, SessionTokenStore session) {
		super();
		this.compact = compact;
		this.unitsState = unitsState;
		this.tempState = tempState;
		this.placeFilter = placeFilter;
		this.content = content;
		this.windState = windState;
		this.rainState = rainState;
		this.snowState = snowState;
		this.humidityState = humidityState;
		this.viewModel = viewModel;
		this.mapper = mapper;
		this.visibilityState = visibilityState;
		this.alertsState = alertsState;
		this.radarState = radarState;
		this.dateFormat = dateFormat;
		this.onDismiss = onDismiss;
		this.themeState = themeState;
		this.cloudState = cloudState;
		this.pressureState = pressureState;
		this.uvState = uvState;
		this.windowState = windowState;
		this.sheetState = sheetState;
		this.session = session;
	}

	@Override
	public final Object invoke(Object object, Object object2){
		Composer composer = (Composer)object;
		// The second argument must be a non-null Integer; it is unboxed into the changed bits.
		int changed = (Integer)object2;
		// Passes whether the low two bits differ from 2, plus bit 0: changed 2 gives false and 0,
		// while changed 3 gives true and 1. When the call returns false, the group is skipped.
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			boolean compact = this.compact;
			// unitsState must hold a DisplayPreferences; its value is read up to three times while
			// the wrapper arguments are built.
			MutableState unitsState = this.unitsState;
			// The second flag is true only when compact is true and the preferences ask for pure
			// black or the AMOLED theme mode. For example, compact true with pureBlack false and
			// themeMode AMOLED gives true, and compact false gives false whatever the preferences
			// say. The third flag is the dark setting.
			CloudMapComponents.MaterialThemeWrapper(compact,
				compact && (((DisplayPreferences)unitsState.getValue()).pureBlack || ((DisplayPreferences)unitsState.getValue()).themeMode == ThemeMode.AMOLED),
				((DisplayPreferences)unitsState.getValue()).dark,
				S.j_2.d(-1577210533,
					new ScreenContentBody(tempState, placeFilter, content, windState, rainState, snowState, humidityState, viewModel, mapper, visibilityState, alertsState, radarState, dateFormat, onDismiss, themeState, unitsState, cloudState, pressureState, uvState, windowState, sheetState, this.session), composer),
				composer, 3072);
		} else {
			// Skipping leaves this group's earlier output in place without rebuilding it.
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}

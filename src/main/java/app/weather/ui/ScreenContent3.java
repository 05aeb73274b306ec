package app.weather.ui;

import app.sync.SessionTokenStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that wraps the screen content in the theme, with dark and true-black choices
 * read from the DisplayPreferences held in unitsState.
 */
public final class ScreenContent3 implements Function2{
	public final boolean compact;
	public final K.Z_2 unitsState;
	public final K.Z_2 tempState;
	public final WeatherViewModel placeFilter;
	public final Function0 content;
	public final K.Z_2 windState;
	public final K.Z_2 rainState;
	public final K.Z_2 snowState;
	public final K.Z_2 humidityState;
	public final R3.w_2 viewModel;
	public final DataStoreHolder mapper;
	public final K.Z_2 visibilityState;
	public final K.Z_2 alertsState;
	public final K.Z_2 radarState;
	public final K.Y0_2 dateFormat;
	public final Function0 onDismiss;
	public final K.g0_2 themeState;
	public final K.Z_2 cloudState;
	public final K.Z_2 pressureState;
	public final K.Z_2 uvState;
	public final K.Z_2 windowState;
	public final K.Z_2 sheetState;
	public final SessionTokenStore session;

	public ScreenContent3(boolean compact, K.Z_2 unitsState, K.Z_2 tempState, WeatherViewModel placeFilter, Function0 content, K.Z_2 windState, K.Z_2 rainState, K.Z_2 snowState, K.Z_2 humidityState, R3.w_2 viewModel, DataStoreHolder mapper, K.Z_2 visibilityState, K.Z_2 alertsState, K.Z_2 radarState, K.Y0_2 dateFormat, Function0 onDismiss, K.g0_2 themeState, K.Z_2 cloudState, K.Z_2 pressureState, K.Z_2 uvState, K.Z_2 windowState, K.Z_2 sheetState, SessionTokenStore session) {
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
		K.o_2 composer = (K.o_2)object;
		int changed = (Integer)object2;
		// Compose skip check: when the changed bits show no input changed and skipping is allowed,
		// the composer skips instead of recomposing.
		if (composer.P(changed & 1, (changed & 3) != 2)) {
			boolean compact = this.compact;
			K.Z_2 unitsState = this.unitsState;
			// The second argument is true only in compact mode and when pureBlack is set or the
			// theme mode is AMOLED, so pure black is never applied outside compact mode.
			CloudMapComponents.MaterialThemeWrapper(compact,
				compact && (((DisplayPreferences)unitsState.getValue()).pureBlack || ((DisplayPreferences)unitsState.getValue()).themeMode == ThemeMode.AMOLED),
				((DisplayPreferences)unitsState.getValue()).dark,
				S.j_2.d(-1577210533,
					new ScreenContentBody(tempState, placeFilter, content, windState, rainState, snowState, humidityState, viewModel, mapper, visibilityState, alertsState, radarState, dateFormat, onDismiss, themeState, unitsState, cloudState, pressureState, uvState, windowState, sheetState, this.session), composer),
				composer, 3072);
		} else {
			composer.S();
		}
		return Unit.INSTANCE;
	}
}

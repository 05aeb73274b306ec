/*
 * Callback that, when run, builds one of three loader objects from the same weather API, place,
 * loading state, integer settings state and error state. It then hands that loader, with the
 * stored coroutine scope, to R3.y_2.v and returns Unit. The kind given at construction decides
 * which loader class is built.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import com.ixnenor.shared.Place;
import com.ixnenor.shared.WeatherApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchPlaceAction implements Function0{
	public final int kind;
	public final CoroutineScope scope;
	public final WeatherApi weatherApi;
	public final Place place;
	public final MutableState loadingState;
	public final MutableIntState settings;
	public final MutableState errorState;

	/**
	 * The first parameter becomes kind and the MutableIntState becomes settings; the parameter
	 * order differs from the field order.
	 */
	public LaunchPlaceAction(int stateHolder, MutableState loadingState, MutableState errorState, MutableIntState stateHolder2, CoroutineScope scope, Place place, WeatherApi weatherApi) {
		super();
		this.kind = stateHolder;
		this.scope = scope;
		this.weatherApi = weatherApi;
		this.place = place;
		this.loadingState = loadingState;
		this.settings = stateHolder2;
		this.errorState = errorState;
	}

	@Override
	public final Object invoke(){
		// Kind 0 builds ModelAccuracyLoader2 and kind 1 builds LoadModelAccuracy. Every other
		// value, such as 2 or -1, builds ModelAccuracyLoader, and each loader gets null as its
		// last constructor argument.
		switch (kind){
			default:{
				ModelAccuracyLoader loader = new ModelAccuracyLoader(weatherApi, place, loadingState, settings, errorState, null);
				// Each branch makes the same call: the scope, two nulls, the loader and the
				// integer 3.
				R3.y_2.v(scope, null, null, loader, 3);
				return Unit.INSTANCE;
			}
			case 1:{
				LoadModelAccuracy loader = new LoadModelAccuracy(weatherApi, place, loadingState, settings, errorState, null);
				R3.y_2.v(scope, null, null, loader, 3);
				return Unit.INSTANCE;
			}
			case 0:{
				ModelAccuracyLoader2 loader = new ModelAccuracyLoader2(weatherApi, place, loadingState, settings, errorState, null);
				R3.y_2.v(scope, null, null, loader, 3);
				return Unit.INSTANCE;
			}
		}
	}
}

/*
 * Composable content lambda that captures a weather envelope, display preferences, a label, a
 * loading flag, error text and three callbacks. On invoke it forwards them unchanged, in capture
 * order, to WeatherComposables.renderCurrentWeather.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import com.ixnenor.shared.WeatherEnvelope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnvelopeContent implements Function2{
	public final WeatherEnvelope envelope;
	public final DisplayPreferences place;
	public final String label;
	public final boolean isLoading;
	public final Function0 onRetry;
	public final Function1 onSelect;
	public final Function0 onBack;
	public final String errorText;

	public EnvelopeContent(WeatherEnvelope envelope, DisplayPreferences place, String label, boolean isLoading, Function0 onRetry, Function1 onSelect, Function0 onBack, String errorText, int changed){
		super();
		this.envelope = envelope;
		this.place = place;
		this.label = label;
		this.isLoading = isLoading;
		this.onRetry = onRetry;
		this.onSelect = onSelect;
		this.onBack = onBack;
		this.errorText = errorText;
	}

	@Override
	public final Object invoke(Object object, Object object2){
		Composer composer = (Composer)object;
		// Throws NullPointerException when the second argument is null; otherwise its value is not
		// read.
		object2.getClass();
		int changed$iv = K.b_2.A(1);
		// The composer comes from the first argument, and the last argument is the result of
		// K.b_2.A(1), not the changed value taken by the constructor.
		WeatherComposables.renderCurrentWeather(envelope, place, label, isLoading, onRetry, onSelect, onBack, errorText, composer, changed$iv);
		return Unit.INSTANCE;
	}
}

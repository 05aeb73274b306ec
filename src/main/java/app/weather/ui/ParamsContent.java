/*
 * Composable content lambda that passes a list of places, a compact flag and a selection callback
 * to WeatherComposables.MetricGrid, along with two integers captured at construction.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsContent implements Function2{
	public final List places;
	public final boolean compact;
	public final Function1 onSelect;
	public final int flags;
	public final int extra;

	public ParamsContent(List places, boolean compact, Function1 onSelect, int flags, int extra){
		super();
		this.places = places;
		this.compact = compact;
		this.onSelect = onSelect;
		this.flags = flags;
		this.extra = extra;
	}

	@Override
	public final Object invoke(Object object, Object object2){
		Composer composer = (Composer)object;
		object2.getClass();
		// ORs 1 into the stored flags before the K.b_2.A call; flags 6 becomes 7, while 7 stays 7.
		int changed$iv = K.b_2.A(flags | 1);
		// The extra value is passed after the K.b_2.A result, as the last argument.
		WeatherComposables.MetricGrid(places, compact, onSelect, composer, changed$iv, extra);
		return Unit.INSTANCE;
	}
}

/*
 * Callback that passes its stored place to a one-argument callback and returns Unit.
 */
package app.weather.ui;

import com.ixnenor.shared.Place;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaceCallbackAction implements Function0{
	public final int kind;
	public final Function1 onSelect;
	public final Place place;

	public PlaceCallbackAction(Function1 onSelect, Place place, int unitsState) {
		super();
		this.kind = unitsState;
		this.onSelect = onSelect;
		this.place = place;
	}

	@Override
	public final Object invoke(){
		// Both branches run the same code, so the kind set at construction does not change the
		// outcome.
		switch (kind){
			default:{
				Function1 callback = this.onSelect;
				Place place = this.place;
				callback.invoke(place);
				return Unit.INSTANCE;
			}
			case 1:{
				Function1 callback = this.onSelect;
				Place place = this.place;
				callback.invoke(place);
				return Unit.INSTANCE;
			}
		}
	}
}

/*
 * Callback that reads the current place from a forecast state, passes it to a selection callback
 * and returns Unit.
 */
package app.weather.ui;

import com.ixnenor.shared.Place;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaceSelectAction2 implements Function0{
	public final int index;
	public final Function1 onSelect;
	public final ForecastState holder;

	/**
	 * The third argument becomes index. All four branches run the same code, so every index value
	 * gives the same outcome.
	 */
	public PlaceSelectAction2(Function1 onSelect, ForecastState holder, int unitsState) {
		super();
		this.index = unitsState;
		this.onSelect = onSelect;
		this.holder = holder;
	}

	@Override
	public final Object invoke(){
		switch (index){
			default:{
				Function1 callback = this.onSelect;
				// The place is read from the holder each time invoke runs, so the callback gets
				// the holder's place at call time, not the one it held at construction.
				Place place = this.holder.getPlace();
				callback.invoke(place);
				return Unit.INSTANCE;
			}
			case 1:{
				Function1 callback = this.onSelect;
				Place place = this.holder.getPlace();
				callback.invoke(place);
				return Unit.INSTANCE;
			}
			case 2:{
				Function1 callback = this.onSelect;
				Place place = this.holder.getPlace();
				callback.invoke(place);
				return Unit.INSTANCE;
			}
			case 3:{
				Function1 callback = this.onSelect;
				Place place = this.holder.getPlace();
				callback.invoke(place);
				return Unit.INSTANCE;
			}
		}
	}
}

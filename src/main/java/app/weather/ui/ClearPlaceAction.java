/*
 * Runs as a no-argument callback that gives its stored place to the selection callback, then
 * writes false to the visible state and an empty string to the query state, and returns Unit.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;
import com.ixnenor.shared.Place;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearPlaceAction implements Function0<Unit>{
	public final Function1 onSelect;
	public final Place place;
	public final MutableState visibleState;
	public final MutableState queryState;

	public ClearPlaceAction(Function1 onSelect, Place place, MutableState visibleState, MutableState queryState) {
		super();
		this.onSelect = onSelect;
		this.place = place;
		this.visibleState = visibleState;
		this.queryState = queryState;
	}

	@Override
	public final Unit invoke(){
		// The selection callback runs first, so while it runs both states still hold their earlier
		// values. They are reset only after it returns.
		this.onSelect.invoke(this.place);
		this.visibleState.setValue(Boolean.FALSE);
		this.queryState.setValue("");
		return Unit.INSTANCE;
	}
}

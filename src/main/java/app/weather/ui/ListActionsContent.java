/*
 * Composable content lambda that holds a forecast state, a list of places, a compact flag and
 * eight callbacks. On invoke it passes all of them in that order to
 * CloudMapComponents.showLocationsList, with the composer taken from the first argument.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListActionsContent implements Function2{
	public final ForecastState holder;
	public final List places;
	public final boolean compact;
	public final Function1 onSelect;
	public final Function0 onAdd;
	public final Function1 onEdit;
	public final Function1 onDelete;
	public final Function0 onMove;
	public final Function0 onRefresh;
	public final Function1 onClose;
	public final Function1 onSort;

	public ListActionsContent(ForecastState holder, List places, boolean compact, Function1 onSelect, Function0 onAdd, Function1 onEdit, Function1 onDelete, Function0 onMove, Function0 onRefresh, Function1 onClose, Function1 onSort, int changed){
		super();
		this.holder = holder;
		this.places = places;
		this.compact = compact;
		this.onSelect = onSelect;
		this.onAdd = onAdd;
		this.onEdit = onEdit;
		this.onDelete = onDelete;
		this.onMove = onMove;
		this.onRefresh = onRefresh;
		this.onClose = onClose;
		this.onSort = onSort;
	}

	@Override
	public final Object invoke(Object object, Object object2){
		Composer composer = (Composer)object;
		// Throws NullPointerException if the second argument is null; its value is not otherwise
		// used.
		object2.getClass();
		// The result of K.b_2.A(1) becomes the final argument; the changed value given to the
		// constructor is not kept.
		int changed$iv = K.b_2.A(1);
		CloudMapComponents.showLocationsList(holder, places, compact, onSelect, onAdd, onEdit, onDelete, onMove, onRefresh, onClose, onSort, composer, changed$iv);
		return Unit.INSTANCE;
	}
}

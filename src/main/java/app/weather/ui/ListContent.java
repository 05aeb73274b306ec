/*
 * Composable content lambda that captures a forecast state, a list of places, a compact flag and
 * nine callbacks. On invoke it forwards them in capture order to
 * CloudMapComponents.showLocationsSheet, with the composer taken from the first argument.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2{
	public final ForecastState holder;
	public final List places;
	public final boolean compact;
	public final Function0 onBack;
	public final Function1 onAdd;
	public final Function0 onEdit;
	public final Function1 onDelete;
	public final Function1 onMove;
	public final Function0 onRefresh;
	public final Function0 onClose;
	public final Function1 onSort;
	public final Function1 onFilter;

	public ListContent(ForecastState holder, List places, boolean compact, Function0 onBack, Function1 onAdd, Function0 onEdit, Function1 onDelete, Function1 onMove, Function0 onRefresh, Function0 onClose, Function1 onSort, Function1 onFilter, int changed){
		super();
		this.holder = holder;
		this.places = places;
		this.compact = compact;
		this.onBack = onBack;
		this.onAdd = onAdd;
		this.onEdit = onEdit;
		this.onDelete = onDelete;
		this.onMove = onMove;
		this.onRefresh = onRefresh;
		this.onClose = onClose;
		this.onSort = onSort;
		this.onFilter = onFilter;
	}

	@Override
	public final Object invoke(Object object, Object object2){
		Composer composer = (Composer)object;
		// Throws NullPointerException when the second argument is null; otherwise that argument is
		// ignored.
		object2.getClass();
		// Passes K.b_2.A(9) as the final argument, whereas ListActionsContent passes K.b_2.A(1)
		// for its list call.
		int changed$iv = K.b_2.A(9);
		CloudMapComponents.showLocationsSheet(holder, places, compact, onBack, onAdd, onEdit, onDelete, onMove, onRefresh, onClose, onSort, onFilter, composer, changed$iv);
		return Unit.INSTANCE;
	}
}

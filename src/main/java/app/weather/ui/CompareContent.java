/*
 * Composable content lambda with two shapes, chosen by the constructor that built it: kind 0
 * forwards its captured values to WeatherChartsKt.parameterSection and kind 1 forwards them to
 * WeatherChartsKt.parameterChart. Both paths cast the first invoke argument to a Composer, require
 * a non-null second argument, and pass the result of K.b_2.A(1) as the final argument. The label
 * field holds a List for kind 0 and a String for kind 1, and each branch casts it back to match.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import com.ixnenor.shared.ComparisonData;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompareContent implements Function2{
	public final int kind;
	public final Object label;
	public final ComparisonModel viewModel;
	public final ComparisonData data;
	public final Map extras;
	public final List list;
	public final int flags;
	public final Function1 onBack;
	public final Function0 content;

	/**
	 * Sets kind 1. The String is kept in label and later cast back to String as the first argument
	 * to parameterChart.
	 */
	public CompareContent(String selectedTabIndex, ComparisonModel selectedTabCount, ComparisonData yearStats, Map monthStats, List locations, int unitsState, Function1 allPlaces, Function0 context, int changed$iv) {
		super();
		this.kind = 1;
		this.label = selectedTabIndex;
		this.viewModel = selectedTabCount;
		this.data = yearStats;
		this.extras = monthStats;
		this.list = locations;
		this.flags = unitsState;
		this.onBack = allPlaces;
		this.content = context;
	}

	/**
	 * Sets kind 0. The list kept in label is cast back to List and given to parameterSection as
	 * its fifth argument, after the list field.
	 */
	public CompareContent(ComparisonModel selectedTabIndex, ComparisonData selectedTabCount, List yearStats, Map monthStats, List locations, int unitsState, Function1 allPlaces, Function0 context, int changed$iv) {
		super();
		this.kind = 0;
		this.viewModel = selectedTabIndex;
		this.data = selectedTabCount;
		this.list = yearStats;
		this.extras = monthStats;
		this.label = locations;
		this.flags = unitsState;
		this.onBack = allPlaces;
		this.content = context;
	}

	@Override
	public final Object invoke(Object object, Object object2){
		switch (kind){
			default:{
				Composer composer = (Composer)object;
				// Calling getClass throws NullPointerException if the second argument is null; its
				// value is otherwise ignored.
				object2.getClass();
				int changed$iv = K.b_2.A(1);
				WeatherChartsKt.parameterSection(viewModel, data, list, extras, (List)label, flags, onBack, content, composer, changed$iv);
				return Unit.INSTANCE;
			}
			case 1:{
				Composer composer = (Composer)object;
				object2.getClass();
				int changed$iv = K.b_2.A(1);
				WeatherChartsKt.parameterChart((String)label, viewModel, data, extras, list, flags, onBack, content, composer, changed$iv);
				return Unit.INSTANCE;
			}
		}
	}
}

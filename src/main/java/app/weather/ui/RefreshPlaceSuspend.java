/*
 * Coroutine body that selects a place on WeatherViewModel2. create makes a new instance with the
 * same view model and place, bound to the given continuation. invoke creates that instance and
 * runs invokeSuspend at once. The body calls selectPlace without suspending, so Unit is returned.
 */
package app.weather.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.ixnenor.shared.Place;

public final class RefreshPlaceSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeatherViewModel2 viewModel;
    public final Place place;

    public RefreshPlaceSuspend(WeatherViewModel2 viewModel, Place place, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.place = place;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new RefreshPlaceSuspend(this.viewModel, this.place, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RefreshPlaceSuspend refreshPlaceSuspend = (RefreshPlaceSuspend) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = kotlin.Unit.INSTANCE;
        refreshPlaceSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        R1.H_2.H(result);
        // The place passed is the one captured at construction, not whatever the caller has
        // selected when the coroutine runs.
        this.viewModel.selectPlace(this.place);
        return kotlin.Unit.INSTANCE;
    }
}

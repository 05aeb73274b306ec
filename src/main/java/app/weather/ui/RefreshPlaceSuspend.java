package app.weather.ui;

import com.ixnenor.shared.Place;

import G3.e_2;
import R1.H_2;
import R3.w_2;
import s3.F_2;
import w3.c_2;
import x3.a_2;
import y3.i_2;

/**
 * Coroutine body that calls selectPlace on the view model with the captured place.
 */
public final class RefreshPlaceSuspend extends i_2 implements e_2 {
    public final WeatherViewModel2 viewModel;
    public final Place place;

    public RefreshPlaceSuspend(WeatherViewModel2 viewModel, Place place, c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.place = place;
    }

    @Override
    public final c_2 create(Object scope, c_2 completion) {
        return new RefreshPlaceSuspend(this.viewModel, this.place, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body runs immediately and Unit is always returned, because invokeSuspend never
        // suspends.
        RefreshPlaceSuspend refreshPlaceSuspend = (RefreshPlaceSuspend) create((w_2) scope, (c_2) completion);
        F_2 unit = F_2.a;
        refreshPlaceSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        H_2.H(result);
        this.viewModel.selectPlace(this.place);
        return F_2.a;
    }
}

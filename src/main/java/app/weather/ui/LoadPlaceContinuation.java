/*
 * Continuation for WeatherViewModel.movePlace: when resumed it stores the result and calls
 * movePlace again on its owner, passing itself as the continuation.
 */
package app.weather.ui;

import com.ixnenor.shared.AccountApi;
import com.ixnenor.shared.Place;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPlaceContinuation extends ContinuationImpl{
	public String query;
	public AccountApi accountApi;
	public int index;
	public Place place;
	public List places;
	public int stage;
	public Object result;
	public int retries;
	public int flags;
	public final WeatherViewModel owner;

	public LoadPlaceContinuation(WeatherViewModel owner, ContinuationImpl $completion) {
		super($completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object $result){
		this.result = $result;
		// Sets only the sign bit and leaves the lower bits intact; for example, flags 2 becomes
		// -2147483646.
		this.flags |= Integer.MIN_VALUE;
		return this.owner.movePlace(null, 0, this);
	}
}

/*
 * Suspendable task that stores a payload derived from a list of places as one StoredRecord under
 * the fixed key "location-order" in WeatherRepository2's cache.
 */
package app.weather;

import com.ixnenor.app.data.StoredRecord;
import app.weather.ui.MixedActionLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StoreLocationOrderTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final List places;
  public final WeatherRepository2 this$0;

  public StoreLocationOrderTask(WeatherRepository2 weatherRepository2, List list, Continuation continuation) {
    super(2, continuation);
    this$0 = weatherRepository2;
    // create hands the same list reference to each copy, so the list is read only when the task
    // runs, and changes made before then are what get stored.
    places = list;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new StoreLocationOrderTask(this$0, places, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((StoreLocationOrderTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    R1.H_2.H(object);
    MixedActionLambda mixedActionLambda = new MixedActionLambda(28);
    // The payload is what t3.l_2.n0 returns for the list, "\n" and the MixedActionLambda; the key
    // never varies, so one record covers the whole list rather than one per place.
    this$0.cache.saveEntry(new StoredRecord("location-order", t3.l_2.n0(places, "\n", null, null, mixedActionLambda, 30), System.currentTimeMillis()));
    return Unit.INSTANCE;
  }
}

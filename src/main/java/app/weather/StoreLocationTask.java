/*
 * Suspendable task that encodes a Place with WeatherCodec.encodePlace and saves it in
 * WeatherRepository2's cache, under a key built from "location:" and the place key, in one step.
 */
package app.weather;

import com.ixnenor.app.data.StoredRecord;
import com.ixnenor.shared.Place;
import com.ixnenor.shared.WeatherCodec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.HashCodeHelper;

public final class StoreLocationTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final WeatherRepository2 this$0;
  public final Place place;

  public StoreLocationTask(WeatherRepository2 weatherRepository2, Place place, Continuation continuation) {
    super(2, continuation);
    this$0 = weatherRepository2;
    // The place is the only captured input, and create passes it into each new instance.
    this.place = place;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new StoreLocationTask(this$0, place, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((StoreLocationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    R1.H_2.H(object);
    // The key uses the same "location:" prefix and place key as the delete in ClearLocationTask,
    // so for a given place both tasks address the same key; updatedAt is taken when the task runs.
    this$0.cache.saveEntry(new StoredRecord(HashCodeHelper.concatKey("location:", place.getKey()), WeatherCodec.INSTANCE.encodePlace(place), System.currentTimeMillis()));
    return Unit.INSTANCE;
  }
}

/*
 * Suspendable two-argument task that, when run in a CoroutineScope, deletes one place's location
 * entry from WeatherRepository2's cache and finishes without suspending.
 */
package app.weather;

import com.ixnenor.shared.Place;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import util.HashCodeHelper;

public final class ClearLocationTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final WeatherRepository2 this$0;
  public final Place place;

  /**
   * Arity 2 matches the Function2 pair of scope and continuation; the place is captured so each
   * copy made by create deletes the same key.
   */
  public ClearLocationTask(WeatherRepository2 weatherRepository2, Place place, Continuation continuation) {
    super(2, continuation);
    this$0 = weatherRepository2;
    this.place = place;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ClearLocationTask(this$0, place, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // obj must be a CoroutineScope or the cast throws; a fresh copy bound to the continuation obj2
    // is run with Unit as its resume value.
    return ((ClearLocationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    R1.H_2.H(object);
    String strConcatKey = HashCodeHelper.concatKey("location:", place.getKey());
    // The delete receives the full prefixed key, so it applies only to this one place.
    this$0.cache.delete(strConcatKey);
    return Unit.INSTANCE;
  }
}

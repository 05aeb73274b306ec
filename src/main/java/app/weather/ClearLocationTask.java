package app.weather;

import com.ixnenor.app.data.WeatherDatabase_Impl;
import com.ixnenor.shared.Place;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.input.c_2;

import text.KeyedLambda;

import util.HashCodeHelper;

public final class ClearLocationTask extends SuspendLambda implements Function2 {
  public final WeatherRepository2 this$0;
  public final Place place;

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
    return ((ClearLocationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    R1.H_2.H(object);
    // The cache's value is cast straight to the Room database, so the cache must wrap
    // WeatherDatabase_Impl.
    WeatherDatabase_Impl weatherDatabase_Impl = (WeatherDatabase_Impl) this$0.cache.value;
    // The "location:" prefix must match the key built in StoreLocationTask, or the stored place is
    // not found.
    String strConcatKey = HashCodeHelper.concatKey("location:", place.getKey());
    // The database work receives the full prefixed key, so the delete applies only to this one
    // place.
    c_2.J(weatherDatabase_Impl, false, true, new KeyedLambda(strConcatKey, 6));
    return Unit.INSTANCE;
  }
}

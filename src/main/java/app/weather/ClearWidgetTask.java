package app.weather;

import com.ixnenor.app.data.WeatherDatabase_Impl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import app.input.c_2;

import text.KeyedLambda;

public final class ClearWidgetTask extends SuspendLambda implements Function2 {
  public final WeatherRepository2 this$0;
  public final int widgetId;

  public ClearWidgetTask(WeatherRepository2 weatherRepository2, int i, Continuation continuation) {
    super(2, continuation);
    this$0 = weatherRepository2;
    widgetId = i;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ClearWidgetTask(this$0, widgetId, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ClearWidgetTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    R1.H_2.H(object);
    // The cache's value must be a WeatherDatabase_Impl, because the cast fails for any other type.
    WeatherDatabase_Impl weatherDatabase_Impl = (WeatherDatabase_Impl) this$0.cache.value;
    // The key is built from the widget id with the "widget:" prefix, so one widget's entry does
    // not match another's key.
    String strPrefixedKey = kotlinx.serialization.json.internal.a_2.g(widgetId, "widget:");
    c_2.J(weatherDatabase_Impl, false, true, new KeyedLambda(strPrefixedKey, 6));
    return Unit.INSTANCE;
  }
}

/*
 * Suspendable task that removes one widget's entry from WeatherRepository2's cache, keyed by the
 * widget id, and completes in a single step returning Unit.
 */
package app.weather;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


public final class ClearWidgetTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final WeatherRepository2 this$0;
  public final int widgetId;

  public ClearWidgetTask(WeatherRepository2 weatherRepository2, int i, Continuation continuation) {
    super(2, continuation);
    this$0 = weatherRepository2;
    // widgetId is a plain int copied into each instance that create builds, so every copy targets
    // the same widget.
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
    // The key comes from a_2.g applied to widgetId and the "widget:" string; nothing else about
    // the widget feeds the deletion.
    String strPrefixedKey = kotlinx.serialization.json.internal.a_2.g(widgetId, "widget:");
    this$0.cache.delete(strPrefixedKey);
    return Unit.INSTANCE;
  }
}

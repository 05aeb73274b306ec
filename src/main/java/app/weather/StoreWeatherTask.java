/*
 * Suspendable task that saves a weather envelope, encoded with WeatherCodec.encode, in
 * WeatherRepository2's cache under a key supplied by the caller, completing in one step.
 */
package app.weather;

import com.ixnenor.app.data.StoredRecord;
import com.ixnenor.shared.WeatherCodec;
import com.ixnenor.shared.WeatherEnvelope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StoreWeatherTask extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Unlike the location and air-quality tasks, this task does not derive the key; the string the
   * caller passes is used exactly as given.
   */
  public final String cacheKey;
  public final WeatherEnvelope envelope;
  public final WeatherRepository2 this$0;

  public StoreWeatherTask(WeatherRepository2 weatherRepository2, String str, WeatherEnvelope weatherEnvelope, Continuation continuation) {
    super(2, continuation);
    this$0 = weatherRepository2;
    cacheKey = str;
    envelope = weatherEnvelope;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new StoreWeatherTask(this$0, cacheKey, envelope, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((StoreWeatherTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    R1.H_2.H(object);
    // updatedAt records the time this task runs, in epoch milliseconds, so a delayed run stamps
    // the record with its run time.
    this$0.cache.saveEntry(new StoredRecord(cacheKey, WeatherCodec.INSTANCE.encode(envelope), System.currentTimeMillis()));
    return Unit.INSTANCE;
  }
}

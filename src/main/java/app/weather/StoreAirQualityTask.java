/*
 * Suspendable task that encodes a place's air-quality envelope and saves it in
 * WeatherRepository2's cache as a StoredRecord, completing in one step.
 */
package app.weather;

import com.ixnenor.app.data.StoredRecord;
import com.ixnenor.shared.AirQualityEnvelope;
import com.ixnenor.shared.Place;
import com.ixnenor.shared.WeatherCodec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.HashCodeHelper;

/**
 * Both the place and the envelope are captured at construction and reused by create, so every copy
 * writes the same key and payload.
 */
public final class StoreAirQualityTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final AirQualityEnvelope envelope;
  public final WeatherRepository2 this$0;
  public final Place place;

  public StoreAirQualityTask(WeatherRepository2 weatherRepository2, Place place, AirQualityEnvelope airQualityEnvelope, Continuation continuation) {
    super(2, continuation);
    this$0 = weatherRepository2;
    this.place = place;
    envelope = airQualityEnvelope;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new StoreAirQualityTask(this$0, place, envelope, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((StoreAirQualityTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    R1.H_2.H(object);
    // The key is built by concatKey from "air:" and the place key, and the payload by
    // WeatherCodec.encodeAir; updatedAt is the epoch-millisecond time at which the task runs, not
    // when the envelope was obtained.
    this$0.cache.saveEntry(new StoredRecord(HashCodeHelper.concatKey("air:", place.getKey()), WeatherCodec.INSTANCE.encodeAir(envelope), System.currentTimeMillis()));
    return Unit.INSTANCE;
  }
}

/*
 * Carries a suspended fetchPlaceWeather call's state, namely the place, cache key, weather
 * envelope, resume result and label, and on resume calls fetchPlaceWeather again with itself as
 * the continuation.
 */
package app.weather;

import com.ixnenor.shared.Place;
import com.ixnenor.shared.WeatherEnvelope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaceWeatherContinuation extends ContinuationImpl {
  public String cacheKey;
  public WeatherEnvelope envelope;
  public int label;
  public Object result;
  public final WeatherRepository2 this$0;

  public Place place;

  public PlaceWeatherContinuation(WeatherRepository2 weatherRepository2, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this$0 = weatherRepository2;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    result = object;
    // Marks bit 31 of label and keeps the lower bits, so label 2 becomes 0x80000002.
    label |= 1 << 31;
    Object objFetchPlaceWeather = this$0.fetchPlaceWeather(null, null, this);
    return objFetchPlaceWeather;
  }
}

/*
 * Holds the suspended state of a fetchAirQuality call on WeatherRepository2, namely the place, the
 * air-quality envelope, the resume result and a label, and re-enters fetchAirQuality with itself
 * when resumed.
 */
package app.weather;

import com.ixnenor.shared.AirQualityEnvelope;
import com.ixnenor.shared.Place;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AirQualityContinuation extends ContinuationImpl {
  public AirQualityEnvelope airQuality;
  public int label;
  public Object result;
  public final WeatherRepository2 this$0;

  public Place place;

  public AirQualityContinuation(WeatherRepository2 weatherRepository2, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this$0 = weatherRepository2;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    result = object;
    // Sets bit 31 of label while keeping the lower bits, so label 1 becomes 0x80000001.
    label |= 1 << 31;
    Object objFetchAirQuality = this$0.fetchAirQuality(null, this);
    return objFetchAirQuality;
  }
}

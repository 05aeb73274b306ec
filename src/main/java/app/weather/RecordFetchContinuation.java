/*
 * Resumes a suspended fetchRecord call on WeatherRepository2, passing itself back in as the
 * continuation.
 */
package app.weather;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordFetchContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final WeatherRepository2 this$0;

  public RecordFetchContinuation(WeatherRepository2 weatherRepository2, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this$0 = weatherRepository2;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    result = object;
    label |= 1 << 31;
    Object objFetchRecord = this$0.fetchRecord(null, this);
    // The suspension marker must pass through unwrapped; any completed value is boxed in
    // kotlin.Result so the resumed caller receives a Result object.
    if (objFetchRecord == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return objFetchRecord;
    }
    return new Result(objFetchRecord);
  }
}

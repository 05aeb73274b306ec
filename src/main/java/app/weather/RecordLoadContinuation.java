/*
 * Holds the label and resume result for a suspended loadRecords call and, when resumed, re-enters
 * loadRecords with itself; whatever that returns, including the suspension marker, is passed back
 * unchanged.
 */
package app.weather;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordLoadContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final WeatherRepository2 this$0;

  public RecordLoadContinuation(WeatherRepository2 weatherRepository2, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this$0 = weatherRepository2;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    result = object;
    label |= 1 << 31;
    Object obj = this$0.loadRecords(this);
    return obj;
  }
}

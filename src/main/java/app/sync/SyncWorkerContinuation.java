/*
 * Resumption record for LocationSyncWorker: it stores the resumed value, sets the sign bit of
 * state to mark a resume, and calls the worker's c method again with this object.
 */
package app.sync;

import com.ixnenor.app.account.LocationSyncWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncWorkerContinuation
        extends ContinuationImpl {

    public Object result;
    public int state;
    public final LocationSyncWorker worker;

    public SyncWorkerContinuation(LocationSyncWorker locationSyncWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = locationSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        return this.worker.c(this);
    }
}

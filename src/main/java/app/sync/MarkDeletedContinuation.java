/*
 * Resumption record for LocationSyncRepository.markDeleted: it keeps the location, mutex, sync
 * state and two counters across suspension points and returns control to markDeleted on resume.
 */
package app.sync;

import kotlinx.coroutines.sync.Mutex;
import com.ixnenor.shared.CloudLocation;
import com.ixnenor.shared.LocationSyncState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkDeletedContinuation
        extends ContinuationImpl {

    public CloudLocation location;
    public Mutex mutex;
    public LocationSyncState syncState;
    public Object result;
    public int state;
    public int indexB;
    public int indexA;
    public final LocationSyncRepository owner;

    public MarkDeletedContinuation(LocationSyncRepository locationSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = locationSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        // The location argument is null, so the resumed call can get its location only from the
        // fields this object carries.
        return this.owner.markDeleted(null, this);
    }
}

/*
 * Resumption record for LocationSyncRepository.sync. It keeps the mutex, an iterator with its
 * current item, the sync state, two cloud locations and three counters, so a loop over locations
 * can go on after each suspension.
 */
package app.sync;

import kotlinx.coroutines.sync.Mutex;
import com.ixnenor.shared.CloudLocation;
import com.ixnenor.shared.LocationSyncState;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation
        extends ContinuationImpl {

    public Mutex mutex;
    public Object currentItem;
    public Object iterated;
    public Iterator iterator;
    public LocationSyncState syncState;
    public CloudLocation locationA;
    public CloudLocation locationB;
    public int indexA;
    public int indexB;
    public int indexC;
    public Object result;
    public int state;
    public final LocationSyncRepository owner;

    public SyncContinuation(LocationSyncRepository locationSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = locationSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        // sync takes no argument other than this object, so every value it needs after resuming
        // must live in these fields.
        return this.owner.sync(this);
    }
}

/*
 * Keeps the working values of LocationSyncRepository.updateLocation while it is suspended: two
 * cloud locations, two name strings, the mutex, the sync state and two counters. When resumed, it
 * calls updateLocation again with this object.
 */
package app.sync;

import kotlinx.coroutines.sync.Mutex;
import com.ixnenor.shared.CloudLocation;
import com.ixnenor.shared.LocationSyncState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateLocationContinuation
        extends ContinuationImpl {

    public CloudLocation location;
    public String nameA;
    public String nameB;
    public Mutex mutex;
    public CloudLocation locationB;
    public LocationSyncState syncState;
    public Object result;
    public int state;
    public int indexA;
    public int indexB;
    public final LocationSyncRepository owner;

    public UpdateLocationContinuation(LocationSyncRepository locationSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = locationSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        // All three regular arguments are null, so the resumed call has only this object's fields
        // to work from.
        return this.owner.updateLocation(null, null, null, this);
    }
}

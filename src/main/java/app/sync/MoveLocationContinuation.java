/*
 * Keeps the working values of LocationSyncRepository.moveLocation while it is suspended: the
 * location, mutex, sync state, a location list and four integer counters. When resumed, it
 * re-enters moveLocation with itself.
 */
package app.sync;

import kotlinx.coroutines.sync.Mutex;
import com.ixnenor.shared.CloudLocation;
import com.ixnenor.shared.LocationSyncState;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MoveLocationContinuation
        extends ContinuationImpl {

    public CloudLocation location;
    public Mutex mutex;
    public LocationSyncState syncState;
    public List locations;
    public Object result;
    public int state;
    public int indexA;
    public int indexB;
    public int indexC;
    public int indexD;
    public final LocationSyncRepository owner;

    public MoveLocationContinuation(LocationSyncRepository locationSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = locationSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        // Passes null and 0 for the location and the integer argument, so on this path the values
        // come only from the fields above.
        return this.owner.moveLocation(null, 0, this);
    }
}

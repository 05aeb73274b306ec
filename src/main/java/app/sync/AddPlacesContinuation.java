/*
 * Holds the working values of LocationSyncRepository.addPlaces while it is suspended: the sync
 * state, the location set, a mutex and two counters. When resumed, it re-enters addPlaces with
 * itself as the only argument.
 */
package app.sync;

import kotlinx.coroutines.sync.Mutex;
import com.ixnenor.shared.LocationSyncState;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddPlacesContinuation
        extends ContinuationImpl {

    public LocationSyncState syncState;
    public Set locations;
    public Object result;
    public int state;
    public int indexB;
    public int indexA;
    public Mutex mutex;
    public final LocationSyncRepository owner;

    public AddPlacesContinuation(LocationSyncRepository locationSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = locationSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this as a resume before addPlaces runs again with this
        // object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.addPlaces(this);
    }
}

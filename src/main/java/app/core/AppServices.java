/*
 * Bundles an executor, backend lookup, work planner, event storage and sync guard into one holder.
 * Callers read the collaborators directly through public final fields, each assigned once in the
 * constructor.
 */
package app.core;

import backend.BackendLookup;
import java.util.concurrent.Executor;
import java.util.logging.Logger;
import runtime.TransportCore;
import store.EventStorage;
import sync.SyncGuard;
import work.WorkPlanner;

public final class AppServices implements TaskScheduler {
    /**
     * The logger is obtained under the TransportCore class name, so records written through it
     * appear under that logger's name.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportCore.class.getName());
    public final Executor executor;
    public final BackendLookup backendLookup;
    public final WorkPlanner workPlanner;
    public final EventStorage eventStorage;
    public final SyncGuard syncGuard;

    public AppServices(Executor executor, BackendLookup backendLookup, WorkPlanner workPlanner, EventStorage eventStorage, SyncGuard syncGuard) {
        this.executor = executor;
        this.backendLookup = backendLookup;
        this.workPlanner = workPlanner;
        this.eventStorage = eventStorage;
        this.syncGuard = syncGuard;
    }
}

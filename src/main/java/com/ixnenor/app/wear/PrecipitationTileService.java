/*
 * Serves a Wear tile by turning each tile request and each resources request into a task, then
 * handing back a ListenableFuture built from that task by FutureUtils.toFuture. The constructor
 * builds a coroutine scope from the main dispatcher and this service's own job. Tile requests pass
 * the service itself and index 0 to TileRequestTask. onDestroy cancels the job before the base
 * class tears the service down.
 */
package com.ixnenor.app.wear;

import com.google.common.util.concurrent.ListenableFuture;

import coroutines.Coroutines;
import coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;
import dispatch.MainDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

import androidx.wear.tiles.RequestBuilders.ResourcesRequest;
import androidx.wear.tiles.RequestBuilders.TileRequest;

import androidx.wear.tiles.TileService;

import context.ContextUtils;

import concurrent.FutureUtils;

import tasks.TileRequestTask;

import callbacks.ResourcesTask;

public final class PrecipitationTileService extends TileService {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Kept as a field so that onDestroy can cancel it; the job is also part of the context used to
     * build the scope.
     */
    public final Job job = Coroutines.createJob();
    public final CoroutineScope scope;

    public PrecipitationTileService() {
        CoroutineDispatcher coroutineDispatcher = Dispatchers.INSTANCE;
        MainCoroutineDispatcher mainDispatcher = MainDispatcher.INSTANCE;
        // Throws if the main dispatcher instance is null, before it is combined into the scope's
        // context.
        mainDispatcher.getClass();
        this.scope = Coroutines.createScope(ContextUtils.combine(mainDispatcher, this.job));
    }

    @Override // tile.TileService
    public final ListenableFuture onTileRequest(TileRequest tileRequest) {
        return FutureUtils.toFuture(new TileRequestTask(this, 0, tileRequest));
    }

    @Override // tile.TileService
    public final ListenableFuture onTileResourcesRequest(ResourcesRequest tileRequest) {
        // Resources are built by a ResourcesTask with argument 10; the request itself is not
        // passed in.
        return FutureUtils.toFuture(new ResourcesTask(10));
    }

    @Override // tile.TileService, android.app.Service
    public final void onDestroy() {
        // The job is cancelled first, so work tied to it is stopped while the service is still
        // alive.
        this.job.cancel(null);
        super.onDestroy();
    }
}

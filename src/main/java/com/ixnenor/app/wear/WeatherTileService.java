/*
 * Serves a second Wear tile in the same way as PrecipitationTileService. Each tile request becomes
 * a TileRequestTask with index 1, and each resources request becomes a ResourcesTask with argument
 * 11. Both are returned as ListenableFutures. The main-dispatcher scope is built around a job
 * created locally, not kept in a field.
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

public final class WeatherTileService extends TileService {
    public static final int DEFAULT_INDEX = 0;
    public final CoroutineScope scope;

    public WeatherTileService() {
        CoroutineDispatcher coroutineDispatcher = Dispatchers.INSTANCE;
        MainCoroutineDispatcher mainDispatcher = MainDispatcher.INSTANCE;
        Job job = Coroutines.createJob();
        // Throws if the main dispatcher instance is null.
        mainDispatcher.getClass();
        this.scope = Coroutines.createScope(ContextUtils.combine(mainDispatcher, job));
    }

    @Override // tile.TileService
    public final ListenableFuture onTileRequest(TileRequest tileRequest) {
        // Passes index 1, where PrecipitationTileService passes 0, along with this service and the
        // request as received.
        return FutureUtils.toFuture(new TileRequestTask(this, 1, tileRequest));
    }

    @Override // tile.TileService
    public final ListenableFuture onTileResourcesRequest(ResourcesRequest tileRequest) {
        // Uses argument 11 here against 10 in PrecipitationTileService; the resources request is
        // not forwarded.
        return FutureUtils.toFuture(new ResourcesTask(11));
    }
}

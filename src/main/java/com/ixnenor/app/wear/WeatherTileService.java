package com.ixnenor.app.wear;

import future.ListenableFuture;

import coroutines.Coroutines;
import coroutines.Dispatchers;
import coroutines.Job;

import scope.CoroutineScope;

import dispatch.CoroutineDispatcher;
import dispatch.MainDispatcher;

import request.TileRequest;

import tile.TileService;

import context.ContextUtils;

import concurrent.FutureUtils;

import tasks.TileRequestTask;

import callbacks.ResourcesTask;

public final class WeatherTileService extends TileService {
    public static final int DEFAULT_INDEX = 0;
    public final CoroutineScope scope;

    public WeatherTileService() {
        CoroutineDispatcher coroutineDispatcher = Dispatchers.INSTANCE;
        MainDispatcher mainDispatcher = MainDispatcher.INSTANCE;
        // This job is local and never cancelled here; scope work is not stopped when the service
        // is destroyed.
        Job job = Coroutines.createJob();
        mainDispatcher.getClass();
        this.scope = Coroutines.createScope(ContextUtils.combine(mainDispatcher, job));
    }

    @Override // tile.TileService
    public final ListenableFuture onTileRequest(TileRequest tileRequest) {
        // Index 1 selects the weather tile in TileRequestTask; PrecipitationTileService uses 0.
        return FutureUtils.toFuture(new TileRequestTask(this, 1, tileRequest));
    }

    @Override // tile.TileService
    public final ListenableFuture onTileResourcesRequest(TileRequest tileRequest) {
        // Code 11 selects this tile's resources, distinct from the precipitation tile's 10.
        return FutureUtils.toFuture(new ResourcesTask(11));
    }
}

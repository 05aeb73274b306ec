/*
 * Runs one background sync each time WorkManager executes the work and returns NotificationSync's
 * result as the work's outcome.
 */
package com.ixnenor.app.account

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sync.NotificationSync

/** Background sync scheduled by MainActivity; WorkManager runs it. */
class LocationSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * doWork only forwards to c, so both entry points share one path.
     */
    override suspend fun doWork(): Result = c()

    /** The sync itself, under the name SyncWorkerContinuation resumes it by. */
    suspend fun c(): Result = NotificationSync().run(this)
}

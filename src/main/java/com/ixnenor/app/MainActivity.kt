/*
 * Sets up the app's single screen on launch. It schedules a network-gated periodic location sync
 * plus an immediate one-time sync, and starts a background notification check. It reads an
 * optional start location and tab from the launching intent, then shows the app UI in a dark color
 * scheme. Each onResume enqueues another one-time sync, so a fresh launch queues two: one from
 * onCreate and one from onResume.
 */
package com.ixnenor.app

import R1.H_2
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ixnenor.app.account.LocationSyncWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        H_2.D(this)
        
        // Periodic background location sync, replaced in place when already scheduled
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
            
        // Repeats every 15 minutes with a 5-minute flex window, so each run may happen in the last
        // 5 minutes of its period. Failed runs retry with exponential backoff starting at 15
        // minutes.
        val locationSyncRequest = PeriodicWorkRequest.Builder(
            LocationSyncWorker::class.java,
            15, TimeUnit.MINUTES,
            5, TimeUnit.MINUTES
        )
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15, TimeUnit.MINUTES)
            .build()
            
        // The unique name keeps repeated onCreate calls from stacking several periodic jobs.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "ixnenor_location_sync",
            ExistingPeriodicWorkPolicy.UPDATE,
            locationSyncRequest
        )
        
        // Run one sync right away on startup
        val immediateSyncRequest = OneTimeWorkRequest.Builder(LocationSyncWorker::class.java)
            .setConstraints(constraints)
            .build()
        // Plain enqueue is not unique, so every onCreate, including recreation on rotation, adds
        // another one-time job.
        WorkManager.getInstance(this).enqueue(immediateSyncRequest)

        // Runs on the IO dispatcher and is cancelled with the activity's lifecycle. runCatching
        // keeps a failing check from crashing the activity.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching { SmartNotificationEngine.runCheck(this@MainActivity) }
        }
        
        // The first non-null source wins: the EXTRA_LOCATION_KEY extra, then the place extra, then
        // the location query parameter of the intent's URI. Null if none is present.
        val extractedLocation = intent.getStringExtra("EXTRA_LOCATION_KEY")
            ?: intent.getStringExtra("place")
            ?: intent.data?.getQueryParameter("location")
            
        // For example, a URI with view=radar and no tab extras yields MAP; any other view value
        // yields null.
        val extractedTab = intent.getStringExtra("EXTRA_NAV_TAB")
            ?: intent.getStringExtra("open_tab")
            ?: if (intent.data?.getQueryParameter("view") == "radar") "MAP" else null
            
        setContent {
            MaterialTheme(
                colorScheme = darkColorScheme(
                    primary = Color(0xFF00FFCC),
                    onPrimary = Color(0xFF000000),
                    secondary = Color(0xFF00E5FF),
                    onSecondary = Color(0xFF000000),
                    background = Color(0xFF000000),
                    onBackground = Color(0xFFFFFFFF),
                    surface = Color(0xFF000000),
                    onSurface = Color(0xFFFFFFFF),
                    surfaceVariant = Color(0xFF1A1A1A),
                    onSurfaceVariant = Color(0xFF888888)
                )
            ) {
                // Either hint may be null when the intent carried none.
                IxneNorApp(
                    initialLocationQuery = extractedLocation,
                    initialNavTab = extractedTab
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground, including right after onCreate, queues one more
        // network-gated sync.
        val manualSyncRequest = OneTimeWorkRequest.Builder(LocationSyncWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        WorkManager.getInstance(this).enqueue(manualSyncRequest)
    }
}

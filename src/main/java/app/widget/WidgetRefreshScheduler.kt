package app.widget

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ixnenor.app.widgets.WidgetWorker

/** Schedules refreshes of the weather widgets. */
object WidgetRefreshScheduler {

    /** Enqueues a one-time refresh of the widget [widgetId], replacing a pending one for the same widget. */
    @JvmStatic
    fun enqueueRefresh(context: Context, widgetId: Int) {
        val workManager = WorkManager.getInstance(context)
        // One name per widget keeps refreshes for different widgets independent of each other.
        val workName = "widget-refresh:$widgetId"

        val request = OneTimeWorkRequestBuilder<WidgetWorker>()
            .setInputData(workDataOf("id" to widgetId))
            .build()

        // REPLACE drops a pending or running refresh for this widget, so repeated calls collapse
        // into the newest request.
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request)
    }
}

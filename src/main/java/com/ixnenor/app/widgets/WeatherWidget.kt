/*
 * Widget providers that draw nothing themselves: an update queues one refresh per widget id, and a
 * deletion clears each removed id's stored place on an IO coroutine. The six subclasses add no
 * code, so every widget kind shares this handling and a change here reaches all of them.
 */
package com.ixnenor.app.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.weather.WeatherRepository2
import app.widget.WidgetRefreshScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The current-weather widget. WidgetWorker draws each of its ids; the kinds below are the same
 * provider under other names, by which WidgetWorker picks the rows it shows.
 */
open class WeatherWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { WidgetRefreshScheduler.enqueueRefresh(context, it) }
    }

    /** A removed widget's place is forgotten. */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // goAsync keeps the broadcast alive after this method returns, so the IO work below can
        // finish; the finally block finishes it.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val repository = WeatherRepository2(context)
                appWidgetIds.forEach { repository.clearWidgetPlace(it) }
            } finally {
                // Runs even when clearing an id throws, so the broadcast is always released; ids
                // after the failing one then stay uncleared.
                pending.finish()
            }
        }
    }
}

/** City and temperature only. */
class CompactWidget : WeatherWidget()

/** City and temperature only, in one row. */
class StripWidget : WeatherWidget()

/** The next seven days. */
class WeeklyWidget : WeatherWidget()

/** The next three days. */
class ThreeDayWidget : WeatherWidget()

/** The next three days, in a smaller frame. */
class CompactThreeDayWidget : WeatherWidget()

/** The next 24 hours' temperature chart. */
class GraphWidget : WeatherWidget()

/*
 * Completes widget configuration: suspends until the place is saved for the widget id, then runs
 * one update pass for just that id, then returns an OK result and closes the activity.
 */
package app.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import app.weather.WeatherRepository2
import com.ixnenor.app.widgets.WeatherWidget
import com.ixnenor.app.widgets.WidgetConfigureActivity
import com.ixnenor.shared.Place

/** Stores [place] for the widget [widgetId], updates the widget and closes the configuration screen. */
internal suspend fun confirmWidgetSelection(
    repository: WeatherRepository2,
    widgetId: Int,
    place: Place,
    activity: WidgetConfigureActivity,
) {
    repository.saveWidgetPlace(widgetId, place)

    val widget = WeatherWidget()
    val manager = AppWidgetManager.getInstance(activity)
    widget.onUpdate(activity, manager, intArrayOf(widgetId))

    // The launcher reads the configured widget id from this extra in the returned result.
    val result = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    activity.setResult(Activity.RESULT_OK, result)
    activity.finish()
}

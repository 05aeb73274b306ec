/*
 * Configuration screen for a newly placed widget: it takes the widget id from the launching
 * intent, finishes at once when there is none, and otherwise shows WidgetConfigureContent with a
 * repository, the id and this activity.
 */
package com.ixnenor.app.widgets

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.weather.WeatherRepository2
import app.weather.ui.WidgetConfigureContent

/**
 * The widget host starts this when a widget is added: the user picks the place the widget shows.
 * Backing out leaves the result canceled, so the host drops the widget.
 */
class WidgetConfigureActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first so that every exit, including the missing-id one below, reports cancellation
        // unless a result is set later.
        setResult(RESULT_CANCELED)
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        val repository = WeatherRepository2(this)
        setContent { WidgetConfigureContent(repository, widgetId, this).invoke(currentComposer, 0) }
    }

    companion object {
        /** The class's Compose stability, as the minified code reads it. */
        @JvmField
        val stability: Int = 0
    }
}

package com.ixnenor.app

import android.content.Context

/** The start-up check of MainActivity. */
object SmartNotificationEngine {
    suspend fun runCheck(context: Context) {
    }
}

package com.ixnenor.app

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startShowsTheShellAndSchedulesTheSync() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Tahmin").assertExists()
            compose.onNodeWithText("Radar").assertExists()
            val periodic = WorkManager.getInstance(context).getWorkInfosForUniqueWork("ixnenor_location_sync").get()
            assertEquals(listOf(WorkInfo.State.ENQUEUED), periodic.map { it.state })
        }
    }
}

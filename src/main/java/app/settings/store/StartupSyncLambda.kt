/*
 * Calls the initializer, then collects conflated repository updates into SyncTask, dropping stale
 * intermediates.
 */
package app.settings.store

import kotlinx.coroutines.flow.conflate

suspend fun StartupSyncLambda(repository: SettingsRepository) {
    repository.initializer.e.f0()
    repository.updateNotifier().updates.conflate().collect(SyncTask(3, repository))
}

/*
 * Reads the repository's current state, emits its value or fails, then streams later cached states
 * through SettingsMapper until the store reports closed. The collector is attached when the update
 * flow starts and detached when it completes, so the two calls stay paired even on error or
 * cancellation.
 */
package app.settings.store

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

suspend fun SettingsCollectLambda(
    repository: SettingsRepository,
    collector: FlowCollector<Any?>,
) {
    // The first load runs in the repository scope's context rather than the caller's.
    val firstValue = withContext(repository.scope.coroutineContext) {
        repository.loadState()
    }
    // A closed store ends collection without emitting, while a failure rethrows its stored error.
    when (firstValue) {
        is StoreData -> collector.emit(firstValue.value)
        is StoreUnset -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        is StoreFailure -> throw firstValue.error
        is StoreClosed -> return
    }

    // Follow the later states held by the repository's cache.
    val updates = repository.cache.flow
        .onStart { repository.attachCollector() }
        .takeWhile { it !is StoreClosed }
        .dropWhile { it == firstValue }
    // Because of dropWhile, states equal to the one already emitted are skipped, so the first
    // value is not sent twice.
    collector.emitAll(
        flow<Any?> { updates.collect(SettingsMapper(this)) }
            .onCompletion { repository.detachCollector() }
    )
}

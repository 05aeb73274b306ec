// The jobs and the callback that LaunchEffectAction's kinds 1 to 3 start.
package app.weather.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.sync.ClearTokenLambda
import app.sync.SessionTokenStore
import com.ixnenor.shared.Place
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import u.erased

/** Kind 1: the device's place (LocationRequestJob) becomes the shown place. */
class WeatherRequestJob(
    private val context: Context,
    private val viewModel: WeatherViewModel,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each run builds a new LocationRequestJob and runs it in the caller's scope. The value that
     * job hands on is cast to Place, so a value of any other type throws ClassCastException before
     * selectPlace is reached.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        LocationRequestJob({ viewModel.selectPlace(it as Place) }, context, loadingState, errorState).invoke(scope)
}

/** Kind 2's answer to a submitted text: the request is over, with its message (null when it went well). */
class SubmitResultLambda(
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Boolean, String?) -> Unit {
    override fun invoke(done: Boolean, message: String?) {
        // done is not read: every answer ends loading, and a null message clears an earlier error.
        loadingState.value = false
        errorState.value = message
    }
}

/** Kind 3, once the shown session is cleared: the stored token goes too; a failure is told in [messageState]. */
class SessionReloadJob(
    private val store: SessionTokenStore,
    private val messageState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching turns any exception from the clearing into its message, and a success stores
        // null, which clears an earlier message. The clearing itself runs on Dispatchers.IO, and
        // this job resumes only after it finishes.
        messageState.value = runCatching {
            withContext(Dispatchers.IO, ClearTokenLambda(store, null).erased<suspend CoroutineScope.() -> Unit>())
        }.exceptionOrNull()?.message
    }
}

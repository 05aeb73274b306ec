/*
 * Bridges callback results into a coroutine: each override resumes the single continuation it
 * holds, with either a value or a failure.
 */
package app.notify.sync

import M2.i_2
import kotlinx.coroutines.CancellableContinuation
import q4.S_2
import q4.d_2
import q4.g_2
import q4.p_2

// Resumes a suspended coroutine from either a task completion or a call callback.
class TaskResumer(private val continuation: CancellableContinuation<Any?>) : M2.d_2, g_2 {
    override fun a(call: d_2, e: Throwable) {
        continuation.resumeWith(kotlin.Result.failure(e))
    }
    override fun b(call: d_2, response: S_2) {
        if (response.a.d()) continuation.resumeWith(kotlin.Result.success(response.b))
        else continuation.resumeWith(kotlin.Result.failure(p_2(response)))
    }
    /**
     * When f() is false, the task resumes with success(null) rather than a failure, so
     * readStoredToken sees a missing token instead of an exception.
     */
    override fun c(task: i_2<String>) {
        if (task.f()) continuation.resumeWith(kotlin.Result.success(task.d()))
        else continuation.resumeWith(kotlin.Result.success(null))
    }
}

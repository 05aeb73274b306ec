// Play services tasks under the names the minified code gives them.
package M2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

typealias i_2<T> = Task<T>

/** OnCompleteListener whose callback the minified code names c. */
interface d_2 : OnCompleteListener<String> {
    fun c(task: Task<String>)

    // onComplete only calls c, so implementations supply c alone; the listener is typed for tasks
    // with a String result.
    override fun onComplete(task: Task<String>) = c(task)
}

package app

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.bridge.ErrorReporter
import app.bridge.TaskDispatcher
import app.dispatch.DispatchTask
import app.runner.TaskRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import toasts.ToastHolder

/**
 * Uses the deferred-task library as its callers do: builds one TaskDispatcher, one DispatchTask and one TaskRunner
 * on real targets, posts them to the main looper's Handler, runs the looper and prints what each did.
 * Run with: mvn -B test -Dtest=DeferredTasksExample
 */
@RunWith(RobolectricTestRunner::class)
class DeferredTasksExample {
    /**
     * Tasks are posted first and run later in one pass, so they run in the order posted.
     */
    @Test
    fun run() {
        // Tasks posted to this Handler do not run until the main looper is idled below.
        val handler = Handler(Looper.getMainLooper())
        val toast = Toast.makeText(RuntimeEnvironment.getApplication(), "Saved", Toast.LENGTH_SHORT)
        // Kind 0 reports an error through the reporter's logger; opcode 2 answers a method call with an error;
        // kind 19 shows the held toast.
        handler.post(TaskDispatcher(ErrorReporter(PrintingResult("TaskDispatcher kind 0")), "E1", "upload failed", "retry later", 0))
        handler.post(DispatchTask(PrintingResult("DispatchTask opcode 2"), "E2", "session ended", 2))
        handler.post(TaskRunner(ToastHolder(toast), 19))
        println("posted 3 tasks; running the main looper")
        // Runs the three posted tasks in posting order. The results print nothing before this.
        shadowOf(Looper.getMainLooper()).idle()
        // Read only after idling, because kind 19 shows the toast only when its task has run.
        println("TaskRunner kind 19: shown toast says '${ShadowToast.getTextOfLatestToast()}'")
    }
}

package app.installdate

import android.content.pm.PackageInfo
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Records the one answer a method call gets. */
class RecordingResult : MethodChannel.Result {
    /**
     * One entry per answer received. call() uses single(), so a second answer fails the test.
     */
    val answers = mutableListOf<List<Any?>>()
    override fun success(result: Any?) { answers.add(listOf("success", result)) }
    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
        answers.add(listOf("error", errorCode, errorMessage, errorDetails))
    }
    override fun notImplemented() { answers.add(listOf("notImplemented")) }
}

@RunWith(RobolectricTestRunner::class)
class InstallDatePluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val messenger = BinaryMessenger()
    private val binding = FlutterPluginBinding(app, messenger)

    private fun call(method: String) = RecordingResult().also {
        messenger.send("app_install_date", MethodCall(method, null), it)
    }.answers.single()

    @Test
    fun answersInstallDateThenStopsAfterDetach() {
        val info = PackageInfo().apply { packageName = app.packageName; firstInstallTime = 1_600_000_000_000L }
        shadowOf(app.packageManager).installPackage(info)
        val plugin = InstallDatePlugin()
        plugin.onAttachedToEngine(binding)

        // The stored firstInstallTime comes back unchanged, as milliseconds.
        assertEquals(listOf("success", 1_600_000_000_000L), call("getInstallDate"))
        assertEquals(listOf("notImplemented"), call("getVersion"))

        plugin.onDetachedFromEngine(binding)
        // Once detached, the same call gets notImplemented instead of the date.
        assertEquals(listOf("notImplemented"), call("getInstallDate"))
    }

    @Test
    fun missingPackageAnswersError() {
        shadowOf(app.packageManager).removePackage(app.packageName)
        InstallDatePlugin().onAttachedToEngine(binding)

        // With the package removed, the error's details hold the NameNotFoundException.
        val answer = call("getInstallDate")
        assertEquals(listOf("error", "Failed to load app install date", null), answer.take(3))
        assert(answer[3] is android.content.pm.PackageManager.NameNotFoundException)
    }
}

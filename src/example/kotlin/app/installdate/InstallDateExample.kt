package app.installdate

import android.content.pm.PackageInfo
import app.PrintingResult
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Does the Flutter engine's part for the plug-in under Robolectric, the Android host here: marks the app as
 * installed, attaches the plug-in, sends two calls on its channel and prints each answer.
 * Run with: mvn -B test -Dtest=InstallDateExample
 */
@RunWith(RobolectricTestRunner::class)
class InstallDateExample {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // The device's part: this app's package, first installed at a time of our choosing.
        val info = PackageInfo().apply { packageName = app.packageName; firstInstallTime = 1_700_000_000_000L }
        // Without this package the plug-in answers getInstallDate with an error instead of the
        // install time.
        shadowOf(app.packageManager).installPackage(info)
        // The engine's part: its messenger, the binding, and the plug-in attached to it.
        val messenger = BinaryMessenger()
        // Attach before sending. Once detached, calls on the channel get notImplemented.
        InstallDatePlugin().onAttachedToEngine(FlutterPluginBinding(app, messenger))
        // Each call gets its own result labelled with the method name, so each printed line shows
        // which call it answers.
        for (method in listOf("getInstallDate", "getUptime")) {
            messenger.send("app_install_date", MethodCall(method, null), PrintingResult(method))
        }
    }
}

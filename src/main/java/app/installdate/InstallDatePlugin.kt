package app.installdate

import android.content.Context
import android.content.pm.PackageManager

import androidx.annotation.NonNull

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** Plugin to retrieve the install date.  */
class InstallDatePlugin : FlutterPlugin, MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    lateinit var channel : MethodChannel

    lateinit var context: Context

    /**
     * The channel name must match the one the Dart side opens, or calls never arrive here.
     */
    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "app_install_date")
        channel.setMethodCallHandler(this)
        // The application context is kept rather than an activity one, so it outlives any activity
        // and stays valid until the engine detaches.
        context = flutterPluginBinding.applicationContext
    }

    override fun onDetachedFromEngine(@NonNull binding: FlutterPluginBinding) {
        // Clearing the handler stops further calls from reaching this plugin after the engine is
        // gone.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
        if (call.method == "getInstallDate") {
            try {
                val packageManager: PackageManager = context.packageManager
                val pInfo = packageManager.getPackageInfo(context.packageName, 0)
                // firstInstallTime is milliseconds since the epoch and is not changed by later
                // updates.
                result.success(pInfo.firstInstallTime)
            } catch (e: PackageManager.NameNotFoundException) {
                // Reached only if the package manager cannot find this app's own package name.
                result.error("Failed to load app install date", null, e)
            }
        } else {
            // Any other method name is reported back to Dart as not implemented.
            result.notImplemented()
        }
    }
}

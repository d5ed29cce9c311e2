package app

import io.flutter.plugin.common.MethodChannel

/** A Flutter method result that prints the answer it gets, after its label; the examples use it as the Dart side. */
class PrintingResult(private val label: String) : MethodChannel.Result {
    /**
     * Every answer prints its own line, so a result answered twice shows two lines.
     */
    override fun success(result: Any?) = println("$label: success($result)")
    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) =
        println("$label: error($errorCode, $errorMessage, $errorDetails)")
    override fun notImplemented() = println("$label: notImplemented")
}

package app.bridge

import io.flutter.plugin.common.MethodChannel

/** Reports errors to the Dart side through its logger, a Flutter method result. */
class ErrorReporter(val logger: MethodChannel.Result)

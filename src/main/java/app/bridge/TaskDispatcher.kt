/*
 * Packs one of 24 deferred calls (kinds 0 to 23) into a single Runnable. A constructor fixes an
 * integer kind and four untyped slots, and run() later casts those slots back and forwards them to
 * the handler chosen by kind. Any kind outside 0 to 23 falls to the capture-failure branch.
 * Because the slots are typed Any?, a caller that stores the wrong object for a kind only finds
 * out when run() throws ClassCastException, not at construction. The fields are read-only after
 * construction, so every call to run() on one instance repeats the same call.
 */
package app.bridge

import ids.IdHolder
import channels.ChannelHandler
import channels.ChannelRequest
import channels.ChannelResponse
import channels.ConfigEntry
import errors.ErrorSink
import tasks.EventTask
import callbacks.ResultCallback
import messaging.MessageDispatcher
import messaging.MethodCallback
import transport.TransportEvent
import transport.TransportPayload
import cachingcompat.CacheWrapperAlt
import caching.CacheWrapper
import appcontext.AppContext
import web.ResourceRequest
import app.dispatch.CaptureHolder
import logging.EventLogger
import purchases.ProxyArgs
import reflection.ProxyHolder
import reflection.ProxyInvocationHandler
import purchases.Reflection
import proxies.ArgsInvocationHandler
import classification.Classifier
import workconfig.DatabaseHolder
import matching.ButtonTextMatcher
import matching.ClassificationCallback
import matching.TextClassifier
import workschedulers.WorkObserver
import workschedulers.WorkScheduler
import locale.LocaleUtils
import workspec.WorkResult
import crashguard.CrashGuard

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCaptureSession.CaptureCallback
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.net.http.SslError
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.work.impl.WorkDatabase

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.metadata.UserMetadata

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi.WebViewClientCompatImpl
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi.WebViewClientImpl

import java.lang.reflect.Proxy
import java.util.concurrent.ExecutorService

import live.videosdk.webrtc.utils.AnyThreadResult
import live.videosdk.webrtc.utils.AnyThreadSink

import org.json.JSONObject

/**
 * Implements Runnable so an instance can be handed to any executor or handler, and all of its work
 * happens inside run().
 */
class TaskDispatcher : Runnable {
    // Selects which deferred call run() performs on the four stored values.
    @JvmField val kind: Int
    /**
     * The four slots are positional only: what each holds depends on kind, and some constructors
     * fill them out of parameter order, so run() must read each kind's slots exactly as its
     * constructor wrote them.
     */
    @JvmField val first: Any?
    @JvmField val fourth: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(holder: IdHolder, dispatcher: MessageDispatcher, callback: MethodCallback, sink: ErrorSink) {
        // Kind 2 pairs with the run() branch that passes the holder's id, not the holder itself,
        // to the dispatcher stored in fourth.
        this.kind = 2
        this.first = holder
        this.fourth = dispatcher
        this.second = callback
        this.third = sink
    }

    /**
     * Kind 9 puts name in second and options in third even though options is declared first, and
     * run() reads them back in that arrangement before calling FlutterFirebaseCorePlugin.k.
     */
    constructor(plugin: FlutterFirebaseCorePlugin, options: GeneratedAndroidFirebaseCore.PigeonFirebaseOptions, name: String, source: TaskCompletionSource<*>) {
        this.kind = 9
        this.first = plugin
        this.third = options
        this.second = name
        this.fourth = source
    }

    /**
     * General form: slots are taken in declaration order and kind comes last; nothing checks that
     * kind matches the values, so a mismatch only shows when run() casts.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 18 stores matcher in fourth and target in third, the reverse of their parameter order,
     * and run() reads them back the same way.
     */
    constructor(json: JSONObject, buttonText: String, matcher: ButtonTextMatcher, target: String) {
        this.kind = 18
        this.first = json
        this.second = buttonText
        this.fourth = matcher
        this.third = target
    }

    override fun run() {
        when (kind) {
            // Kind 0 logs through the reporter's logger with two strings, passing the fourth slot
            // through uncast, so it may be null.
            0 -> {
                (first as ErrorReporter).logger.error(second as String, third as String, fourth)
            }
            // Kind 1 hands the response, executor and request to the handler in second, third,
            // fourth slot order.
            1 -> {
                (first as ChannelHandler).handle(
                    second as ChannelResponse,
                    third as ExecutorService,
                    fourth as ChannelRequest
                )
            }
            2 -> {
                (fourth as MessageDispatcher).dispatch(
                    (first as IdHolder).id,
                    second as MethodCallback,
                    third as ErrorSink
                )
            }
            3 -> {
                val eventLogger = first as EventLogger
                val event = second as TransportEvent
                val callback = third as ResultCallback
                val payload = fourth as TransportPayload
                try {
                    // The factory is looked up by the event's backend name, and a null result
                    // means that name was never registered.
                    val factory = eventLogger.backendRegistry.get(event.backend)
                    if (factory != null) {
                        val backend = factory.create(payload)
                        // The created backend is wrapped in an EventTask and given to the logger's
                        // scheduler, and the callback is completed with null once schedule
                        // returns.
                        eventLogger.scheduler.schedule(EventTask(eventLogger, event, backend, 2))
                        callback.complete(null)
                    } else {
                        // For example, an unregistered backend named cct gives the message
                        // "Transport backend 'cct' is not registered", which is logged and sent to
                        // the callback inside an IllegalArgumentException.
                        val msg = "Transport backend '" + event.backend + "' is not registered"
                        EventLogger.logger.warning(msg)
                        callback.complete(IllegalArgumentException(msg))
                    }
                } catch (e: Exception) {
                    // Any Exception from the lookup, the factory or the scheduler is logged with
                    // its message and passed to the callback, while Errors propagate out of run().
                    EventLogger.logger.warning("Error scheduling event " + e.message)
                    callback.complete(e)
                }
            }
            // If the cache store succeeds, completer.b is called with null, and a RuntimeException
            // from store is passed to completer.d instead.
            4 -> {
                val wrapper = first as CacheWrapper
                val entry = second as ConfigEntry
                val values = third as MutableMap<*, *>
                val completer = fourth as androidx.concurrent.futures.k_2
                try {
                    // The map cast is unchecked because generics are erased, so keys or values of
                    // the wrong type are not caught here.
                    wrapper.cache.store(entry, values as MutableMap<out String, out Any>)
                    completer.b(null)
                } catch (e: RuntimeException) {
                    completer.d(e)
                }
            }
            // Same as kind 4 except that the cache comes from a CacheWrapperAlt.
            5 -> {
                val wrapper = first as CacheWrapperAlt
                val entry = second as ConfigEntry
                val values = third as MutableMap<*, *>
                val completer = fourth as androidx.concurrent.futures.k_2
                try {
                    wrapper.cache.store(entry, values as MutableMap<out String, out Any>)
                    completer.b(null)
                } catch (e: RuntimeException) {
                    completer.d(e)
                }
            }
            6 -> {
                UserMetadata.c(
                    first as UserMetadata,
                    second as String,
                    third as MutableMap<String, String>,
                    fourth as MutableList<String>
                )
            }
            7 -> {
                val holder = first as ProxyInvocationHandler
                val onResponse = second as Runnable
                val args = third as ProxyArgs
                val skus = fourth as java.util.ArrayList<*>
                // When CrashGuard flags the ProxyInvocationHandler class, the whole branch is
                // skipped and onResponse is never handed to a proxy.
                if (!CrashGuard.isCrashing(ProxyInvocationHandler::class.java)) {
                    try {
                        val proxyClass = holder.proxyClass
                        // The proxy implements only proxyClass, and its calls are routed to an
                        // ArgsInvocationHandler built from the holder, onResponse and 1; the proxy
                        // is the last argument to invokeMethod.
                        val newProxy = Proxy.newProxyInstance(proxyClass.classLoader, arrayOf(proxyClass), ArgsInvocationHandler(holder, onResponse, 1))
                        val built = holder.converter.convert(args, skus)
                        var target: Any? = null
                        // Instance-level guard: if the holder is flagged or reading its target
                        // throws, target stays null and invokeMethod still runs with a null
                        // target.
                        if (!CrashGuard.isCrashing(holder)) {
                            try {
                                target = holder.target
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(e, holder)
                            }
                        }
                        Reflection.invokeMethod(holder.targetClass, holder.method, target, built, newProxy)
                    } catch (e: Throwable) {
                        // Any Throwable from building the proxy, converting the arguments or the
                        // reflective call is reported against the ProxyInvocationHandler class
                        // rather than rethrown.
                        CrashGuard.handleThrowable(e, ProxyInvocationHandler::class.java)
                    }
                }
            }
            8 -> {
                val holder = first as ProxyHolder
                val onResponse = second as Runnable
                val args = third as ProxyArgs
                val skus = fourth as java.util.ArrayList<*>
                if (!CrashGuard.isCrashing(ProxyHolder::class.java)) {
                    try {
                        val proxyClass = holder.proxyClass
                        // Unlike kind 7, onResponse is wrapped in a one-element array and 2 is
                        // passed to ArgsInvocationHandler.
                        val newProxy = Proxy.newProxyInstance(proxyClass.classLoader, arrayOf(proxyClass), ArgsInvocationHandler(holder, arrayOf<Any>(onResponse), 2))
                        val built = holder.buildArgs(args, skus)
                        // Kind 8 skips the reflective call when buildArgs returns null, whereas
                        // kind 7 always makes it.
                        if (built != null) {
                            var target: Any? = null
                            if (!CrashGuard.isCrashing(holder)) {
                                try {
                                    target = holder.target
                                } catch (e: Throwable) {
                                    CrashGuard.handleThrowable(e, holder)
                                }
                            }
                            Reflection.invokeMethod(holder.targetClass, holder.method, target, built, newProxy)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, ProxyHolder::class.java)
                    }
                }
            }
            9 -> {
                val plugin = first as FlutterFirebaseCorePlugin
                val name = second as String
                val options = third as GeneratedAndroidFirebaseCore.PigeonFirebaseOptions
                val source = fourth as TaskCompletionSource<*>
                FlutterFirebaseCorePlugin.k(plugin, options, name, source)
            }
            // Kinds 10 to 17 forward the four slots unchanged to static methods of the two WebView
            // client classes: the client instance, the WebView, then the event data (two messages,
            // an SSL handler and error, or a request with its response or error).
            10 -> {
                WebViewClientCompatImpl.t(
                    first as WebViewClientCompatImpl,
                    second as WebView,
                    third as Message,
                    fourth as Message
                )
            }
            11 -> {
                WebViewClientCompatImpl.h(
                    first as WebViewClientCompatImpl,
                    second as WebView,
                    third as SslErrorHandler,
                    fourth as SslError
                )
            }
            12 -> {
                WebViewClientCompatImpl.u(
                    first as WebViewClientCompatImpl,
                    second as WebView,
                    third as WebResourceRequest,
                    fourth as ResourceRequest
                )
            }
            13 -> {
                WebViewClientCompatImpl.r(
                    first as WebViewClientCompatImpl,
                    second as WebView,
                    third as WebResourceRequest,
                    fourth as WebResourceResponse
                )
            }
            14 -> {
                WebViewClientImpl.c(
                    first as WebViewClientImpl,
                    second as WebView,
                    third as Message,
                    fourth as Message
                )
            }
            15 -> {
                WebViewClientImpl.n(
                    first as WebViewClientImpl,
                    second as WebView,
                    third as SslErrorHandler,
                    fourth as SslError
                )
            }
            16 -> {
                WebViewClientImpl.r(
                    first as WebViewClientImpl,
                    second as WebView,
                    third as WebResourceRequest,
                    fourth as WebResourceError
                )
            }
            17 -> {
                WebViewClientImpl.l(
                    first as WebViewClientImpl,
                    second as WebView,
                    third as WebResourceRequest,
                    fourth as WebResourceResponse
                )
            }
            // Kind 18 classifies a button's text with the view JSON and reports the label for
            // target, guarded first at class level by CrashGuard.
            18 -> {
                val view = first as JSONObject
                val buttonText = second as String
                val matcher = fourth as ButtonTextMatcher
                val target = third as String
                if (!CrashGuard.isCrashing(ButtonTextMatcher::class.java)) {
                    try {
                        try {
                            // The country name comes from the app context and is lowercased with
                            // the default locale before it is used for both the features and the
                            // context text.
                            val country = LocaleUtils.nameOf(AppContext.get()).lowercase(java.util.Locale.getDefault())
                            val features = TextClassifier.features(country, view)
                            val text = TextClassifier.contextText(buttonText, matcher.locale, country)
                            // If features is null, nothing is classified and the callback is not
                            // invoked, and the same holds when classify returns null.
                            if (features != null) {
                                // One feature row and one text are passed, so only the first entry
                                // of the result is read.
                                val probs = Classifier.classify(2, arrayOf(features), arrayOf(text))
                                if (probs != null) {
                                    val result = probs[0]
                                    ClassificationCallback.onClassified(target, result)
                                    // A result of "other" is still reported to the callback but is
                                    // not recorded as a match.
                                    if (result != "other") {
                                        TextClassifier.recordMatch(result, buttonText, features)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, ButtonTextMatcher::class.java)
                    }
                }
            }
            // Each observer gets result.value in list order before the same list goes to
            // WorkScheduler.enqueue, so an observer that throws ends the loop and enqueue is never
            // called.
            19 -> {
                val observers = first as MutableList<WorkObserver>
                val result = second as WorkResult
                for (observer in observers) {
                    observer.onWorkResult(result.value)
                }
                WorkScheduler.enqueue(third as DatabaseHolder, fourth as WorkDatabase, observers)
            }
            // Kinds 20 and 21 forward two strings and the uncast fourth slot, which may be null,
            // to static methods of the result and sink classes.
            20 -> {
                AnyThreadResult.b(
                    first as AnyThreadResult,
                    second as String,
                    third as String,
                    fourth
                )
            }
            21 -> {
                AnyThreadSink.a(
                    first as AnyThreadSink,
                    second as String,
                    third as String,
                    fourth
                )
            }
            // Kinds 22, 23 and the else branch all take the callback from a CaptureHolder and cast
            // it to CaptureCallback, which throws if the holder stores another type.
            22 -> {
                val callback = (first as CaptureHolder).callback as CaptureCallback
                callback.onCaptureCompleted(
                    second as CameraCaptureSession,
                    third as CaptureRequest,
                    fourth as TotalCaptureResult
                )
            }
            23 -> {
                val callback = (first as CaptureHolder).callback as CaptureCallback
                callback.onCaptureProgressed(
                    second as CameraCaptureSession,
                    third as CaptureRequest,
                    fourth as CaptureResult
                )
            }
            else -> {
                // Every kind not matched above, including negatives and values over 23, is treated
                // as a capture failure.
                val callback = (first as CaptureHolder).callback as CaptureCallback
                callback.onCaptureFailed(
                    second as CameraCaptureSession,
                    third as CaptureRequest,
                    fourth as CaptureFailure
                )
            }
        }
    }
}

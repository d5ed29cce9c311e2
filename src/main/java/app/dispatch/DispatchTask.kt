/*
 * Packs a deferred call into a Runnable: the primary constructor stores a receiver, two arguments
 * and an opcode, and run() switches on the opcode to cast the stored values to the types that
 * action needs and then perform it. Opcodes 0 through 28 each select one action, and any other
 * value falls through to the last web view client call. The casts are unchecked until run()
 * executes, so a receiver or argument of the wrong type only fails with ClassCastException at that
 * point. The task keeps no state of its own: every action reads or changes state held by its
 * receiver or arguments. The caller picks the thread, and only opcode 11 checks it.
 */
package app.dispatch

import adapters.FutureAdapter
import android.os.Build
import android.support.v4.media.session.p_2
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.concurrent.futures.n_2
import androidx.fragment.app.E0_2
import androidx.lifecycle.G_2
import androidx.lifecycle.LiveData
import audio.AudioSource
import audio.AudioStreamWrapper
import audio.RoutingCallback
import callbacks.SessionFutureCallback
import camera.LiveObserver
import camera.SurfaceListener
import camera.SurfaceProviderHolder
import camera.SurfaceUpdateHolder
import camera.Timebase
import capture.CaptureStatus
import checks.Checks
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import compat.AudioRecordCompat
import concurrent.PendingResult
import crashguard.CrashGuard
import emoji.EmojiProcessor
import emoji.LoadCallback
import emoji.MetadataLoader
import encoder.CameraFailure
import encoder.CameraFailureHandler
import encoder.CodecInput
import encoder.CodecInputSurface
import encoder.EncoderRunnable
import encoder.ListenerRegistry
import encoder.NotifyTask
import encoder.VideoCodecController
import executors.SequentialExecutor
import futures.FailedFuture
import futures.FutureUtils
import helpers.AudioSourceCallback
import helpers.FontProviderLookup
import helpers.ObserverRegistry
import helpers.SessionCallback
import ids.IdHolder
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger
import messaging.MessageDispatcher
import messaging.MethodCallback
import names.StateNames
import proxies.ArgsInvocationHandler
import purchases.ProxyArgs
import purchases.PurchaseClientWrapper
import purchases.PurchaseClientWrapperV2
import purchases.PurchaseListenerHandler
import purchases.Reflection
import quirks.DeviceQuirks
import recorder.AudioCallback
import recorder.EncoderSettings
import recorder.Recorder
import recorder.RecorderSurfaceHandler
import recorder.SurfaceCallbackTask
import recorder.SurfaceUpdate
import recording.RecordingStatus
import recording.StateListener
import recording.VideoEncoderSession
import replies.Reply
import session.SessionEntry
import session.SessionSource
import session.SessionState
import startup.InitCallback
import support.FontLoader
import surface.SurfaceRequest
import tasks.ConfigureTask
import text.StringFormatter
import threads.Threads

/**
 * One-shot task whose [opcode] selects the deferred action to perform on [receiver]
 * with the two arguments [arg1] and [arg2].
 */
@Suppress("UNCHECKED_CAST")
class DispatchTask(
    @JvmField val receiver: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val opcode: Int,
) : Runnable {

    // Reports a failure to the handler (opcode 17); the int argument is not used.
    constructor(handler: CameraFailureHandler?, ignored: Int, message: String?, error: Throwable?)
        : this(handler, message, error, 17)

    /**
     * Each branch reads the three fields again on every call, so running the same task twice
     * repeats its action against whatever state the receiver holds at that moment.
     */
    override fun run() {
        when (opcode) {
            0 -> removeRequest()
            1 -> updateSessionKey()
            2 -> dispatchError()
            3 -> replaceObserver()
            4 -> dispatchMessage()
            5 -> runByRecordingStatus()
            // Both arguments go to the registry unchanged, and either may be null because the
            // casts are nullable.
            6 -> (receiver as ObserverRegistry).notifyObserver(arg1 as StateListener?, arg2 as Map.Entry<*, *>?)
            7 -> runByCaptureStatus()
            8 -> loadEmojiAsync()
            9 -> updateSurfaceRequest()
            10 -> configureEncoderSession()
            11 -> cancelSurfaceUpdate()
            12 -> setAudioSourceCallback()
            13 -> setAudioStreamCallback()
            14 -> endViewTransition()
            15 -> requestEnterTransitionCallback()
            // The receiver, the throwable and the string map go to the static helper in stored
            // order, so a task for opcode 16 must be built with the error in arg1 and the map in
            // arg2.
            16 -> CrashlyticsCore.i(
                receiver as CrashlyticsCore?,
                arg1 as Throwable?,
                arg2 as Map<String, String>?,
            )
            // The secondary constructor builds this case: it drops its int argument and stores the
            // message and error as arg1 and arg2, which are wrapped here into one CameraFailure.
            17 -> {
                (receiver as CameraFailureHandler).onFailure(
                    CameraFailure(arg1 as String?, arg2 as Throwable?)
                )
            }
            18 -> handleCodecStopped()
            19 -> addSurfaceListener()
            20 -> postEncoderCallback()
            21 -> queryPurchases()
            22 -> queryPurchasesWithParams()
            // In opcodes 23 to 25 the receiver is always passed first. Opcode 24 takes the
            // completion source before the app, while 23 takes the app first, so a caller must
            // order arg1 and arg2 to match the opcode.
            23 -> FlutterFirebaseCorePlugin.m(
                receiver as FlutterFirebaseCorePlugin?,
                arg1 as FirebaseApp?,
                arg2 as TaskCompletionSource<Void>?,
            )
            24 -> FlutterFirebaseCrashlyticsPlugin.e(
                receiver as FlutterFirebaseCrashlyticsPlugin?,
                arg1 as TaskCompletionSource<Map<String, Any>>?,
                arg2 as FirebaseApp?,
            )
            25 -> FlutterFirebaseMessagingPlugin.p(
                receiver as FlutterFirebaseMessagingPlugin?,
                arg1 as Map<String, Any>?,
                arg2 as TaskCompletionSource<Void>?,
            )
            // Opcodes 26 to 28 and the else branch all pass the web view second. They differ in
            // the receiver type and in whether the third value is a client certificate request or
            // a resource request.
            26 -> WebViewClientProxyApi.WebViewClientCompatImpl.p(
                receiver as WebViewClientProxyApi.WebViewClientCompatImpl?,
                arg1 as WebView?,
                arg2 as ClientCertRequest?,
            )
            27 -> WebViewClientProxyApi.WebViewClientCompatImpl.A(
                receiver as WebViewClientProxyApi.WebViewClientCompatImpl?,
                arg1 as WebView?,
                arg2 as WebResourceRequest?,
            )
            28 -> WebViewClientProxyApi.WebViewClientImpl.s(
                receiver as WebViewClientProxyApi.WebViewClientImpl?,
                arg1 as WebView?,
                arg2 as WebResourceRequest?,
            )
            else -> WebViewClientProxyApi.WebViewClientImpl.j(
                receiver as WebViewClientProxyApi.WebViewClientImpl?,
                arg1 as WebView?,
                arg2 as ClientCertRequest?,
            )
        }
    }

    /**
     * receiver = RequestMonitor, arg1 = RequestListener (log only), arg2 = the finished request future.
     */
    private fun removeRequest() {
        // The listener is used only in the log text. Removal relies on the list's equality check,
        // so a future that is not in the list leaves the list unchanged.
        val monitor = receiver as RequestMonitor
        Log.d("RequestMonitor", "RequestListener " + (arg1 as RequestListener?) + " done " + monitor)
        (monitor.requests as MutableList<Any?>).remove(arg2 as n_2<*>?)
    }

    /**
     * receiver = SessionEntry, arg1 = the new id, arg2 = the source whose key is recorded
     * before the controller is refreshed.
     */
    private fun updateSessionKey() {
        // The new id is stored on the state before anything else, even when the source has no key.
        val holder = (receiver as SessionEntry).holder
        val id = arg1 as String?
        val state = holder.state as SessionState
        state.id = id
        val source = arg2 as SessionSource
        val key = source.getKey()
        val controller = state.controller
        // A key is written into the table at the source's index, replacing any earlier key at that
        // index, and the change flag is raised. A null key skips both steps, but refresh() still
        // runs.
        if (key != null) {
            val registry = controller.registry
            val index = source.getIndex()
            val keyTable = registry.keyTable
            keyTable.entries.put(index, key)
            controller.keysChanged = true
        }
        controller.refresh()
    }

    /**
     * receiver = Result, arg1 = error code String, arg2 = message String.
     */
    private fun dispatchError() {
        // The code is cast as non-null, so a null code fails here before the result is even
        // checked. The message may be null.
        val code = arg1 as String
        val result = receiver as MethodChannel.Result?
        val message = arg2 as String?
        if (result != null) {
            // No error details are sent, only the code and the message.
            result.error(code, message, /* details= */ null)
        } else {
            // With no result, the failure is only logged and the caller gets no response.
            Log.w(
                "ffmpeg-kit-flutter",
                "ResultHandler can not send failure response $code:$message on a null method call result.",
            )
        }
    }

    /**
     * Moves the forever-observation of the held LiveData from the observer in arg1 (if any)
     * to the one in arg2.
     */
    private fun replaceObserver() {
        // The receiver's held value is read through G_2 as LiveData. The old observer is removed
        // first, so the LiveData never keeps both observers at once.
        val liveData: LiveData<*> = (receiver as p_2).b as G_2<*>
        val previous = arg1 as LiveObserver?
        if (previous != null) {
            liveData.removeObserver(previous)
        }
        // The new observer is cast as non-null, so a null arg2 fails here after the old observer
        // has already been removed.
        liveData.observeForever(arg2 as LiveObserver)
    }

    /**
     * receiver = IdHolder, arg1 = MessageDispatcher, arg2 = the reply.
     */
    private fun dispatchMessage() {
        // The dispatcher gets the holder's id and callback together with the reply, so the holder
        // must already carry both when the task runs.
        val holder = receiver as IdHolder
        val id = holder.id
        val reply = arg2 as Reply?
        (arg1 as MessageDispatcher).dispatch(id, holder.callback as MethodCallback?, reply)
    }

    /** Runs arg1 once recording has started, arg2 otherwise. */
    private fun runByRecordingStatus() {
        // Only the chosen Runnable is cast and run. The other one may be null without failing.
        if ((receiver as RecordingStatus).started) {
            (arg1 as Runnable).run()
        } else {
            (arg2 as Runnable).run()
        }
    }

    /** Runs arg1 once capture has started, arg2 otherwise. */
    private fun runByCaptureStatus() {
        // Only the chosen Runnable is cast and run. The other one may be null without failing.
        if ((receiver as CaptureStatus).started) {
            (arg1 as Runnable).run()
        } else {
            (arg2 as Runnable).run()
        }
    }

    /**
     * receiver = FontLoader, arg1 = the initialization callback,
     * arg2 = the executor used for loading (shut down on failure).
     */
    private fun loadEmojiAsync() {
        // The loader's context is used to find a font provider. The provider's loader serves as
        // both the processor that receives the executor and the metadata loader that starts the
        // load.
        val loader = receiver as FontLoader
        val callback = arg1 as InitCallback
        val executor = arg2 as ThreadPoolExecutor
        try {
            // A missing provider is turned into an exception, so it follows the same failure path
            // as any other error below.
            val provider = FontProviderLookup.find(loader.context)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            val processor = provider.loader as EmojiProcessor

            // The executor must be set before the load is started.
            synchronized(processor.lock) { processor.executor = executor }
            (provider.loader as MetadataLoader).load(LoadCallback(callback, executor))
        } catch (t: Throwable) {
            // Any throwable raised while finding the provider, casting the loader or starting the
            // load is reported to the callback first. After that the executor is shut down, so no
            // further loading work is accepted.
            callback.onFailed(t)
            executor.shutdown()
        }
    }

    /**
     * Drops the previous unserviced surface request and hands the new request and timebase
     * to the recorder.
     */
    private fun updateSurfaceRequest() {
        // The previous request is told that no surface will come only if it is still unserviced. A
        // request that was already serviced is replaced without being touched.
        val recorder = receiver as Recorder
        val latest = recorder.latestSurfaceRequest
        if (latest != null && !latest.isServiced()) {
            recorder.latestSurfaceRequest.willNotProvideSurface()
        }
        // The new request and timebase are stored before the recorder is notified, and the fields
        // are read back for the call. The call also receives a fixed true.
        recorder.latestSurfaceRequest = arg1 as SurfaceRequest?
        recorder.latestTimebase = arg2 as Timebase?
        recorder.onSurfaceRequested(recorder.latestSurfaceRequest, recorder.latestTimebase, true)
    }

    /**
     * Creates and configures a new VideoEncoderSession for the surface request in arg1, unless
     * the request is already serviced or the current session already holds it.
     */
    private fun configureEncoderSession() {
        // The request is cast as non-null, so a null arg1 fails before any check runs.
        val handler = receiver as RecorderSurfaceHandler
        val request = arg1 as SurfaceRequest
        val serviced = request.isServiced()
        val recorder = handler.recorder
        if (!serviced) {
            val currentSession = recorder.encoderSession
            // In states 1 and 3 a session that already holds this request is kept.
            val alreadyConfigured = when (StringFormatter.ordinal(currentSession.state)) {
                0, 2, 4 -> false
                1, 3 -> currentSession.surfaceRequest === request
                else -> throw IllegalStateException(
                    "State " + StateNames.sessionStateName(currentSession.state) + " is not handled"
                )
            }
            if (!alreadyConfigured) {
                val encoderFactory = recorder.encoderFactory
                val executor = recorder.executor
                val sequentialExecutor = recorder.sequentialExecutor
                val newSession = VideoEncoderSession(encoderFactory, sequentialExecutor, executor)
                val settings = Recorder.resolveSettings(recorder.mediaSpec) as EncoderSettings
                val encoderConfig = recorder.encoderConfig
                val configureFuture: PendingResult<*>
                // A newly built session is expected at ordinal 0. If it is not, the configure
                // future is an already failed future carrying IllegalStateException, yet the
                // session is still installed below.
                if (StringFormatter.ordinal(newSession.state) != 0) {
                    val message = "configure() shouldn't be called in " +
                        StateNames.sessionStateName(newSession.state)
                    configureFuture = FailedFuture(IllegalStateException(message), 1)
                } else {
                    // The state, the request and the two lifecycle futures are set before
                    // configuration starts, so the configure task sees a fully set-up session.
                    newSession.state = 2
                    newSession.surfaceRequest = request
                    Logger.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newSession)
                    newSession.readyFuture = FutureAdapter.getFuture(SurfaceCallbackTask(newSession, 0))
                    newSession.releasedFuture = FutureAdapter.getFuture(SurfaceCallbackTask(newSession, 1))
                    val timebase = arg2 as Timebase?
                    val future = FutureAdapter.getFuture(
                        ConfigureTask(newSession, request, timebase, encoderConfig, settings)
                    )
                    // The session's own callback runs on the session's sequential executor, apart
                    // from the recorder callback added below.
                    FutureUtils.addCallback(
                        future,
                        SessionFutureCallback(newSession, 26),
                        newSession.sequentialExecutor,
                    )
                    configureFuture = FutureUtils.nonCancellationPropagating(future)
                }
                // The new session becomes the recorder's current one before its result callback is
                // attached, so that callback sees it as current.
                recorder.encoderSession = newSession
                FutureUtils.addCallback(configureFuture, SessionCallback(handler, newSession, 7, false), sequentialExecutor)
                // Returning here skips the warning, which is meant only for requests that were
                // ignored.
                return
            }
        }
        // The warning is reached when the request is already serviced or the current session
        // already holds it.
        Logger.warn(
            "Recorder",
            "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced() +
                " VideoEncoderSession: " + recorder.encoderSession +
                " has been configured with a persistent in-progress recording.",
        )
    }

    /**
     * receiver = the cancellation flag, arg1 = the holder of pending and active updates,
     * arg2 = the update to remove.
     */
    private fun cancelSurfaceUpdate() {
        // A call off the main thread throws here, before the flag is set or any list changes.
        Checks.checkState(Threads.isMainThread(), "Surface update cancellation should only occur on main thread.")
        (receiver as AtomicBoolean).set(true)
        val update = arg2 as SurfaceUpdate?
        val holder: SurfaceUpdateHolder = arg1 as SurfaceProviderHolder
        (holder.provider.pendingUpdates as ArrayList<Any?>).remove(update)
        // The update is removed from both the pending list and the active collection, so it is no
        // longer tracked in either one.
        holder.activeUpdates.remove(update)
    }

    /**
     * Installs the callback (arg2) and its executor (arg1); only allowed before the audio source
     * is started.
     */
    private fun setAudioSourceCallback() {
        val source = receiver as AudioSource
        val stateIndex = StringFormatter.ordinal(source.state)
        // State ordinal 0 means not started, and only then are the executor and callback stored.
        // Ordinals 1 and 2 throw AssertionError. Any other ordinal returns silently and leaves the
        // callback as it was.
        if (stateIndex != 0) {
            if (stateIndex == 1 || stateIndex == 2) {
                throw AssertionError(
                    "The audio recording callback must be registered before the audio source is started."
                )
            }
        } else {
            source.callbackExecutor = arg1 as SequentialExecutor?
            source.callback = arg2 as AudioSourceCallback?
        }
    }

    /**
     * Sets the stream's callback (arg1) and executor (arg2); on API 29+ the recording callback
     * is registered again with that executor, unless the callback is null.
     */
    private fun setAudioStreamCallback() {
        // The started check and the released check both run before any field changes, so a
        // rejected call leaves the old callback in place.
        val stream = (receiver as AudioStreamWrapper).stream
        val callback = arg1 as AudioCallback?
        val executor = arg2 as SequentialExecutor?
        Checks.checkState(!stream.started.get(), "AudioStream can not be started when setCallback.")
        stream.checkNotReleased()
        stream.callback = callback
        stream.callbackExecutor = executor
        // Below API 29 only the two fields are set, and no recording callback is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val routingCallback = stream.routingCallback
            if (routingCallback != null) {
                // The old registration is removed first, so the reused RoutingCallback is never
                // registered twice with the same AudioRecord.
                AudioRecordCompat.unregisterAudioRecordingCallback(stream.audioRecord, routingCallback)
            }
            // A null callback leaves the recording callback unregistered.
            if (callback == null) {
                // The callback and executor fields are still set to null first, so a null callback
                // clears both the fields and the registration.
                return
            }
            if (stream.routingCallback == null) {
                // The routing callback is created once, on first need, and the same instance is
                // reused on every later registration.
                stream.routingCallback = RoutingCallback(stream)
            }
            AudioRecordCompat.registerAudioRecordingCallback(stream.audioRecord, executor, stream.routingCallback)
        }
    }

    /** receiver = the container, arg1 = the view whose transition ends, arg2 = the owning effect. */
    private fun endViewTransition() {
        val container = receiver as ViewGroup
        val effect = arg2 as androidx.fragment.app.e_2
        // The view's transition is ended on the container first. Only then is the effect passed to
        // the chained call on its c.a.
        container.endViewTransition(arg1 as View?)
        effect.c.a.c(effect)
    }

    /**
     * Reads the enter transition callback of the outgoing (arg1) or incoming (receiver)
     * fragment, depending on the controller in arg2.
     */
    private fun requestEnterTransitionCallback() {
        val controller = arg2 as androidx.fragment.app.n_2
        val inFragment = (receiver as E0_2).c
        val outFragment = (arg1 as E0_2).c
        // When the controller's o flag is set, the callback comes from the fragment in arg1;
        // otherwise it comes from the fragment in receiver.
        if (controller.o) {
            outFragment.getEnterTransitionCallback()
        } else {
            inFragment.getEnterTransitionCallback()
        }
    }

    /**
     * Runs after the codec was stopped: arg1 = the returned buffers, arg2 = runs before the
     * pending state is resolved.
     */
    private fun handleCodecStopped() {
        val controller = receiver as VideoCodecController
        val buffers = arg1 as ArrayList<*>?
        val onStopped = arg2 as Runnable
        // In state 8 the codec is neither flushed nor stopped, but onStopped still runs and the
        // state handling below still applies.
        if (controller.state != 8) {
            // The buffer list is only checked for the log, and it must be non-null whenever the
            // state is not 8.
            if (!buffers!!.isEmpty()) {
                Logger.debug(controller.tag, "encoded data and input buffers are returned")
            }
            // The codec is flushed only when its input is a surface, flushing is not skipped, and
            // the crash quirk is absent; otherwise it is stopped. Example: a surface input on a
            // device listed with the quirk is stopped, not flushed.
            if (controller.input is CodecInputSurface && !controller.skipFlush &&
                DeviceQuirks.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) == null
            ) {
                controller.codec.flush()
                controller.flushed = true
            } else {
                controller.codec.stop()
            }
        }
        // onStopped runs before the state is read, so any state change it makes decides what
        // happens next.
        onStopped.run()
        val state = controller.state
        // Example: if the state is 6, the codec is reset unless it was flushed, moved to state 1,
        // started and then paused. State 5 ends started. State 7 releases the codec instead of
        // resetting it.
        if (state == 7) {
            controller.releaseInternal()
        } else {
            if (!controller.flushed) {
                controller.reset()
            }
            controller.setState(1)
            if (state == 5 || state == 6) {
                controller.start()
                if (state == 6) {
                    controller.pause()
                }
            }
        }
    }

    /** Registers the listener (arg1) with its executor (arg2) and notifies it of the current state. */
    private fun addSurfaceListener() {
        val registry = receiver as ListenerRegistry
        val listeners = registry.listeners
        val listener = arg1 as SurfaceListener
        val executor = arg2 as Executor
        // The listener is registered before the current state is read and posted. The notification
        // goes through the listener's own executor, not the calling thread.
        listeners.put(listener, executor)
        val surfaceState = registry.state
        executor.execute(NotifyTask(5, listener, surfaceState))
    }

    /** Posts the callback (arg2) to the executor (arg1) unless the codec is in state 8. */
    private fun postEncoderCallback() {
        val executor = arg1 as Executor
        val callback = arg2 as CameraFailureHandler?
        val controller = (receiver as CodecInput).controller
        // In state 8 nothing is posted. Otherwise the callback must be non-null, and an executor
        // that rejects the task only causes an error log, not an exception.
        if (controller.state != 8) {
            try {
                executor.execute(EncoderRunnable(callback!!, 1))
            } catch (e: RejectedExecutionException) {
                Logger.error(controller.tag, "Unable to post to the supplied executor.", e)
            }
        }
    }

    /**
     * Invokes the query method on the wrapped client through reflection, with a proxy of the
     * listener interface; failures go to the crash shield.
     */
    private fun queryPurchases() {
        val wrapper = receiver as PurchaseClientWrapper
        val query = arg1 as ProxyArgs
        val onComplete = arg2 as Runnable?
        if (!CrashGuard.isCrashing(PurchaseClientWrapper::class.java)) {
            try {
                val listenerClass = wrapper.listenerClass
                val listener = Proxy.newProxyInstance(
                    listenerClass.classLoader,
                    arrayOf(listenerClass),
                    PurchaseListenerHandler(wrapper, query, onComplete),
                )
                val clientClass = wrapper.clientClass
                val queryMethod = wrapper.queryMethod
                var client: Any? = null
                // If the wrapper is shielded or fetching the client throws, client stays null and
                // the query method is still invoked with a null target.
                if (!CrashGuard.isCrashing(wrapper)) {
                    try {
                        client = wrapper.client
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, wrapper)
                    }
                }
                // The query type and the proxy listener are the two arguments passed to the
                // reflected method. The handler built with the query and onComplete answers calls
                // on the listener.
                Reflection.invokeMethod(clientClass, queryMethod, client, query.type, listener)
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(e, PurchaseClientWrapper::class.java)
            }
        }
    }

    /**
     * Like [queryPurchases], but passes a parameters object built through reflection
     * from the query type.
     */
    private fun queryPurchasesWithParams() {
        val wrapper = receiver as PurchaseClientWrapperV2
        val query = arg1 as ProxyArgs
        val onComplete = arg2 as Runnable?
        if (!CrashGuard.isCrashing(PurchaseClientWrapperV2::class.java)) {
            try {
                val listenerClass = wrapper.listenerClass
                val classLoader = listenerClass.classLoader
                val interfaces = arrayOf(listenerClass)
                val handlerArgs = arrayOf<Any?>(query, onComplete)
                // The invocation handler gets the query and onComplete as a two-element array,
                // together with the fixed value 2.
                val listener = Proxy.newProxyInstance(classLoader, interfaces, ArgsInvocationHandler(wrapper, handlerArgs, 2))
                val clientClass = wrapper.clientClass
                val queryMethod = wrapper.queryMethod
                val client: Any? = if (!CrashGuard.isCrashing(wrapper)) {
                    try {
                        wrapper.client
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, wrapper)
                        null
                    }
                } else {
                    null
                }
                val builderClass = wrapper.builderClass
                var params: Any? = null
                if (!CrashGuard.isCrashing(wrapper)) {
                    try {
                        // The parameters are built in three reflected steps: a static newBuilder
                        // call, setting the query type, and build. Each step uses the result of
                        // the one before.
                        val builder = Reflection.invokeMethod(wrapper.paramsClass, wrapper.newBuilderMethod, null)
                        val typedBuilder = Reflection.invokeMethod(builderClass, wrapper.setTypeMethod, builder, query.type)
                        params = Reflection.invokeMethod(builderClass, wrapper.buildMethod, typedBuilder)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, wrapper)
                    }
                }
                Reflection.invokeMethod(clientClass, queryMethod, client, params, listener)
            } catch (e: Throwable) {
                // Errors from building the proxy or from the final invocation are reported against
                // the whole wrapper class, unlike the per-wrapper reports above.
                CrashGuard.handleThrowable(e, PurchaseClientWrapperV2::class.java)
            }
        }
    }
}

package app.bridge

import android.hardware.camera2.*
import android.os.Message
import android.webkit.*
import app.dispatch.CaptureHolder
import appcontext.AppContext
import channels.*
import crashguard.CrashGuard
import io.flutter.plugin.common.*
import io.flutter.plugins.firebase.core.*
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi.*
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import live.videosdk.webrtc.utils.*
import matching.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.mockito.Mockito.*
import org.robolectric.*
import reflection.*
import transport.*

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    // Collects what callbacks deliver, in call order. Tests compare it as a whole list.
    private val received = mutableListOf<Any?>()

    // The kind comes after the four targets. The tests for kinds 2, 9 and 18 use the constructor
    // without a kind.
    private fun dispatch(kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) =
        TaskDispatcher(first, second, third, fourth, kind).run()

    private fun querySkus(kind: Int, vararg skus: Any) {
        val client = com.android.billingclient.api.BillingClient()
        // Kind 7 reaches the client through a ProxyInvocationHandler and kind 8 through a
        // ProxyHolder.
        val holder = if (kind == 7) ProxyInvocationHandler(client) else ProxyHolder(client)
        // The Runnable records the kind only when the query completes.
        dispatch(kind, holder, Runnable { received += kind }, purchases.ProxyArgs("inapp"), arrayListOf(*skus))
    }

    @Before
    fun reset() {
        // CrashGuard state is static. A crash left from one test would make later kind 7 and 8
        // queries skip their work.
        AppContext.context = RuntimeEnvironment.getApplication()
        CrashGuard.crashing.clear()
    }

    @Test
    fun kinds0And20And21ReportErrors() {
        val result = mock<MethodChannel.Result>()
        val sink = mock<EventChannel.EventSink>()
        // Kinds 0 and 20 both end in result.error, hence times(2) below.
        dispatch(0, ErrorReporter(result), "code", "msg", 1)
        dispatch(20, AnyThreadResult(result), "code", "msg", 1)
        dispatch(21, AnyThreadSink(sink), "code", "msg", 1)
        verify(result, times(2)).error("code", "msg", 1)
        verify(sink).error("code", "msg", 1)
    }

    @Test
    fun kind1HandlesOnExecutor() {
        val response = ChannelResponse()
        val executor = Executors.newSingleThreadExecutor { Thread(it, "channel") }
        // The reply names the current thread, which shows that kind 1 runs the handler on the
        // executor.
        dispatch(1, ChannelHandler { "$it on ${Thread.currentThread().name}" }, response, executor, ChannelRequest(1))
        // Shutdown lets the queued handler finish, and awaiting it makes the reply readable.
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)
        assertEquals("1 on channel", response.reply)
    }

    @Test
    fun kind2GivesSinkToCallback() {
        val callback = messaging.MethodCallback()
        val sink = errors.ErrorSink()
        TaskDispatcher(ids.IdHolder(7, callback), messaging.MessageDispatcher(), callback, sink).run()
        assertEquals(mapOf(7L to sink), callback.replies)
    }

    @Test
    fun kind3SendsEventOrReportsError() {
        val logger = logging.EventLogger()
        logger.backendRegistry["ok"] = backends.BackendFactory()
        logger.backendRegistry["bad"] = object : backends.BackendFactory() {
            override fun create(payload: TransportPayload) = throw IllegalStateException("no backend")
        }
        val payload = TransportPayload()
        // "none" has no registered backend and "bad" throws on create. Both report through the
        // callback instead of delivering.
        for (backend in listOf("ok", "none", "bad")) {
            dispatch(3, logger, TransportEvent(backend), callbacks.ResultCallback { received += it?.message }, payload)
        }
        assertEquals(listOf("ok"), payload.delivered.map { it.backend })
        // The null is the callback's answer for the "ok" backend, which was delivered.
        assertEquals(listOf(null, "Transport backend 'none' is not registered", "no backend"), received)
    }

    @Test
    fun kinds4And5CacheValuesOrFail() {
        val wrapper = caching.CacheWrapper()
        val entry = ConfigEntry()
        val (stored, failed) = List(2) { androidx.concurrent.futures.k_2() }
        dispatch(4, wrapper, entry, mapOf("a" to 1), stored)
        // A null value makes kind 5 fail its future with NullPointerException instead of caching.
        dispatch(5, cachingcompat.CacheWrapperAlt(), entry, mapOf("a" to null), failed)
        assertEquals(mapOf("a" to 1), wrapper.cache.entries[entry])
        assertTrue(stored.settled)
        assertTrue(failed.error is NullPointerException)
    }

    @Test
    fun kind6StoresUserMetadata() {
        val metadata = com.google.firebase.crashlytics.internal.metadata.UserMetadata()
        dispatch(6, metadata, "s", mapOf("k" to "v"), listOf("r"))
        assertEquals(mapOf("s" to mapOf("k" to "v")), metadata.keys)
        assertEquals(mapOf("s" to listOf("r")), metadata.rollouts)
    }

    @Test
    fun kinds7And8QuerySkusUnlessNoneOrCrashed() {
        // Only the first kind 7 and the first kind 8 with a SKU complete. An empty SKU list skips
        // the query, and after the SKU-1 crashes neither kind runs again.
        querySkus(7, "a")
        querySkus(8)
        querySkus(8, "a")
        querySkus(7, 1) // the client's cast of SKU 1 to String throws
        querySkus(8, 1)
        querySkus(7, "a")
        querySkus(8, "a")
        assertEquals(listOf(7, 8), received)
    }

    @Test
    fun kind9StartsFirebaseApp() {
        val options = GeneratedAndroidFirebaseCore.PigeonFirebaseOptions()
        val source = com.google.android.gms.tasks.TaskCompletionSource<Any>()
        TaskDispatcher(FlutterFirebaseCorePlugin(), options, "bridge", source).run()
        assertEquals(mapOf("name" to "bridge", "options" to options), source.result)
    }

    @Test
    fun kinds10To17ForwardWebViewEvents() {
        val api = WebViewClientProxyApi()
        val clients = listOf(WebViewClientCompatImpl(api), WebViewClientImpl(api))
        val view = WebView(AppContext.get())
        val request = mock<WebResourceRequest>()
        val messages = listOf(Message(), Message())
        val ssl = listOf(mock<SslErrorHandler>(), mock<android.net.http.SslError>())
        val http = listOf(request, WebResourceResponse("", "", null))
        val values = listOf(messages, ssl, listOf(request, web.ResourceRequest(1, "")), http,
            messages, ssl, listOf(request, mock<WebResourceError>()), http)
        // Each value pair is (third, fourth). i / 4 sends kinds 10 to 13 to the compat client and
        // kinds 14 to 17 to the platform client.
        values.forEachIndexed { i, (third, fourth) -> dispatch(10 + i, clients[i / 4], view, third, fourth) }
        // Each recorded call ends with the two forwarded values, after three leading entries of
        // which the first is the method name.
        assertEquals(values, api.calls.map { it.drop(3) })
        val names = listOf("onFormResubmission", "onReceivedSslError", "onReceivedRequestError", "onReceivedHttpError")
        // Only the compat client's request-error callback carries the Compat suffix.
        val compatNames = names.map { if (it == "onReceivedRequestError") it + "Compat" else it }
        assertEquals(compatNames + names, api.calls.map { it[0] })
    }

    @Test
    fun kind18ClassifiesButtonText() {
        val child = """{"childviews":[1]}"""
        val views = mapOf("Buy" to child, "Hi" to child, "None" to "{}")
        // A view with child views is classified. "Hi" matches nothing and gets "other", and the
        // empty view gets no label.
        for ((text, json) in views) {
            TaskDispatcher(org.json.JSONObject(json), text, ButtonTextMatcher("en"), text).run()
        }
        assertEquals(listOf("purchase", "other", null), views.keys.map(ClassificationCallback.labels::get))
        assertEquals(listOf("purchase", "Buy", "[1.0, 0.0]"), TextClassifier.matches.last())
    }

    @Test
    fun kind19NotifiesAndEnqueues() {
        val observers = List(2) { workschedulers.WorkObserver(received::add) }
        val holder = workconfig.DatabaseHolder()
        val database = androidx.work.impl.WorkDatabase()
        // Every observer gets the result, and the database keeps the holder mapped to the full
        // observer list.
        dispatch(19, observers, workspec.WorkResult("done"), holder, database)
        assertEquals(listOf("done", "done"), received)
        assertEquals(mapOf(holder to observers), database.enqueued)
    }

    @Test
    fun kinds22To24ReplayCaptureEvents() {
        val callback = mock<CameraCaptureSession.CaptureCallback>()
        val session = mock<CameraCaptureSession>()
        val request = mock<CaptureRequest>()
        val result = mock<TotalCaptureResult>()
        val failure = mock<CaptureFailure>()
        // Kind 22 replays completion, 23 progress and 24 failure, all on the held callback.
        for ((kind, value) in listOf(22 to result, 23 to result, 24 to failure)) {
            dispatch(kind, CaptureHolder(callback), session, request, value)
        }
        verify(callback).onCaptureCompleted(session, request, result)
        verify(callback).onCaptureProgressed(session, request, result)
        verify(callback).onCaptureFailed(session, request, failure)
    }
}

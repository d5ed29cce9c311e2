package app.bridge

import android.hardware.camera2.*
import android.webkit.*
import channels.*
import crashguard.CrashGuard
import io.flutter.plugin.common.*
import io.flutter.plugins.firebase.core.*
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi as Api
import live.videosdk.webrtc.utils.*
import matching.*
import messaging.*
import org.junit.*
import org.junit.Assert.*
import org.mockito.Mockito.*
import org.robolectric.*
import reflection.*
import transport.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    fun go(k: Int, vararg v: Any?) = TaskDispatcher(v[0], v[1], v[2], v[3], k).run()
    val out = mutableListOf<Any?>()
    fun bill(k: Int, s: String? = "s") = com.android.billingclient.api.BillingClient()
        .let { go(k, if (k < 8) ProxyInvocationHandler(it) else ProxyHolder(it), Runnable { out += 1 }, purchases.ProxyArgs("t"), ArrayList(listOfNotNull(s))) }
    @Before fun reset() { CrashGuard.crashing.clear(); appcontext.AppContext.context = RuntimeEnvironment.getApplication() }
    @Test fun errors() {
        val e = mock<MethodChannel.Result>(); val s = mock<EventChannel.EventSink>()
        go(0, ErrorReporter(e), "c", "m", 1); go(20, AnyThreadResult(e), "c", "m", 1); go(21, AnyThreadSink(s), "c", "m", 1)
        verify(e, times(2)).error("c", "m", 1); verify(s).error("c", "m", 1)
    }
    @Test fun channel() {
        val e = java.util.concurrent.Executors.newSingleThreadExecutor(); val a = ChannelResponse()
        go(1, ChannelHandler { it to Thread.currentThread() }, a, e, ChannelRequest(1)); assertEquals(1 to e.submit<Thread> { Thread.currentThread() }.get(), a.reply); e.shutdown()
    }
    @Test fun message() {
        val c = MethodCallback(); val s = errors.ErrorSink(); TaskDispatcher(ids.IdHolder(7, c), MessageDispatcher(), c, s).run(); assertSame(s, c.replies[7L])
    }
    @Test fun event() {
        val l = logging.EventLogger(); val p = TransportPayload(); l.backendRegistry["c"] = backends.BackendFactory()
        for (b in "cn") go(3, l, TransportEvent("$b"), callbacks.ResultCallback { out += it?.message }, p)
        assertEquals("1 [null, Transport backend 'n' is not registered]", "${p.delivered.size} $out")
    }
    @Test fun caches() {
        val c = caching.CacheWrapper(); val e = ConfigEntry(); val (f, g) = List(2) { androidx.concurrent.futures.k_2() }
        go(4, c, e, mapOf("a" to 1), f); go(5, cachingcompat.CacheWrapperAlt(), e, mapOf("a" to null), g)
        assertEquals("{a=1} true null java.lang.NullPointerException", "${c.cache.entries[e]} ${f.settled} ${f.error} ${g.error}")
    }
    @Test fun metadata() {
        val u = com.google.firebase.crashlytics.internal.metadata.UserMetadata(); go(6, u, "s", mapOf("k" to "v"), listOf("r"))
        assertEquals("{k=v} [r]", "${u.keys["s"]} ${u.rollouts["s"]}")
    }
    @Test fun billing() {
        bill(7); bill(8, null); bill(8); CrashGuard.crashing.add(ProxyInvocationHandler::class.java); bill(7); assertEquals(2, out.size)
    }
    @Test fun firebase() {
        val o = GeneratedAndroidFirebaseCore.PigeonFirebaseOptions(); val s = com.google.android.gms.tasks.TaskCompletionSource<Any>()
        TaskDispatcher(FlutterFirebaseCorePlugin(), o, "a", s).run(); assertEquals(mapOf("name" to "a", "options" to o), s.result)
    }
    @Test fun webView() {
        val a = Api(); val g = android.os.Message(); val q = mock<WebResourceRequest>()
        val p = listOf(g, g, mock<SslErrorHandler>(), mock<android.net.http.SslError>(), q, web.ResourceRequest(1, ""), q, WebResourceResponse("", "", null))
            .let { it + it.take(4) + q + mock<WebResourceError>() + it.takeLast(2) }
        for (i in 0..7) go(10 + i, if (i < 4) Api.WebViewClientCompatImpl(a) else Api.WebViewClientImpl(a), WebView(appcontext.AppContext.get()), p[2 * i], p[2 * i + 1])
        assertEquals(p, a.calls.flatMap { it.drop(3) })
    }
    @Test fun classify() {
        for (t in listOf("Buy", "Hi", "X")) TaskDispatcher(org.json.JSONObject(if (t == "X") "{}" else """{"childviews":[1]}"""), t, ButtonTextMatcher("en"), t).run()
        assertEquals("{Buy=purchase, Hi=other} [purchase, Buy, [1.0, 0.0]]", "${ClassificationCallback.labels} ${TextClassifier.matches.last()}")
    }
    @Test fun work() {
        val o = List(2) { workschedulers.WorkObserver(out::add) }; val h = workconfig.DatabaseHolder(); val d = androidx.work.impl.WorkDatabase()
        go(19, o, workspec.WorkResult("v"), h, d); assertEquals("[v, v]", "$out"); assertSame(o, d.enqueued[h])
    }
    @Test fun capture() {
        val c = mock<CameraCaptureSession.CaptureCallback>(); val s = mock<CameraCaptureSession>(); val q = mock<CaptureRequest>()
        val t = mock<TotalCaptureResult>(); val f = mock<CaptureFailure>(); for (k in 22..24) go(k, app.dispatch.CaptureHolder(c), s, q, if (k < 24) t else f)
        verify(c).onCaptureCompleted(s, q, t); verify(c).onCaptureProgressed(s, q, t); verify(c).onCaptureFailed(s, q, f)
    }
}

package app.dispatch

import android.webkit.*
import androidx.fragment.app.*
import com.android.billingclient.api.*
import com.google.android.gms.tasks.TaskCompletionSource as TCS
import crashguard.CrashGuard
import encoder.*
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi as W
import java.util.concurrent.*
import org.junit.*
import org.junit.Assert.*
import org.mockito.Mockito.mock
import org.robolectric.*
import org.robolectric.shadows.*
import purchases.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class DispatchTaskLateOpcodesTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun go(r: Any?, a: Any?, b: Any?, op: Int) = DispatchTask(r, a, b, op).run()
    private fun stop(s: Int, skip: Boolean = false, then: VideoCodecController.() -> Unit = {}) = VideoCodecController().run {
        state = s; skipFlush = skip; CodecInputSurface(this); go(this, arrayListOf<Any>(), Runnable { then() }, 18)
        "${codec.flushes}${codec.stops}$resets$state"
    }

    @After fun clear() = CrashGuard.crashing.clear()

    @Test fun fragmentEffects() {
        val box = android.widget.FrameLayout(app); val v = android.view.View(app); val i = E0_2(Fragment())
        val o = E0_2(Fragment()); val e = e_2(i); box.addView(v); box.startViewTransition(v); box.removeView(v)
        go(box, v, e, 14); assertNull(v.parent); assertEquals(listOf(e), i.completed)
        val c = n_2(); go(i, o, c, 15); c.o = true; go(i, o, c, 15); go(i, o, c, 15)
        assertEquals(listOf(1, 2), listOf(i.c.reads, o.c.reads))
    }

    @Test fun codecStates() {
        assertEquals(listOf("1001", "1002", "0011"), listOf(stop(4), stop(5), stop(8)))
        assertEquals(listOf("0113", "1009"), listOf(stop(6, true), stop(4) { state = 7 }))
    }

    @Test fun notifiesListener() {
        val r = ListenerRegistry(); val l = camera.SurfaceListener(); val ex = app.mainExecutor
        go(r, l, ex, 19); assertSame(ex, r.listeners[l]); assertEquals(0, l.states.size)
        ShadowLooper.idleMainLooper(); assertEquals(listOf(1), l.states)
    }

    @Test fun encoderCallbacks() {
        val h = CameraFailureHandler(); val i = CodecInput(VideoCodecController()); val ex = Executor { it.run() }
        val e = Error(); DispatchTask(h, 0, "m", e).run(); go(i, ex, h, 20)
        go(i, Executor { throw RejectedExecutionException() }, h, 20); i.controller.state = 8; go(i, ex, h, 20)
        assertEquals("[encoder.CameraFailure: m, 1]", "${h.received}"); assertSame(e, (h.received[0] as Exception).cause)
        assertEquals(6, ShadowLog.getLogsForTag("VideoEncoder").single().type)
    }

    @Test fun queriesHistory() {
        val b = BillingClient(); val w = PurchaseClientWrapper(b); var n = 0; val r = Runnable { n++ }
        b.purchases.add("p"); go(w, ProxyArgs("inapp"), r, 21); go(PurchaseClientWrapperV2(b), ProxyArgs("subs"), r, 22)
        assertEquals(mapOf("inapp" to listOf("p")), w.history); assertEquals(2, n)
    }

    @Test fun paramsFailure() {
        val w = PurchaseClientWrapperV2(BillingClient()); w.buildMethod = null; go(w, ProxyArgs("subs"), null, 22)
        assertEquals(setOf(w, w.javaClass), CrashGuard.crashing.toSet())
    }

    @Test fun staticSteps() {
        val core = com.google.firebase.crashlytics.internal.common.CrashlyticsCore(); val t = Error()
        val k = mapOf("k" to "v"); go(core, t, k, 16); assertEquals(mapOf(t to k), core.nonFatals)
        val fb = com.google.firebase.FirebaseApp.initializeApp(null, "x"); val s = TCS<Map<String, Any>>()
        go(io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin(), s, fb, 24)
        val d = TCS<Void>(); go(io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin(), fb, d, 23)
        val m = io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin(); val v = TCS<Void>()
        go(m, mapOf("topic" to "t"), v, 25); assertEquals(true, s.result!!["isCrashlyticsCollectionEnabled"])
        assertTrue(fb.deleted && d.complete && v.complete && m.topics == setOf("t"))
    }

    @Test fun webViewCallbacks() {
        val api = W(); val v = WebView(app); val a = W.WebViewClientCompatImpl(api); val b = W.WebViewClientImpl(api)
        val c = mock(ClientCertRequest::class.java); val r = mock(WebResourceRequest::class.java)
        go(a, v, c, 26); go(a, v, r, 27); go(b, v, r, 28); go(b, v, c, 29)
        assertEquals(listOf(a, v, c, a, v, r, b, v, r, b, v, c), api.calls.flatMap { it.drop(1) })
    }
}

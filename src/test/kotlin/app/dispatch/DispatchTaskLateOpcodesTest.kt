package app.dispatch

import android.view.*
import android.webkit.*
import android.widget.*
import androidx.camera.video.internal.compat.quirk.*
import androidx.fragment.app.*
import com.android.billingclient.api.*
import com.google.android.gms.tasks.*
import com.google.firebase.*
import com.google.firebase.crashlytics.internal.common.*
import crashguard.*
import encoder.*
import io.flutter.plugins.firebase.core.*
import io.flutter.plugins.firebase.crashlytics.*
import io.flutter.plugins.firebase.messaging.*
import io.flutter.plugins.webviewflutter.*
import java.util.concurrent.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.mockito.Mockito.*
import org.robolectric.*
import org.robolectric.shadows.*
import purchases.*
import quirks.*

@RunWith(RobolectricTestRunner::class)
class DispatchTaskLateOpcodesTest {
    private val app = RuntimeEnvironment.getApplication()

    // Takes the receiver and two arguments, with the opcode last.
    private fun opcode(op: Int, receiver: Any?, arg1: Any?, arg2: Any?) = DispatchTask(receiver, arg1, arg2, op).run()

    // Returns [flushes, stops, resets, final state], the four numbers the opcode 18 cases compare.
    private fun stopCodec(state: Int, skipFlush: Boolean = false, onStopped: VideoCodecController.() -> Unit = {}) =
        VideoCodecController().run {
            this.state = state
            this.skipFlush = skipFlush
            // Built only for its effect on the controller; the object itself is not kept.
            CodecInputSurface(this)
            // The Runnable runs onStopped, which lets a case change the state while the codec
            // stops.
            opcode(18, this, arrayListOf<Any>(), Runnable { onStopped() })
            listOf(codec.flushes, codec.stops, resets, this.state)
        }

    @After
    fun clearStatics() {
        // Both are static. A quirk left installed would change how opcode 18 behaves in later
        // tests.
        CrashGuard.crashing.clear()
        DeviceQuirks.quirks.clear()
    }

    @Test
    fun opcodes14And15EndTransitionAndReadCallback() {
        val box = FrameLayout(app)
        val view = View(app)
        val incoming = E0_2(Fragment())
        val outgoing = E0_2(Fragment())
        val effect = e_2(incoming)
        val pop = n_2()
        box.addView(view)
        // Because a transition is running, the view stays attached after removal until opcode 14
        // ends the transition.
        box.startViewTransition(view)
        box.removeView(view)
        opcode(14, box, view, effect)
        opcode(15, incoming, outgoing, pop)
        // After two runs, one with o unset and one with it set, each side's callback has been read
        // once.
        pop.o = true
        opcode(15, incoming, outgoing, pop)
        assertNull(view.parent)
        assertEquals(listOf(effect), incoming.completed)
        assertEquals(listOf(1, 1), listOf(incoming.c.reads, outgoing.c.reads))
    }

    @Test
    fun opcode18StopsOrFlushesCodecThenRestarts() {
        // State 5 flushes once and ends at 2. With skipFlush, state 6 stops and resets instead.
        // State 8, changed to 7 while stopping, does nothing and ends at 9. With the quirk, state
        // 4 stops and resets.
        assertEquals(listOf(1, 0, 0, 2), stopCodec(5))
        assertEquals(listOf(0, 1, 1, 3), stopCodec(6, skipFlush = true))
        assertEquals(listOf(0, 0, 0, 9), stopCodec(8) { state = 7 })
        StopCodecAfterSurfaceRemovalCrashMediaServerQuirk().let { DeviceQuirks.quirks[it.javaClass] = it }
        assertEquals(listOf(0, 1, 1, 1), stopCodec(4))
    }

    @Test
    fun opcode19RegistersListenerThenPostsState() {
        val registry = ListenerRegistry()
        val listener = camera.SurfaceListener()
        opcode(19, registry, listener, app.mainExecutor)
        assertEquals(mapOf(listener to app.mainExecutor), registry.listeners)
        // The state reaches the listener only through the executor, so nothing arrives before the
        // main looper runs.
        assertTrue(listener.states.isEmpty())
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1), listener.states)
    }

    @Test
    fun opcodes17And20SendFailureOrPostEvent() {
        val handler = CameraFailureHandler()
        val input = CodecInput(VideoCodecController())
        val error = Error()
        // This overload takes no opcode and is the one the opcode 17 case uses. It sends a
        // CameraFailure with message "m" and cause error.
        DispatchTask(handler, 0, "m", error).run()
        opcode(20, input, Executor { it.run() }, handler)
        // A rejecting executor is logged once as an error under VideoEncoder rather than thrown.
        opcode(20, input, Executor { throw RejectedExecutionException() }, handler)
        input.controller.state = 8
        // In state 8 nothing is posted, so the handler holds only the 1 from the first run.
        opcode(20, input, Executor { it.run() }, handler)
        val failure = handler.received[0] as CameraFailure
        assertEquals(listOf(failure, 1), handler.received)
        assertEquals(listOf("m", error), listOf(failure.message, failure.cause))
        assertEquals(android.util.Log.ERROR, ShadowLog.getLogsForTag("VideoEncoder").single().type)
    }

    @Test
    fun opcodes21And22QueryHistoryOrReportFailures() {
        val client = BillingClient()
        val wrapper = PurchaseClientWrapper(client)
        val wrapperV2 = PurchaseClientWrapperV2(client)
        var completed = 0
        client.purchases.add("p")
        opcode(21, wrapper, ProxyArgs("inapp"), Runnable { completed++ })
        opcode(22, wrapperV2, ProxyArgs("subs"), Runnable { completed++ })
        // With no build method, opcode 22 fails. CrashGuard then records both the wrapper and its
        // class, and the null Runnable is never run.
        wrapperV2.buildMethod = null
        opcode(22, wrapperV2, ProxyArgs("subs"), null)
        assertEquals(mapOf("inapp" to listOf("p")), wrapper.history)
        assertEquals(2, completed)
        assertEquals(setOf(wrapperV2, wrapperV2.javaClass), CrashGuard.crashing.toSet())
    }

    @Test
    fun opcodes16And23To29CallStaticSteps() {
        val core = CrashlyticsCore()
        val error = Error()
        val firebase = FirebaseApp.initializeApp(null, "x")
        val constants = TaskCompletionSource<Map<String, Any>>()
        val messaging = FlutterFirebaseMessagingPlugin()
        val (deleted, subscribed) = TaskCompletionSource<Void>() to TaskCompletionSource<Void>()
        val api = WebViewClientProxyApi()
        val view = WebView(app)
        val compat = WebViewClientProxyApi.WebViewClientCompatImpl(api)
        val platform = WebViewClientProxyApi.WebViewClientImpl(api)
        val cert = mock(ClientCertRequest::class.java)
        val load = mock(WebResourceRequest::class.java)
        opcode(16, core, error, mapOf("k" to "v"))
        opcode(24, FlutterFirebaseCrashlyticsPlugin(), constants, firebase)
        opcode(23, FlutterFirebaseCorePlugin(), firebase, deleted)
        opcode(25, messaging, mapOf("topic" to "t"), subscribed)
        opcode(26, compat, view, cert)
        opcode(27, compat, view, load)
        opcode(28, platform, view, load)
        opcode(29, platform, view, cert)
        assertEquals(mapOf(error to mapOf("k" to "v")), core.nonFatals)
        assertEquals(mapOf("isCrashlyticsCollectionEnabled" to true), constants.result)
        assertEquals(listOf(true, true, true), listOf(firebase.deleted, deleted.complete, subscribed.complete))
        assertEquals(setOf("t"), messaging.topics)
        // Opcodes 26 and 27 go to the compat client and 28 and 29 to the platform client. The
        // second pair calls in the reverse order, so the names come back reversed.
        val expected = listOf(compat, view, cert, compat, view, load, platform, view, load, platform, view, cert)
        assertEquals(expected, api.calls.flatMap { it.drop(1) })
        val names = listOf("onReceivedClientCertRequest", "requestLoading")
        assertEquals(names + names.reversed(), api.calls.map { it[0] })
    }
}

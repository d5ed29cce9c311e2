package app.dispatch

import android.content.*
import android.content.pm.*
import android.media.*
import android.support.v4.media.session.p_2
import androidx.concurrent.futures.n_2
import androidx.lifecycle.G_2
import app.installdate.RecordingResult
import audio.*
import camera.*
import capture.*
import executors.*
import helpers.*
import ids.*
import java.util.concurrent.*
import java.util.concurrent.atomic.*
import messaging.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.shadows.*
import recorder.*
import recording.*
import session.*
import startup.*
import support.*
import surface.*

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private val seq = SequentialExecutor { it.run() }
    private fun Any?.d(a: Any?, b: Any?, op: Int) = DispatchTask(this, a, b, op).run()
    @Test fun op0() = RequestMonitor().run {
        val r = n_2<Any>()
        requests += listOf(n_2(), r)
        d(RequestListener("L"), requests[0], 0)
        assertEquals(listOf(r), requests)
    }
    @Test fun op1() = SessionState().run {
        SessionEntry().also { it.holder.state = this }.d("id", SessionSource(3, "k"), 1)
        controller.run { assertTrue(keysChanged && registry.keyTable.entries[3] == "k" && refreshedId == "id") }
    }
    @Test fun op2() = RecordingResult().run {
        d("c", "m", 2)
        null.d("c", "m", 2)
        assertTrue(answers[0] == listOf("error", "c", "m", null) && "c:m" in "${ShadowLog.getLogs()}")
    }
    @Test fun op3() = G_2<Int>().run {
        val (a, b) = LiveObserver() to LiveObserver()
        observeForever(a)
        setValue(1)
        p_2(this).d(a, b, 3)
        setValue(2)
        assertEquals(listOf(1, 1, 2), a.values + b.values)
    }
    @Test fun op4() = MethodCallback().run {
        IdHolder(7, this).d(MessageDispatcher(), null, 4)
        assertTrue(7L in replies)
    }
    @Test fun op5op7() {
        val ran = mutableListOf<Int>()
        RecordingStatus().apply { started = true }.d(Runnable { ran += 1 }, null, 5)
        CaptureStatus().d(null, Runnable { ran += 2 }, 7)
        assertEquals(listOf(1, 2), ran)
    }
    @Test fun op6() = StateListener().run {
        ObserverRegistry().d(this, mapOf(0 to 5).entries.first(), 6)
        assertEquals(listOf(5), states)
    }
    @Test fun op8() {
        val app = RuntimeEnvironment.getApplication()
        fun load() = InitCallback().also {
            val ex = ScheduledThreadPoolExecutor(1)
            FontLoader(app).d(it, ex, 8)
            assertTrue(ex.awaitTermination(5, TimeUnit.SECONDS))
        }
        assertTrue("not available" in "${load().failure}")
        val p = ResolveInfo().apply { providerInfo = ProviderInfo().apply { authority = "f" } }
        Shadows.shadowOf(app.packageManager).addResolveInfoForIntent(Intent("androidx.content.action.LOAD_EMOJI_FONT"), p)
        assertEquals("f", load().loaded)
    }
    @Test fun op9() = Recorder(null, seq).run {
        val (a, b) = SurfaceRequest() to SurfaceRequest()
        latestSurfaceRequest = a
        d(b, Timebase.UPTIME, 9)
        assertTrue(a.serviced && requested.contentEquals(arrayOf(b, Timebase.UPTIME, true)))
    }
    @Test fun op10() = Recorder({ _, _ -> 5 }, seq).run {
        val h = RecorderSurfaceHandler(this)
        h.d(SurfaceRequest(), null, 10)
        val s = encoderSession
        assertTrue(s.state == 2 && s.surfaceRequest.serviced && s.readyFuture != null && encoder == 5)
        for (st in listOf(2, 3, 4, 6)) {
            s.state = st
            s.surfaceRequest.serviced = st == 3
            val e = runCatching { h.d(s.surfaceRequest, null, 10) }.exceptionOrNull()
            assertTrue(encoderSession === s && (st < 6 || e!!.message == "State 6 is not handled"))
        }
    }
    @Test fun op11() = SurfaceProviderHolder().run {
        val (f, u) = AtomicBoolean() to SurfaceUpdate()
        provider.pendingUpdates += u
        activeUpdates += u
        val e = runCatching { Executors.newSingleThreadExecutor().submit { f.d(this, u, 11) }.get() }.exceptionOrNull()
        f.d(this, u, 11)
        assertTrue(e?.cause is IllegalStateException && f.get() && (provider.pendingUpdates + activeUpdates).isEmpty())
    }
    @Test fun op12() {
        for (s in 1..4) AudioSource().apply { state = s }.let {
            assertEquals(s in 2..3, runCatching { it.d(seq, null, 12) }.exceptionOrNull() is AssertionError)
            assertEquals(s == 1, it.callbackExecutor === seq)
        }
    }
    @Test fun op13() = AudioStream(AudioRecord(1, 8000, 16, 2, 1024)).run {
        val w = AudioStreamWrapper(this)
        fun e() = assertThrows(IllegalStateException::class.java) { w.d(null, seq, 13) }.message!!
        repeat(2) { w.d(null, seq, 13) }
        audioRecord.unregisterAudioRecordingCallback(routingCallback)
        released.set(true)
        assertTrue("released" in e())
        started.set(true)
        assertTrue("started" in e())
    }
}

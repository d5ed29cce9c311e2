package app.dispatch

import android.content.Intent
import android.content.pm.*
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.support.v4.media.session.p_2
import androidx.concurrent.futures.n_2
import androidx.lifecycle.G_2
import app.installdate.RecordingResult
import audio.*
import camera.*
import capture.*
import executors.SequentialExecutor
import helpers.*
import ids.IdHolder
import java.util.concurrent.*
import java.util.concurrent.atomic.AtomicBoolean
import messaging.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers
import recorder.*
import recording.*
import replies.Reply
import session.*
import startup.*
import support.*
import surface.*

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private val app = RuntimeEnvironment.getApplication()
    // Runs work on the calling thread, so results can be checked right after runTask returns.
    private val direct = SequentialExecutor { it.run() }

    private fun runTask(receiver: Any?, arg1: Any?, arg2: Any?, opcode: Int) =
        DispatchTask(receiver, arg1, arg2, opcode).run()

    @Test
    fun opcode0RemovesFinishedRequest() {
        val (finished, pending) = n_2<Any>() to n_2<Any>()
        val monitor = RequestMonitor().apply { requests += listOf(finished, pending) }
        // Only the future passed as the second argument is removed; the pending one stays.
        runTask(monitor, RequestListener("L"), finished, 0)
        assertEquals(listOf(pending), monitor.requests)
    }

    @Test
    fun opcode1StoresKeyThenRefreshesWithNewId() {
        val state = SessionState()
        // Stores "k" under key 3, then refreshes with the new id "id".
        runTask(SessionEntry().apply { holder.state = state }, "id", SessionSource(3, "k"), 1)
        with(state.controller) {
            assertEquals(listOf(true, "k", "id"), listOf(keysChanged, registry.keyTable.entries[3], refreshedId))
        }
    }

    @Test
    fun opcode2SendsErrorOrLogsItAndNeedsCode() {
        val result = RecordingResult()
        runTask(result, "c", "m", 2)
        assertEquals(listOf(listOf("error", "c", "m", null)), result.answers)
        // With a null result the error is logged as "c:m" under ffmpeg-kit-flutter. A null code
        // still throws NullPointerException.
        runTask(null, "c", "m", 2)
        assertTrue("c:m" in ShadowLog.getLogsForTag("ffmpeg-kit-flutter").single().msg)
        assertThrows(NullPointerException::class.java) { runTask(null, null, "m", 2) }
    }

    @Test
    fun opcode3MovesObservationToNewObserver() {
        val liveData = G_2<Int>()
        val (old, new) = LiveObserver() to LiveObserver()
        liveData.observeForever(old)
        // After the move, a new value reaches only the new observer.
        runTask(p_2(liveData), old, new, 3)
        liveData.setValue(2)
        assertEquals(listOf(emptyList(), listOf(2)), listOf(old.values, new.values))
    }

    @Test
    fun opcode4SendsReplyToHolderCallback() {
        val (callback, reply) = MethodCallback() to Reply()
        runTask(IdHolder(7, callback), MessageDispatcher(), reply, 4)
        assertEquals(mapOf(7L to reply), callback.replies)
    }

    @Test
    fun opcodes5And7RunFirstIfStartedElseSecond() {
        val ran = mutableListOf<Int>()
        // A started RecordingStatus runs the first Runnable. A fresh CaptureStatus is not started,
        // so the second one runs.
        runTask(RecordingStatus().apply { started = true }, Runnable { ran += 1 }, Runnable { ran += 2 }, 5)
        runTask(CaptureStatus(), Runnable { ran += 3 }, Runnable { ran += 4 }, 7)
        assertEquals(listOf(1, 4), ran)
    }

    @Test
    fun opcode6NotifiesListenerOfEntryValue() {
        val listener = StateListener()
        runTask(ObserverRegistry(), listener, mapOf(0 to 5).entries.first(), 6)
        assertEquals(listOf(5), listener.states)
    }

    @Test
    fun opcode8LoadsEmojiFontOrReportsNoProvider() {
        fun load() = InitCallback().also {
            val executor = ScheduledThreadPoolExecutor(1)
            runTask(FontLoader(app), it, executor, 8)
            // This holds only if loading shuts the executor down itself, since nothing here calls
            // shutdown.
            assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS))
        }
        // With no provider resolving LOAD_EMOJI_FONT, the callback fails with a "not available"
        // message.
        assertTrue("not available" in "${load().failure}")
        val info = ResolveInfo().apply { providerInfo = ProviderInfo().apply { authority = "f" } }
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        Shadows.shadowOf(app.packageManager).addResolveInfoForIntent(intent, info)
        assertEquals("f", load().loaded)
    }

    @Test
    fun opcode9DeclinesOldRequestAndPassesNewOne() {
        val (old, new) = SurfaceRequest() to SurfaceRequest()
        val recorder = Recorder(null, direct).apply { latestSurfaceRequest = old }
        // The previous request is serviced before the new one is passed on with its timebase.
        runTask(recorder, new, Timebase.UPTIME, 9)
        assertTrue(old.serviced)
        assertEquals(listOf(new, Timebase.UPTIME, true), recorder.requested.toList())
    }

    @Test
    fun opcode10ConfiguresSessionOnceAndSetsEncoderOnSequentialExecutor() {
        val recorder = Recorder({ _, _ -> "encoder" }, app.mainExecutor)
        val (handler, request) = RecorderSurfaceHandler(recorder) to SurfaceRequest()
        runTask(handler, request, null, 10)
        val session = recorder.encoderSession
        assertSame(request, session.surfaceRequest)
        assertEquals(2, session.state)
        assertTrue(session.readyFuture != null && session.releasedFuture != null)
        // The encoder is set on the main executor, so it stays null until the looper idles.
        assertNull(recorder.encoder)
        ShadowLooper.idleMainLooper()
        assertEquals("encoder", recorder.encoder)
        // Running again with the same request, serviced or not, keeps the same session.
        runTask(handler, request, null, 10)
        request.serviced = false
        runTask(handler, request, null, 10)
        assertSame(session, recorder.encoderSession)
        session.state = 6
        // In state 6, a new request throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { runTask(handler, SurfaceRequest(), null, 10) }
    }

    @Test
    fun opcode11CancelsSurfaceUpdateOnMainThreadOnly() {
        val (cancelled, update, holder) = Triple(AtomicBoolean(), SurfaceUpdate(), SurfaceProviderHolder())
        holder.provider.pendingUpdates += update
        holder.activeUpdates += update
        // Off the main thread the opcode throws IllegalStateException, which the future wraps.
        val offMain = Executors.newSingleThreadExecutor().submit { runTask(cancelled, holder, update, 11) }
        assertTrue(runCatching { offMain.get() }.exceptionOrNull()?.cause is IllegalStateException)
        runTask(cancelled, holder, update, 11)
        assertTrue(cancelled.get())
        assertEquals(emptyList<Any>(), holder.provider.pendingUpdates + holder.activeUpdates)
    }

    @Test
    fun opcode12SetsExecutorOnlyOnConfiguredSource() {
        val sources = (1..4).map { AudioSource().apply { state = it } }
        // Only state 1 takes the executor. States 2 and 3 fail with AssertionError, and state 4
        // neither fails nor sets it.
        val refused = sources.map { runCatching { runTask(it, direct, null, 12) }.exceptionOrNull() is AssertionError }
        assertEquals(listOf(false, true, true, false), refused)
        assertEquals(listOf(direct, null, null, null), sources.map { it.callbackExecutor })
    }

    @Test
    fun opcode13ReRegistersRoutingCallbackUnlessStartedOrReleased() {
        val stream = AudioStream(
            AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024)
        )
        // The second run must unregister the first callback before registering with the new
        // executor, leaving exactly one registration.
        val (wrapper, second) = AudioStreamWrapper(stream) to SequentialExecutor(direct)
        // AudioRecord refuses to register a callback twice or unregister an unknown one.
        runTask(wrapper, recorder.AudioCallback(), direct, 13)
        runTask(wrapper, recorder.AudioCallback(), second, 13)
        assertSame(second, stream.callbackExecutor)
        val monitor = ReflectionHelpers.getField<Any>(stream.audioRecord, "mRecordingInfoImpl")
        val registered = ReflectionHelpers.getField<List<Any>>(monitor, "mRecordCallbackList").single()
        val fields = listOf("mCb", "mExecutor").map { ReflectionHelpers.getField<Any>(registered, it) }
        assertEquals(listOf(stream.routingCallback, second), fields)
        // A null callback and executor leave no registration at all.
        runTask(wrapper, null, null, 13)
        assertEquals(emptyList<Any>(), ReflectionHelpers.getField<List<Any>>(monitor, "mRecordCallbackList"))
        // A started or released stream refuses with IllegalStateException. Each flag is reset so
        // the next case is checked on its own.
        for (flag in listOf(stream.started, stream.released)) {
            flag.set(true)
            assertThrows(IllegalStateException::class.java) { runTask(wrapper, null, direct, 13) }
            flag.set(false)
        }
    }
}

package app.runner

import android.app.Activity
import android.media.session.PlaybackState
import android.os.*
import android.support.v4.media.session.*
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.*
import androidx.lifecycle.N_2
import androidx.lifecycle.n_2.*
import observers.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import viewtracking.ClickListenerBinder

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = Looper.getMainLooper()

    /**
     * Runs the kind on the receiver and returns the receiver, so assertions can read its state
     * afterwards.
     */
    private fun <T : Any> T.runAs(kind: Int) = also { TaskRunner(it, kind).run() }

    @Test
    fun kind0StopsStartedSource() {
        // State 2 stops: it moves to 1 and stops sending. State 3 stays as it is and logs the
        // released warning.
        val sources = listOf(2, 3).map { audio.AudioSource().apply { state = it; sendingAudio = true }.runAs(0) }
        assertEquals(listOf(1 to false, 3 to true), sources.map { it.state to it.sendingAudio })
        val warning = ShadowLog.getLogsForTag("AudioSource").single().msg
        assertEquals("AudioSource is released. Calling stop() is a no-op.", warning)
    }

    @Test
    fun kind1OnlyCastsTarget() {
        // Kind 1 only casts its target. A target of the wrong type throws ClassCastException.
        TaskRunner(object : audio.AudioCallback {}, true).run()
        assertThrows(ClassCastException::class.java) { TaskRunner(1, 1).run() }
    }

    @Test
    fun kind2EnablesCallbackAndStartsStream() {
        val stream = stream.AudioStreamHolder().apply { mAudioStream.state = 2 }.runAs(2).mAudioStream
        assertTrue(stream.mDataCallbackEnabled && stream.started)
    }

    @Test
    fun kinds3And16FeedEventSink() {
        val sink = mock(io.flutter.plugin.common.EventChannel.EventSink::class.java)
        connectivity.ConnectivityReceiver(app, sink).runAs(3)
        sink.runAs(16)
        verify(sink).success(listOf("mobile"))
        verify(sink).endOfStream()
    }

    @Test
    fun kind4SendsPauseThenStop() {
        // A fresh owner gets ON_PAUSE then ON_STOP. With b set to 1 nothing is sent, and with a
        // set to 1 only ON_PAUSE.
        val owners = listOf(N_2(), N_2().apply { b = 1 }, N_2().apply { a = 1 }).map { it.runAs(4) }
        assertEquals(listOf(listOf(ON_PAUSE, ON_STOP), listOf(), listOf(ON_PAUSE)), owners.map { it.f.events })
        assertEquals(listOf(true to true, false to false, true to false), owners.map { it.c to it.d })
    }

    @Test
    fun singleCallKindsCallTarget() {
        val counts = listOf(
            com.google.android.material.timepicker.e_2().runAs(5).calls,
            com.google.firebase.installations.FirebaseInstallations().runAs(6).calls,
            com.google.android.material.carousel.CarouselLayoutManager().runAs(8).calls,
            io.flutter.plugin.platform.PlatformViewsController().runAs(12).flushes,
            codec.CodecHolder().runAs(7).encodes, callbacks.DeferredAction().runAs(10).executions,
            sequence.SequencePublisher().runAs(17).sequence, refresh.Refresher().runAs(27).refreshes,
        )
        // Each kind above makes exactly one call on its target.
        assertEquals(List(8) { 1 }, counts)
        val handler = messaging.MessageHandler(looper).runAs(11)
        // Kind 11 posts to the looper, so the message is handled only after idle.
        shadowOf(looper).idle()
        assertEquals(listOf(1), handler.handled)
        View(app).runAs(15)
        assertTrue(shadowOf(app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        assertEquals(true, sequence.CheckTask("a", sequence.CheckHandler()).runAs(18).handler.result)
        assertTrue(com.google.android.material.textfield.TextInputLayout(View(app)).runAs(25).d.isLayoutRequested)
    }

    @Test
    fun kind9RunsCallbackOnce() {
        var runs = 0
        // Running kind 9 twice still runs the callback only once.
        callbacks.PendingCallback { runs++ }.runAs(9).runAs(9)
        assertEquals(1, runs)
    }

    @Test
    fun kind13CancelsJobOfCancelledFuture() {
        val workers = listOf(futures.CancelledValue(), 1).map { androidx.work.CoroutineWorker().apply { f.value = it } }
        // Only a future holding a CancelledValue cancels the worker's job.
        assertEquals(listOf(false, true), workers.map { it.runAs(13).e.isActive })
    }

    @Test
    fun kind14BindsShortPlainTextsOrReportsFailure() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = LinearLayout(activity).also(activity::setContentView)
        // Only "a" and the 300-character label are bound. Empty text, 301 characters and
        // password-transformed text are skipped.
        val labels = listOf("", "a", "x".repeat(300), "x".repeat(301), "p")
        val buttons = labels.map { Button(activity).apply { text = it }.also(layout::addView) }
        buttons[4].transformationMethod = android.text.method.PasswordTransformationMethod()
        ClickListenerBinder.bound.clear()
        val tracker = viewtracking.TextClassifier(activity).runAs(14)
        assertEquals(buttons.slice(1..2).associateWith { activity.localClassName }, ClickListenerBinder.bound)
        ClickListenerBinder.bound.clear()
        // After the reference is cleared, CrashGuard holds the class and neither run binds
        // anything.
        org.robolectric.util.ReflectionHelpers.setField(tracker, "activityReference", null)
        tracker.runAs(14)
        viewtracking.TextClassifier(activity).runAs(14)
        assertTrue(crashguard.CrashGuard.crashing.remove(viewtracking.TextClassifier::class.java))
        assertEquals(mapOf<View, String>(), ClickListenerBinder.bound)
    }

    @Test
    fun kind19ShowsToastIfAny() {
        // A holder without a toast shows nothing.
        toasts.ToastHolder(null).runAs(19)
        assertNull(ShadowToast.getLatestToast())
        assertSame(toasts.ToastHolder(Toast(app)).runAs(19).toast, ShadowToast.getLatestToast())
    }

    @Test
    fun kind20SettlesSideSheet() {
        val behavior = com.google.android.material.sidesheet.SideSheetBehavior<Any>()
        behavior.apply { h = 2; i = drag.DragHelper().apply { pending = 1 } }
        // The first run settles to 3 but leaves h at 2 and clears the suspension flag. The second
        // run sets h to 3.
        val settler = sheet.StateSettler(behavior, 3).apply { mSuspendedByOtherInteraction = true }.runAs(20)
        assertEquals(listOf(3, 2, false), listOf(settler.settledTo, behavior.h, settler.mSuspendedByOtherInteraction))
        settler.runAs(20)
        assertEquals(3, behavior.h)
    }

    @Test
    fun kind21RecreatesUnlessFinishing() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // Recreation happens on the looper. A finishing activity is not recreated, so the
        // controller keeps that instance.
        val first = controller.get().runAs(21)
        shadowOf(looper).idle()
        val recreated = controller.get().apply { finish() }.runAs(21)
        shadowOf(looper).idle()
        assertNotSame(first, recreated)
        assertSame(recreated, controller.get())
    }

    @Test
    fun kind22DispatchesAndNotifies() {
        val controller = object : display.DisplayController() {
            override fun dispatch(value: Int, flags: Int, callback: display.DisplayCallback) {
                // The listener must not have been notified before dispatch runs.
                assertEquals(0, listener.changes)
                super.dispatch(value, flags, callback)
            }
        }
        controller.apply { value = 7 }.runAs(22)
        assertEquals(listOf(listOf(7, 1028, 20)), controller.dispatched)
        assertEquals(1, controller.listener.changes)
    }

    @Test
    fun kinds23And24PinIcon() {
        assertTrue(endicons.IconDelegate().runAs(23).pinned)
        val dropdown = endicons.DropdownDelegate(AutoCompleteTextView(app))
        dropdown.apply { pinned = true; mTextWatcherEnabled = true }.runAs(24)
        assertFalse(dropdown.pinned || dropdown.mTextWatcherEnabled)
    }

    @Test
    fun kind26TimesOutAfterFiveMinutes() {
        val owner = timeout.TimeoutTarget()
        val tracker = timeout.TimeoutTracker(owner)
        // Five minutes is 300,000 ms. 299,999 does not time out, while 300,000 times out and
        // resets the timeout to 0.
        val results = listOf(299_999L, 300_000L).map {
            tracker.apply { mOpenTimeout = it }.runAs(26).mOpenTimeout to owner.timedOut
        }
        assertEquals(listOf(299_999L to false, 0L to true), results)
    }

    @Test
    fun kind28PublishesPlaybackState() {
        val session = l(app)
        var calls = 0
        // Both registered callbacks throw RemoteException, yet each is still called and the state
        // is still published.
        repeat(2) {
            session.e.register(object : b_2 {
                override fun asBinder() = Binder()
                override fun I2(state: PlaybackStateCompat) = throw RemoteException().also { calls++ }
            })
        }
        val notifier = media.PlaybackNotifier().apply { sessionHolder = p_2(session); handler = Handler(looper) }
        notifier.apply { player = media.Player().apply { position = 5 }; progressUpdater = Runnable {} }.runAs(28)
        val state = org.robolectric.util.ReflectionHelpers.getField<PlaybackState>(session.a, "mPlaybackState")
        assertEquals(listOf<Any>(PlaybackState.STATE_PAUSED, 5L, 2), listOf(state.state, state.position, calls))
        assertTrue(notifier.handler.hasCallbacks(notifier.progressUpdater))
    }

    @Test
    fun otherKindsRemoveRegistrationOnce() {
        val callback = RemovalCallback()
        val owner = RegistrationOwner()
        // Any kind without its own case removes the registration. Running twice still removes it
        // once.
        Registration(owner, "key", callback).runAs(99).runAs(99)
        assertEquals(listOf("key"), callback.removed)
        assertTrue(owner.registrations.isEmpty())
    }
}

package app.runner

import android.os.*
import android.support.v4.media.session.*
import android.view.View
import android.widget.*
import observers.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.mockito.Mockito.*
import org.robolectric.*
import org.robolectric.shadows.*
import sequence.*
import viewtracking.ClickListenerBinder.bound

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    val app = RuntimeEnvironment.getApplication()
    val ml = Looper.getMainLooper()
    fun <T : Any> T.r(k: Int) = also { TaskRunner(it, k).run() }
    fun eq(a: Any?, b: Any?) = assertEquals("$a", "$b")
    fun act() = Robolectric.buildActivity(android.app.Activity::class.java).setup()

    @Test fun k0() {
        fun s(v: Int) = audio.AudioSource().apply { state = v }.r(0).state
        eq("13 AudioSource is released. Calling stop() is a no-op.", "${s(2)}${s(3)} " + ShadowLog.getLogs().last().msg)
    }
    @Test fun k1() { TaskRunner(object : audio.AudioCallback {}, true).run(); assertThrows(ClassCastException::class.java) { 1.r(1) } }
    @Test fun k2() = assertTrue(stream.AudioStreamHolder().apply { mAudioStream.state = 2 }.r(2).mAudioStream.run { mDataCallbackEnabled && started })
    @Test fun k3k16() {
        val s = mock(io.flutter.plugin.common.EventChannel.EventSink::class.java); connectivity.ConnectivityReceiver(app, s).r(3); s.r(16); verify(s).success(listOf("mobile")); verify(s).endOfStream()
    }
    @Test fun k4() = eq("[ON_PAUSE, ON_STOP]", androidx.lifecycle.N_2().r(4).f.events)
    @Test fun oneMember() = eq(11111111, "" + com.google.android.material.timepicker.e_2().r(5).calls +
        com.google.firebase.installations.FirebaseInstallations().r(6).calls + codec.CodecHolder().r(7).encodes +
        com.google.android.material.carousel.CarouselLayoutManager().r(8).calls + callbacks.DeferredAction().r(10).executions +
        io.flutter.plugin.platform.PlatformViewsController().r(12).flushes + SequencePublisher().r(17).sequence + refresh.Refresher().r(27).refreshes)
    @Test fun k9() { var n = 0; callbacks.PendingCallback { n++ }.r(9).r(9); eq(1, n) }
    @Test fun k11() = eq("[1]", messaging.MessageHandler(ml).r(11).also { Shadows.shadowOf(ml).idle() }.handled)
    @Test fun k13() = eq("[false, true]", listOf(futures.CancelledValue(), 1).map { androidx.work.CoroutineWorker().apply { f.value = it }.r(13).e.isActive })
    @Test fun k14() {
        val a = act().get(); val v = LinearLayout(a).also(a::setContentView); val x = "x".repeat(300)
        val b = listOf("", "a", x, x + 1, "p").map { Button(a).apply { text = it; v.addView(this) } }; b[4].inputType = 129
        viewtracking.TextClassifier(a).r(14); eq(b.slice(1..2).associateWith { a.localClassName }, bound)
    }
    @Test fun k15() { View(app).r(15); assertTrue(Shadows.shadowOf(app.getSystemService(android.view.inputmethod.InputMethodManager::class.java)).isSoftInputVisible) }
    @Test fun k18() = eq(true, CheckHandler().also { CheckTask("a", it).r(18) }.result)
    @Test fun k19() = assertSame(toasts.ToastHolder(Toast(app)).r(19).toast, ShadowToast.getLatestToast())
    @Test fun k20() {
        val b = com.google.android.material.sidesheet.SideSheetBehavior<Any>().apply { h = 2; i = drag.DragHelper().apply { pending = 1 } }
        eq("33", "${sheet.StateSettler(b, 3).r(20).r(20).settledTo}${b.h}")
    }
    @Test fun k21() {
        val c = act(); val a = c.get().r(21); Shadows.shadowOf(ml).idle(); val f = c.get(); f.finish(); f.r(21); Shadows.shadowOf(ml).idle()
        assertNotSame(a, f); assertSame(f, c.get())
    }
    @Test fun k22() = eq("[[7, 1028, 20]]", display.DisplayController().apply { value = 7 }.r(22).dispatched)
    @Test fun k23k24() = eq("truefalsefalse", "${endicons.IconDelegate().r(23).pinned}" +
        endicons.DropdownDelegate(AutoCompleteTextView(app)).apply { pinned = true; mTextWatcherEnabled = true }.r(24).run { "$pinned$mTextWatcherEnabled" })
    @Test fun k25() = assertTrue(com.google.android.material.textfield.TextInputLayout(View(app)).r(25).d.isLayoutRequested)
    @Test fun k26() {
        val o = timeout.TimeoutTarget(); val m = timeout.TimeoutTracker(o)
        eq("[299999false, 0true]", listOf(299999L, 300000L).map { "${m.apply { mOpenTimeout = it }.r(26).mOpenTimeout}${o.timedOut}" })
    }
    @Test fun k28() {
        val l = l(app); var n = 0; val h = Handler(ml); val u = Runnable {}
        repeat(2) { l.e.register(object : b_2 { override fun asBinder() = Binder(); override fun I2(s: PlaybackStateCompat) { n++; throw RemoteException() } }) }
        media.PlaybackNotifier().apply { player = media.Player().apply { position = 5 }; sessionHolder = p_2(l); handler = h; progressUpdater = u }.r(28)
        eq("225true", l.f.x.run { "$n$state$position" } + h.hasCallbacks(u))
    }
    @Test fun otherKind() { val c = RemovalCallback(); val o = RegistrationOwner(); Registration(o, "k", c).r(99).r(99); eq("[k][]", "${c.removed}${o.registrations}") }
}

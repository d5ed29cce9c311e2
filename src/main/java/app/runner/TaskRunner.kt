/*
 * A single Runnable picks one of many unrelated actions from the integer kind given at
 * construction. Each branch casts target to the type that action needs, so the caller must pair
 * each kind with a matching target or run() throws ClassCastException. Kinds 0 through 28 each
 * have their own branch, and any other value, including a negative one, takes the
 * registration-removal branch at the end. Apart from what a branch writes into its own target,
 * nothing is kept between runs, so running the same instance twice repeats the work unless that
 * branch cleared a guard field.
 */
package app.runner

import stream.AudioStreamHolder

import android.app.Activity
import android.app.Application
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.l
import android.support.v4.media.session.p_2
import android.support.v4.media.session.q_2
import android.support.v4.media.session.r_2
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.lifecycle.N_2
import androidx.lifecycle.n_2
import androidx.lifecycle.w_2
import androidx.work.CoroutineWorker

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallations

import codec.CodecHolder

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.platform.PlatformViewsController

import java.lang.ref.Reference
import java.lang.reflect.Method

import viewtracking.TextClassifier
import viewtracking.ClickListenerBinder
import viewtracking.ViewHierarchy

import audio.AudioCallback
import audio.AudioSource

import text.StringFormatter

import actions.PairTask
import callbacks.DeferredAction
import callbacks.PendingCallback
import compat.ContextHelper
import connectivity.ConnectivityReceiver
import crashguard.CrashGuard
import display.DisplayCallback
import display.DisplayController
import drag.DragHelper
import endicons.DropdownDelegate
import endicons.IconDelegate
import futures.CancelledValue
import logging.Logger
import media.PlaybackNotifier
import messaging.MessageHandler
import network.NetworkTypes
import observers.Registration
import privacy.SensitiveViews
import recreation.RecreateHelper
import recreation.RecreateWatcher
import refresh.Refresher
import sequence.CheckTask
import sequence.ConfigChecker
import sequence.SequencePublisher
import sheet.StateSettler
import tasks.ArgTask
import timeout.TimeoutTarget
import timeout.TimeoutTracker
import toasts.ToastHolder
import views.ViewUtils

/** Runs one of several small tasks on a target object, chosen by its kind.  */
class TaskRunner(val target: Any, val kind: Int) :
    Runnable {
    /**
     * Builds a runner of kind 1 for an AudioCallback target.
     */
    constructor(target: AudioCallback, flag: Boolean) : this(target, 1)

    /**
     * Branches that clear a field on their target (9, 26 and the removal branch) turn a second run
     * into a no-op or a checked repeat; the other branches redo their action on every run.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val source = target as AudioSource
                val state = StringFormatter.ordinal(source.state)
                // Only ordinal 1 changes the source. Ordinal 2 only logs the released warning, and
                // every other ordinal leaves the source alone.
                if (state != 1) {
                    if (state == 2) {
                        Logger.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                    }
                } else {
                    source.setState(1)
                    source.applyState()
                }
            }
            // The cast still checks the target type, but for a matching target this branch has no
            // further effect.
            1 -> (target as AudioCallback).javaClass
            2 -> {
                val audioStream =
                    (target as AudioStreamHolder).mAudioStream
                // The data callback is switched on before the state check, so it stays enabled
                // even when the stream is not started because its state is not 2.
                audioStream.mDataCallbackEnabled = true
                if (audioStream.state == 2) {
                    audioStream.startStream()
                }
            }
            3 -> {
                val receiver = target as ConnectivityReceiver
                val eventSink = receiver.eventSink
                val connectivityManager = receiver.connectivity.connectivityManager
                // Capabilities are read for whatever network is active at run time, and the
                // converted value goes to the Flutter event sink, so listeners get a fresh reading
                // on each run.
                eventSink.success(NetworkTypes.fromCapabilities(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)))
            }
            4 -> {
                val owner = target as N_2
                val registry: w_2 = owner.f
                // ON_PAUSE is dispatched only when b is zero, and that also sets c.
                if (owner.b == 0) {
                    owner.c = true
                    registry.e(n_2.ON_PAUSE)
                }
                // ON_STOP needs a to be zero and c to be set, whether now or on an earlier run, so
                // a pause always comes before a stop; d is then marked.
                if (owner.a == 0 && owner.c) {
                    registry.e(n_2.ON_STOP)
                    owner.d = true
                }
            }
            5 -> (target as com.google.android.material.timepicker.e_2).f()
            6 -> FirebaseInstallations.d(target as FirebaseInstallations)
            7 -> (target as CodecHolder).encode()
            8 -> (target as CarouselLayoutManager).l0()
            9 -> {
                val token = target as PendingCallback
                // The callback runs at most once. It is cleared only after it returns, so if it
                // throws, it stays set and the next run calls it again.
                if (token.mCallback != null) {
                    token.mCallback!!.run()
                    token.mCallback = null
                }
            }
            10 -> DeferredAction.execute(target as DeferredAction)
            11 -> (target as MessageHandler).sendEmptyMessage(1)
            12 -> PlatformViewsController.c(target as PlatformViewsController)
            13 -> {
                val worker: CoroutineWorker = target as CoroutineWorker
                // Cancellation is passed on to e only when the value held in f is a
                // CancelledValue; any other value leaves the worker running.
                if (worker.f.value is CancelledValue) {
                    worker.e.cancel(null)
                }
            }
            14 -> {
                val classifier: TextClassifier = target as TextClassifier
                // While CrashGuard reports this class as crashing, the whole view scan is skipped.
                if (!CrashGuard.isCrashing(
                        TextClassifier::class.java
                    )
                ) {
                    // The inner catch silently drops ordinary exceptions from the scan, and the
                    // outer catch hands anything else that is thrown to CrashGuard for this class.
                    try {
                        val activityReference: Reference<*> = classifier.activityReference
                        try {
                            // The reference is read twice. If it is cleared at any point, either
                            // the root view or the activity is null and no listeners are attached.
                            val rootView = ViewUtils
                                .getRootView(activityReference.get() as Activity?)
                            val hostingActivity = activityReference.get() as Activity?
                            if (rootView != null && hostingActivity != null) {
                                for (view in ViewHierarchy.getClickableViews(
                                    rootView
                                )) {
                                    if (!SensitiveViews.isSensitive(view)) {
                                        val text =
                                            ViewHierarchy.getText(view)
                                        // Only views whose text is 1 to 300 characters long get a
                                        // listener. For example, an empty label or a 301-character
                                        // label is skipped.
                                        if (text.length > 0 && text.length <= 300) {
                                            ClickListenerBinder.attach(
                                                view,
                                                rootView,
                                                hostingActivity.localClassName
                                            )
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) { /* no-op */
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, TextClassifier::class.java)
                    }
                }
            }
            15 -> {
                val view = target as View
                // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may
                // decline to show it.
                ContextHelper.getSystemService(view.context, InputMethodManager::class.java)
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            16 -> (target as EventChannel.EventSink).endOfStream()
            17 -> SequencePublisher.publishSequence(target as SequencePublisher)
            18 -> {
                val task = target as CheckTask
                // The result of checking the task's config is handed straight to the task's own
                // handler.
                task.handler.onSuccess(ConfigChecker.check(task.config))
            }
            19 -> {
                val toast: Toast? = (target as ToastHolder).toast
                // A holder whose toast is null makes this branch do nothing.
                toast?.show()
            }
            20 -> {
                val settler = target as StateSettler
                // The suspension flag is cleared before the settle decision, so a later
                // interaction has to set it again.
                settler.mSuspendedByOtherInteraction = false
                val behavior: SideSheetBehavior<*> =
                    settler.mBehavior
                val dragHelper: DragHelper? = behavior.i
                // If the drag helper is still settling, settle is called again with the same
                // target state. Otherwise r is applied directly, but only when h equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.settle(settler.targetState)
                } else if (behavior.h == 2) {
                    behavior.r(settler.targetState)
                }
            }
            21 -> {
                val activity = target as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API level P on, the platform recreate is used with no reflection.
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        var needsRecreate = true
                        val isOPWithTranslucent =
                            sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1
                        val performActivity: Method? = RecreateHelper.mPerformActivity
                        // The reflective path needs a stop method on every version and, on O and
                        // O_MR1 only, performActivity as well; if any is missing, needsRecreate
                        // stays true and the plain recreate below runs.
                        if ((!isOPWithTranslucent || performActivity != null)
                            && (RecreateHelper.mStopMethodCompat != null || RecreateHelper.mStopMethod != null)
                        ) {
                            try {
                                val token =
                                    RecreateHelper.mTokenField[activity]
                                val activityThread =
                                    RecreateHelper.mMainThreadField[activity]
                                // Without the token and the activity thread, needsRecreate stays
                                // true and a plain recreate() runs below.
                                if (token != null && activityThread != null) {
                                    val app: Application = activity.application
                                    val callbacks = RecreateWatcher(activity)
                                    app.registerActivityLifecycleCallbacks(callbacks)
                                    val handler: Handler = RecreateHelper.mHandler
                                    // The posted task is queued on RecreateHelper's handler, so it
                                    // runs only after the current run() returns, which is after
                                    // the relaunch below has started.
                                    handler.post(
                                        ArgTask(
                                            8,
                                            callbacks,
                                            token
                                        )
                                    )
                                    // the callbacks are unregistered again whether or not the relaunch succeeds
                                    try {
                                        if (isOPWithTranslucent) {
                                            // On O and O_MR1 the relaunch goes through the
                                            // reflected performActivity, invoked on the activity
                                            // thread with the activity's token; other versions
                                            // before P call recreate() instead.
                                            performActivity!!.invoke(
                                                activityThread,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(
                                            PairTask(
                                                10,
                                                app,
                                                callbacks
                                            )
                                        )
                                    }
                                    // This is reached only when the relaunch returned normally,
                                    // which stops the fallback recreate from running a second
                                    // time.
                                    needsRecreate = false
                                }
                            } catch (th: Throwable) {
                                // Any failure along the way, including one thrown by the relaunch
                                // after the finally block has posted the cleanup, falls back to a
                                // plain recreate().
                                needsRecreate = true
                            }
                        }
                        if (needsRecreate) {
                            activity.recreate()
                        }
                    }
                }
            }
            22 -> {
                val controller = target as DisplayController
                // The listener is told about the change only after the dispatch for the current
                // value has run.
                controller.dispatch(controller.current(), 1028, DisplayCallback(20))
                controller.listener.notifyChanged()
            }
            23 -> (target as IconDelegate).updatePinUI(true)
            24 -> {
                val delegate = target as DropdownDelegate
                val popupShowing: Boolean =
                    delegate.autoCompletePopup.isPopupShowing()
                // The pin UI and the text watcher both follow whether the popup is showing. A
                // hidden popup turns the watcher off.
                delegate.updatePinUI(popupShowing)
                delegate.mTextWatcherEnabled = popupShowing
            }
            25 -> (target as TextInputLayout).d.requestLayout()
            26 -> {
                val tracker = target as TimeoutTracker
                // A value below 300000, for example 299999, returns with nothing changed. At
                // 300000 or above, the owner is marked timed out and the counter is reset to 0, so
                // later runs return early until it grows again.
                if (tracker.mOpenTimeout < 300000L) return
                (tracker.taskSetting.owner as TimeoutTarget).timedOut = true
                tracker.mOpenTimeout = 0L
            }
            27 -> (target as Refresher).refresh()
            28 -> {
                val notifier = target as PlaybackNotifier
                val player = notifier.player
                val state: PlaybackStateCompat
                // Both states carry the same fields except playing versus paused. The position
                // comes from the player, or 0 when it is null, and is stamped with elapsedRealtime
                // so clients can extrapolate it at speed 1.0. Seeking is the only action offered.
                if (player != null && player.isPlaying()) {
                    val currentPlayer = notifier.player
                    state =
                        PlaybackStateCompat(
                            PlaybackStateCompat.STATE_PLAYING,
                            if (currentPlayer != null) currentPlayer.currentPosition() else 0L,
                            0L,
                            1.0f,
                            PlaybackStateCompat.ACTION_SEEK_TO,
                            0,
                            null,
                            SystemClock.elapsedRealtime(),
                            ArrayList<PlaybackStateCompat.CustomAction>(),
                            -1L,
                            null
                        )
                } else {
                    val currentPlayer = notifier.player
                    state =
                        PlaybackStateCompat(
                            PlaybackStateCompat.STATE_PAUSED,
                            if (currentPlayer != null) currentPlayer.currentPosition() else 0L,
                            0L,
                            1.0f,
                            PlaybackStateCompat.ACTION_SEEK_TO,
                            0,
                            null,
                            SystemClock.elapsedRealtime(),
                            ArrayList<PlaybackStateCompat.CustomAction>(),
                            -1L,
                            null
                        )
                }
                val sessionHolder: p_2? = notifier.sessionHolder
                if (sessionHolder != null) {
                    val session = sessionHolder.b as l
                    // The new state is stored on the session before the broadcast, so anyone who
                    // reads it during or after the broadcast sees the value being sent.
                    session.f = state
                    synchronized(session.d) {
                        // Callbacks are visited from the last index down to 0 while holding d's
                        // lock. A RemoteException from one callback is swallowed so that the rest
                        // still receive the state.
                        for (i in session.e.beginBroadcast() - 1 downTo 0) {
                            val broadcastItem = session.e.getBroadcastItem(i)
                            try {
                                broadcastItem.I2(state)
                            } catch (e: RemoteException) {
                            }
                        }
                        // finishBroadcast must follow every beginBroadcast, and it is reached
                        // because each per-item failure is caught inside the loop.
                        session.e.finishBroadcast()
                    }
                    val mediaSession: MediaSession = session.a
                    // the framework playback state is built once and cached on the compat object
                    if (state.x == null) {
                        val builder: PlaybackState.Builder = q_2.d()
                        q_2.x(builder, state.a_2, state.b, state.d, state.h)
                        q_2.u(builder, state.c)
                        q_2.s(builder, state.e)
                        q_2.v(builder, state.g)
                        for (action in state.u) {
                            val actionBuilder = q_2.e(action.a, action.b, action.c)
                            q_2.w(actionBuilder, action.d)
                            q_2.a(builder, q_2.b(actionBuilder))
                        }
                        q_2.t(builder, state.v)
                        r_2.b(builder, state.w)
                        state.x = q_2.c(builder)
                    }
                    // The framework session receives the cached framework state built just above.
                    mediaSession.setPlaybackState(state.x)
                }
                val handler = notifier.handler
                if (handler != null) {
                    // Posting the progress updater again after 1000 makes the state refresh repeat
                    // for as long as the notifier has a handler.
                    handler.postDelayed(notifier.progressUpdater!!, 1000L)
                }
            }
            else -> {
                val entry = target as Registration
                // The removed flag makes removal happen only once; running this again on the same
                // entry does nothing.
                if (!entry.removed) {
                    val callback = entry.callback
                    if (callback != null) {
                        // The callback is notified with the entry's key before the entry leaves
                        // its owner's registrations.
                        callback.onRemoved(entry.key)
                    }
                    entry.owner.registrations.remove(entry)
                    entry.removed = true
                }
            }
        }
    }
}

/*
 * Routes one stored target through whichever callback interface the caller invokes: snapshot
 * subscriptions bridge a Firestore object to an emitter, tasks from a supplier report to a task
 * emitter, the termination resolver stores its completer on a surface, and the click, call and
 * error callbacks forward to static helpers of the target's class. Only accept reads kind; every
 * other method ignores it and casts target to the type it needs, so a target of the wrong type
 * throws ClassCastException.
 */
package app.ui.support

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.a_2
import com.google.firebase.firestore.ListenerRegistration
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import show.grip.domain.model.User
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView
import com.annimon.stream.function.Consumer
import rx.functions.Action1
import rx.functions.Action2
import rx.functions.Action3
import app.rx.adapter.DelegatingCallback
import disposables.CancellableHandle
import disposables.HandleHelper
import emission.TaskEmission
import answer.input.nav.MultiCallbackListener
import futures.FutureCallbackAdapter
import io.channel.plugin.android.feature.chat.ChatPresenter
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenPresenter
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.SupportBotEntry
import io.channel.plugin.android.selector.LoungeSelectorKt
import media.CaptureUtils
import observable.CreatedObservable
import reactive.EmitterSubscriber
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import signal.Signal
import snapshots.AbstractItemBinding
import snapshots.RegistrationCanceller
import success.SuccessListenerAdapter
import taskflow.TaskSource
import taskflow.TaskSubscriber
import analytics.LogEvent
import tracking.LogEventProperties
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.function.Supplier

/**
 * Adapts one [target] to several listener interfaces; [kind] selects what [accept] does.
 */
class ListenerAdapter(private val target: Any?, private val kind: Int) :
    FutureCallbackAdapter.Resolver, EmitterSubscriber, OnIconButtonClickListener, Consumer<Any?>,
    Action2<Any?, Any?>, ApiCaller.ErrorFunction, Action3<Any?, Any?, Any?>, TaskSource, TaskSubscriber {
    override fun subscribeToSnapshots(emitter: CreatedObservable.Emitter) {
        // Each subscription gets its own single-thread executor, so snapshot callbacks for this
        // emitter run one after another on one thread.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val listener = AbstractItemBinding(emitter)
        val snapshotListenerRegistration =
            (target as a_2)
                .addSnapshotListener(executor, listener)
        // Listener removal and executor shutdown are wrapped in one registration, so a single
        // cancel releases both, listener first.
        val registration = RegistrationCanceller(ListenerRegistration {
            snapshotListenerRegistration.remove()
            executor.shutdown()
        })
        val cancellable = CancellableHandle(registration)
        // removes the snapshot listener and shuts down the executor when the emitter is disposed
        HandleHelper.replace(emitter.disposable, cancellable)
    }

    override fun accept(t: Any?) {
        when (kind) {
            1 -> {
                // The cast only checks that t is a Signal or null; its value is never read.
                t as Signal?
                val screen = target as CaptureBelteFenScreen
                CaptureUtils.capture(screen.captureTarget)
                val args = screen.args
                // The capture runs before logging; the event category is broadcast or content
                // according to args.isBroadcast, and the only property taken from the screen is
                // contentId.
                val logEvent = LogEvent(
                    if (args.isBroadcast) "broadcast" else "content",
                    "flash", "capture_video",
                    LogEventProperties(
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        args.contentId,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null,
                        -1, 4194301
                    )
                )
                screen.eventLogger.log(logEvent)
            }

            2 -> {
                t as Signal?
                (target as MyShoppingViewModel).navigator.openShopping()
            }

            else -> {
                // Kind 0 and any other unlisted kind land here, passing target as a nullable Long
                // and t as a nullable String.
                AbsVideoPlayerView.c(
                    target as Long?,
                    t as String?
                )
            }
        }
    }

    override fun listenForTask(emitter: TaskEmission.Emitter) {
        @Suppress("UNCHECKED_CAST")
        val task = (target as Supplier<Task<Any?>>).get()
        val callback = DelegatingCallback(emitter, 26)
        // Success goes through the adapter to the callback wrapping the emitter, while failure
        // goes straight to a listener holding the emitter.
        task
            .addOnSuccessListener(SuccessListenerAdapter(4, callback))
            .addOnFailureListener(MultiCallbackListener(emitter, 5))
    }

    override fun describeTermination(completer: FutureCallbackAdapter.Completer?): String {
        val surface = target as DeferrableSurface
        // The completer is stored under the surface's own lock; the returned label embeds the
        // surface's toString().
        synchronized(surface.lock) { surface.terminationCompleter = completer }
        return "DeferrableSurface-termination($surface)"
    }

    override fun onButtonClick() {
        ChatActivity.D(target as ChatActivity?)
    }

    override fun call(first: Any?, second: Any?) {
        // Both casts are nullable, so null arguments pass through to the presenter helper
        // unchanged.
        val list = first as List<*>?
        val s = second as String?
        ChatPresenter.e(target as ChatPresenter?, list, s)
    }

    override fun call(chatsError: RetrofitException?) {
        ChatsScreenPresenter.g(
            target as ChatsScreenPresenter?,
            chatsError,
        )
    }

    override fun call(t0: Any?, t1: Any?, t2: Any?) {
        val channel = t0 as Channel?
        val supportBot = t1 as SupportBotEntry?
        val user = t2 as User?
        @Suppress("UNCHECKED_CAST")
        LoungeSelectorKt.a(
            target as Action1<Any?>?,
            channel,
            supportBot,
            user
        )
    }
}

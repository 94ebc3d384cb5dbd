/*
 * Packs unrelated callbacks into one class, casting target to the type each method needs and
 * branching on caseId inside accept, apply and call. a(emitter) registers a Firestore query
 * listener on its own single-thread executor and ties its removal to the emitter. The remaining
 * methods update view models or subjects, forward scroll offsets, store a completer and serialize
 * an event to bytes. d passes a changed value along a chain of listeners.
 */
package app.shopping.scroll

import android.os.Looper
import android.util.Log
import androidx.core.widget.NestedScrollView
import app.common2.sendEvent
import app.detail.HeaderScrollListener
import app.firestore.DocumentEventAdapter
import app.firestore.RegistrationCancellable
import app.scroll.ScrollTracker
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorPresenter
import com.dordavel.channel.plugin.android.model.repo.UserRepo
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import com.annimon.stream.function.Consumer
import rx.functions.Action1
import rx.subjects.BehaviorSubject
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.Executors
import show.grip.presentation.contentplay.roulette.RouletteViewModel
import show.grip.presentation.producerreviews.ProducerReviewsViewModel
import show.grip.presentation.report.UserReportViewModel

/**
 * Shared callback object; [caseId] selects which of the callbacks below runs for [target].
 */
class EventDispatcher(
    @JvmField val target: Any,
    @JvmField val caseId: Int,
) : Py.o_2, Ft.f_2, W2.d_2.e_2, Jy.j_2, Consumer<Any?>, ApiCaller.SuccessFunction<Any?>, Py.g_2,
    NestedScrollView.OnScrollChangeListener, Action1<Any?>, I1.b_2.c_2, Ur.e_2 {

    /**
     * Each call creates a separate single-thread executor, so subscriptions never share one.
     */
    override fun a(emitter: Vy.f_2.a_2) {
        val executor = Executors.newSingleThreadExecutor()
        val listener = DocumentEventAdapter(emitter)
        val query = target as com.google.firebase.firestore.e_2
        Ft.w_2.b(executor, "Provided executor must not be null.")
        val options = Lu.l_2.a_2()
        options.a = false
        options.b = false
        options.c = false
        val registration = query.a(executor, options, listener)
        // Removing the registration and shutting down the executor are done together in one
        // ListenerRegistration, so neither outlives the other.
        val cancellable = RegistrationCancellable(com.google.firebase.firestore.ListenerRegistration {
            registration.remove()
            executor.shutdown()
        })
        // Wrapping the registration lets disposing the emitter remove the listener and shut down
        // the executor.
        val disposable = Qy.b_2(cancellable)
        val serial = emitter.b
        Qy.d_2.i(serial, disposable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?) {
        when (caseId) {
            // Case 4 pushes the Int argument to the subject, so the subject's current value
            // becomes that number.
            4 -> (target as BehaviorSubject<Int>).onNext(o as Int)
            // Case 6 ignores o and resets the roulette: it emits a restart event, re-enables start
            // and sets spinning to false.
            6 -> {
                val viewModel = target as RouletteViewModel
                viewModel.restartEvent.onNext(Unit)
                viewModel.isStartEnabled.accept(true)
                viewModel.isSpinning.onNext(false)
            }
            else -> {
                // Any other caseId flips isExpanded. It reads the current value and calls g with
                // that value and its negation, re-reading and repeating until g returns true.
                val isExpanded = (target as ProducerReviewsViewModel).isExpanded
                var value: Any?
                do {
                    value = isExpanded.value
                } while (!isExpanded.g(value, !(value as Boolean)))
            }
        }
    }

    override fun apply(o: Any?): Any? {
        return when (caseId) {
            // Case 0 matches the content report handler: it posts a fixed value to
            // toastMessageRes, sends the dismiss event and returns false.
            0 -> {
                val viewModel = target as UserReportViewModel
                viewModel.toastMessageRes.postValue(2131364460)
                viewModel.dismissEvent.sendEvent()
                false
            }
            // Case 1 ignores o and returns the target itself.
            1 -> target as V2.a_2
            else -> {
                // Other cases encode o into a StringWriter, log the text under EventGDTLogger and
                // return its bytes. An IOException during writing is caught, so whatever was
                // written before it is still returned.
                val event = o as xv.q_2
                val encoder = xv.r_2.a
                val writer = StringWriter()
                try {
                    val config = encoder.a as Gu.d_2
                    val context = Gu.e_2(writer, config.a, config.b, config.c, config.d)
                    context.g(event)
                    context.i()
                    context.b.flush()
                } catch (e: IOException) {
                }
                val json = writer.toString()
                Log.d("EventGDTLogger", "Session Event: $json")
                json.toByteArray(kotlin.text.b_2.b)
            }
        }
    }

    /**
     * Only the new vertical offset is forwarded: target must be a HeaderScrollListener, and its
     * host receives scrollY.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        ((target as ScrollTracker.Listener) as HeaderScrollListener).host.onScrollYChanged(scrollY)
    }

    /**
     * Stores the completer on the target and returns a fixed string.
     */
    override fun c(completer: I1.b_2.a_2): Any {
        (target as t.v_2.e_2).a = completer
        return "waitFor3AResult"
    }

    override fun call(o: Any?) {
        when (caseId) {
            // Case 5 passes a UserRepo to the language selector presenter; any other caseId passes
            // a Language to the text view.
            5 -> LanguageSelectorPresenter.c(target as LanguageSelectorPresenter, o as UserRepo)
            else -> ChTextView.d(target as ChTextView, o as Language)
        }
    }

    /**
     * Does nothing unless x differs from the stored sink.x. Otherwise it stores x and follows
     * sink.s, then owner.F, then renderer.a, stopping at the first null.
     */
    override fun d(x: W2.a_2) {
        val sink = target as W2.w_2
        // The value passed here is whether the current thread's Looper is sink.h0.
        Jk.c_2.g(sink.h0 == Looper.myLooper())
        if (x != sink.x) {
            sink.x = x
            val listener = sink.s
            if (listener != null) {
                val owner = (listener as W2.B_2.b_2).`this$0`
                // F is read while holding owner.a and R while holding renderer.c, and the message
                // is sent after both locks are released.
                val playerListener = synchronized(owner.a) {
                    owner.F
                }
                if (playerListener != null) {
                    val renderer = playerListener as h3.l_2
                    val enabled = synchronized(renderer.c) {
                        renderer.g.R
                    }
                    // Message 26 is sent only when R was true at the moment it was read.
                    if (enabled) {
                        val wakeupListener = renderer.a
                        if (wakeupListener != null) {
                            (wakeupListener as U2.J).n.sendEmptyMessage(26)
                        }
                    }
                }
            }
        }
    }
}

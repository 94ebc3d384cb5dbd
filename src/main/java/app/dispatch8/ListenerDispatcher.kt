/*
 * Adapts one object to many listener interfaces. Each method casts target to what its callback
 * needs: fragment results, consumers, editor actions, task completion, chat alerts and a numeric
 * curve. Only accept reads id, and every other method ignores it. The object must be built with
 * the target type that fits the interface it is registered as, or the cast throws.
 */
package app.dispatch8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.media3.common.Metadata
import app.cleanup.CleanupAction
import app.common2.EventUtils
import app.dispatch.ConsumerAdapter
import app.discover.DiscoverShortsItem
import app.feed3.FlatMapFunctionAdapter
import app.feed3.MapFunctionAdapter
import live.viewmodel2.PredicateAdapter
import app.functions.StaticFunction
import app.myshopping.MyShoppingConsumer
import app.results.ResultHandler
import app.streamer.StreamerFunction
import app.streamer.permission.PermissionPresenter
import app.streaming.StreamingFunction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.activity.chat.listener.view.OnNewMessageAlertClickListener
import com.dordavel.channel.plugin.android.model.rest.User
import rx.functions.Action1
import io.channel.plugin.android.feature.lounge.LoungeActivity
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import live.grip.presentation.streamer.streaming.view.fragment.GripLiveStreamingFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoViewModel

class ListenerDispatcher(
    val target: Any?,
    val id: Int,
) : Py.o_2<Any?, Any?>,
    Py.g_2<Any?>,
    Q0.i_2,
    N2.p_2.a_2<Any?>,
    ku.d_2<Any?>,
    OnCompleteListener<Any?>,
    OnNewMessageAlertClickListener,
    Py.h_2<Any?, Any?, Any?, Any?>,
    Action1<Any?>,
    androidx.fragment.app.G_2,
    z.H_2.h_2.b_2
{
    override fun a(result: Bundle, requestKey: String) {
        // Acts only when the result bundle sets SHOULD_CHECK_NETWORK. Otherwise the callback does
        // nothing.
        if (result.getBoolean("SHOULD_CHECK_NETWORK")) {
            val streamingViewModel = (target as GripLiveStreamingFragment).streamingViewModel
            // The count of timed values that pass the map and the filter feeds the flat-map step.
            // A cleanup action is attached before subscribing.
            val count = Jy.r_2
                .intervalRange(0L, 10L, 3L, 1L, TimeUnit.SECONDS)
                .map(MapFunctionAdapter(27, StreamerFunction(streamingViewModel, 4)))
                .filter(PredicateAdapter(26, StaticFunction(22)))
                .count()
            val flatMapped = Zy.j_2(count, FlatMapFunctionAdapter(27, StreamingFunction(streamingViewModel, 1)))
            val single = Zy.f_2(flatMapped, CleanupAction(streamingViewModel, 4))
            val disposable = single.subscribe(
                ConsumerAdapter(10, ResultHandler(streamingViewModel, 1)),
                Ry.a_2.e,
            )
            // Registering the disposable with the view model makes the view model own the
            // subscription.
            streamingViewModel.addDisposable(disposable)
        }
    }

    override fun accept(p1: Any?) {
        // Ids 1, 3, 5 and 11 have their own branches. Any other id treats target as a no-argument
        // function and ignores p1.
        when (id) {
            1 -> (target as DiscoverShortsItem).run {
                onClick(entry)
            }

            3 -> (target as PermissionPresenter).requestPermissions()

            5 -> (target as MyShoppingViewModel).run {
                // The tracking event is sent before the profile subscription starts.
                MyShoppingViewModel.sendTrackingEvent(this, "profile.header", "following", null)
                val disposable = profileSource.observe().subscribe(MyShoppingConsumer(this, 3), Ry.a_2.e)
                jz.a_2.a(disposable, disposables)
            }

            11 -> EventUtils.emit((target as OptionalPersonalInfoViewModel).refreshSignal)

            else -> (target as () -> Any?).invoke()
        }
    }

    // Only IME_ACTION_SEND submits the text and returns true. Other editor actions return false,
    // so default handling takes over.
    override fun apply(p1: Any?): Any? =
        if ((p1 as Int) == EditorInfo.IME_ACTION_SEND) {
            (target as GameAndChatInputViewModel.ChatInputBinder).submitText()
            true
        } else {
            false
        }

    override fun call(p1: Any?) {
        LoungeActivity.o(target as LoungeActivity, p1 as User)
    }

    // Passes the three arguments to target. A result that is not a List throws.
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? =
        (target as (Any?, Any?, Any?) -> Any?).invoke(p1, p2, p3) as List<*>

    // Each dependency is fetched from the container, and target is the key used to look up the
    // Executor.
    override fun e(container: ku.y_2): Any? = Uu.d_2(
        container.a(Context::class.java),
        container.a(Zt.f_2::class.java).f(),
        container.f(ku.x_2.a(Uu.e_2::class.java)),
        container.g(tv.f_2::class.java),
        container.b(target as ku.x_2<*>) as Executor,
    )

    override fun f(x: Double): Double {
        val params = target as Q0.t_2
        val scale = params.b
        val threshold = params.e
        val slope = params.d
        // Two-piece curve split at threshold * slope. At or above that point, x is raised to 1/a,
        // reduced by c and divided by scale. Below it, x is divided by slope. Example with a=2,
        // c=0.1, scale=0.9, slope=0.4, threshold=0.5: the split is at 0.2, x=0.25 gives
        // (0.5-0.1)/0.9 ≈ 0.444, and x=0.1 gives 0.25.
        return if (x >= threshold * slope) {
            (Math.pow(x, 1.0 / params.a) - params.c) / scale
        } else {
            x / slope
        }
    }

    override fun invoke(listener: Any?) {
        (listener as K2.A_2.c_2).b(target as Metadata)
    }

    // The task's outcome is not read, so the stored Intent is passed on whether the task succeeded
    // or failed.
    override fun onComplete(task: Task<Any?>) {
        com.google.firebase.messaging.J.b(target as Intent)
    }

    override fun onNewMessageAlertClick() {
        (target as ChatActivity).scrollToBottom()
    }
}

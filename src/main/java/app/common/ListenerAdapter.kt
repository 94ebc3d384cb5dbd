/*
 * Adapts one stored target object to many callback interfaces. Each member casts the target to the
 * type it needs, so an instance works only for the interfaces that match the object it was built
 * with. It passes refresh requests to a feed's paging receiver, bridges a spring animation into an
 * emitter, dismisses a dialog on any value, and evaluates a two-argument predicate through a
 * Kotlin function target.
 */
package app.common

import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dordavel.channel.plugin.android.ChannelLauncherView
import rx.functions.Action1
import rx.functions.Action2
import disposables.CancellableRef
import disposables.DisposableRefs
import emitters.CreateOperator
import feed.FeedAdapter
import io.channel.plugin.android.feature.lounge.screens.home.view.WelcomeChatCardView
import io.channel.plugin.android.presentation.common.message.model.WelcomeMessageContentItem
import pagingcore.PageStream
import pagingcore.RefreshReceiver
import playback.ListenerRegistry
import reactive.BiCondition
import reactive.Receiver
import show.grip.presentation.main.discover.dialog.DiscoverDialogHandler
import spring.BaseAnimation
import spring.SpringAnim
import springrx.CancelAction
import springrx.EndForwarder
import springrx.UpdateForwarder
import streams.OnSubscribe

class ListenerAdapter(@JvmField val target: Any?) :
    ListenerRegistry.Event<PlaybackListener>,
    Action2<Any?, Any?>,
    Action1<Any?>,
    BiCondition<Any, Any>,
    Receiver<Any?>,
    OnSubscribe,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Only the target is kept. The event info and time are dropped.
     */
    constructor(eventInfo: PlaybackListener.EventInfo, target: Any?, time: Long) : this(target)

    override fun call(obj: Any?) {
        WelcomeChatCardView.a(target as WelcomeChatCardView?, obj as WelcomeMessageContentItem?)
    }

    override fun call(i10: Any?, i11: Any?) {
        ChannelLauncherView.a(target as ChannelLauncherView?, i10 as Int?, i11 as Int?)
    }

    override fun onRefresh() {
        // The target must be a FeedAdapter, or the cast throws ClassCastException.
        val stream: PageStream = (target as FeedAdapter).differ.core.presenter
        // The debug message is logged only when the Paging tag is loggable at DEBUG level.
        if (Log.isLoggable("Paging", Log.DEBUG)) {
            Log.d("Paging", "Refresh signal received", null)
        }
        val receiver: RefreshReceiver? = stream.receiver
        // When no receiver is attached, the refresh signal is dropped without any error.
        if (receiver != null) {
            receiver.refresh()
        }
    }

    // forwards the animation's updates and end to the emitter and cancels the animation on dispose
    override fun subscribe(emitter: CreateOperator.Emitter) {
        val updateForwarder = UpdateForwarder(emitter)
        val animation = target as BaseAnimation
        // Listeners must be added before the animation starts. Subscribing while it is running
        // throws UnsupportedOperationException, and no listeners are added.
        if (animation.running) {
            throw UnsupportedOperationException("Error: Update listeners must be added beforethe animation.")
        }
        val updateListeners = animation.updateListeners
        // Each listener list gets the forwarder only if it does not already contain an equal one.
        if (!updateListeners.contains(updateForwarder)) {
            updateListeners.add(updateForwarder)
        }
        val endForwarder = EndForwarder(emitter)
        val endListeners = animation.endListeners
        if (!endListeners.contains(endForwarder)) {
            endListeners.add(endForwarder)
        }
        // The animation starts only after both forwarders are attached, so its updates and its end
        // are forwarded to the emitter.
        animation.start()
        val cancelAction = CancelAction(animation as SpringAnim)
        // Disposing the emitter runs the cancel action on the animation. This cast requires the
        // target to be a SpringAnim as well as a BaseAnimation.
        DisposableRefs.set(emitter, CancellableRef(cancelAction))
    }

    override fun accept(value: Any?) {
        (target as DiscoverDialogHandler).owner.dismiss()
    }

    override fun test(p0: Any, p1: Any): Boolean {
        // The function's result must be a Boolean, or the cast throws ClassCastException.
        return (target as Function2<Any?, Any?, *>).invoke(p0, p1) as Boolean
    }

    override fun invoke(listener: PlaybackListener) {
        // the listener has no callback for this event
    }
}

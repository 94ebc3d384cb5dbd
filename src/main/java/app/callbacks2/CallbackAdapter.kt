/*
 * Adapts one object, target, to several callback interfaces. Each entry point casts target, and
 * often its argument, to the type that callback needs, so a mismatched target throws
 * ClassCastException at call time. Only accept reads kind; subscribe, apply, call and invoke do
 * the same thing for every kind.
 */
package app.callbacks2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import androidx.media3.common.b_2
import app.animation.AnimatorCanceller
import app.animation.AnimatorEndDisposer
import app.animation.update.EmitterUpdateListener
import app.callback4.ProductCartHolder
import app.comments.CommentListPresenter
import app.disposables.CancellableDisposable
import app.disposables.DisposableBinder
import app.functions.Consumer2
import app.observable.EventSource
import app.player.PlaybackSession
import app.reactive.Invoker
import app.obsabex.ProducerReviewItemViewModel
import app.streams.OnSubscribe
import com.dordavel.channel.plugin.android.component.bezier.BezierButton
import com.dordavel.channel.plugin.android.open.option.Language
import rx.functions.Action1
import show.grip.presentation.main.discover.dialog.AllLiveInformationViewModel
import show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordViewModel

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] is the object it acts on.
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    OnSubscribe, CommentListPresenter.Callback, Consumer2, Action1<Any?>, Invoker {

    /**
     * Both listeners are attached before start, so updates and the end reach the emitter from the
     * first frame. The disposable bound last cancels the animator when the emitter is disposed,
     * and that step needs target to be an ObjectAnimator.
     */
    override fun subscribe(emitter: EventSource.Emitter<*>) {
        val animator = target as ValueAnimator
        animator.addUpdateListener(EmitterUpdateListener(emitter, 1))
        animator.addListener(AnimatorEndDisposer(emitter))
        animator.start()
        DisposableBinder.bind(emitter, CancellableDisposable(AnimatorCanceller(animator as ObjectAnimator)))
    }

    /**
     * The argument is ignored. Kinds other than 2, 4 and 5, for example 0 or 3, all take the last
     * branch and need a ProducerReviewItemViewModel target.
     */
    override fun accept(o: Any?) {
        when (kind) {
            2 -> { val h = target as ProductCartHolder; h.onCartClicked.invoke(h.product) }
            4 -> { val m = target as AllLiveInformationViewModel; m.navigator.close() }
            5 -> { val m = target as NotificationSettingsKeywordViewModel; m.navigator.goBack() }
            else -> { val h = target as ProducerReviewItemViewModel; h.onMoreButtonClick.invoke(h.userReviewEntry) }
        }
    }

    /**
     * Returns its input unchanged for every kind.
     */
    override fun apply(o: Any?): Any? = o

    /**
     * The argument must be a Language and target a BezierButton, or the casts throw.
     */
    override fun call(o: Any?) {
        BezierButton.a(target as BezierButton, o as Language)
    }

    /**
     * Here the argument is the listener, and target is the value handed to its onMediaChanged.
     */
    override fun invoke(o: Any?) {
        (o as PlaybackSession.Listener).onMediaChanged(target as b_2)
    }
}

package app.common2

import androidx.dynamicanimation.animation.DynamicAnimation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * Starts the animation on subscription and emits it once when it ends, then completes; disposing
 * cancels a running animation. Subscribes on the main thread, where animations must run.
 */
fun <T : DynamicAnimation<T>> T.toSimpleObservable(): Observable<T> {
    return Observable.create<T> { emitter ->
        val listener = DynamicAnimation.OnAnimationEndListener { _, _, _, _ ->
            emitter.onNext(this)
            emitter.onComplete()
        }
        addEndListener(listener)
        start()
        emitter.setCancellable {
            removeEndListener(listener)
            cancel()
        }
    }
        .subscribeOn(AndroidSchedulers.mainThread())
}

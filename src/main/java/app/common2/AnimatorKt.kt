/*
 * Turns starting an Animator into a suspend call or an Rx stream, and builds AnimatorSets that
 * pair two animators. awaitAnimation and animatorToFlowable attach their listener before calling
 * start(), so end events reach the waiter. toCompletable reuses animatorToFlowable and drops its
 * elements, so it completes when the animator ends.
 */
@file:JvmName("AnimatorKt")

package app.common2

import android.animation.Animator
import android.animation.AnimatorSet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun AnimatorSet.awaitAnimation() {
    suspendCancellableCoroutine {
        this.addListener(AnimatorContinuationListener(it))
        // Cancelling the waiting coroutine cancels the set, and the listener then finds the
        // continuation inactive and skips resuming.
        it.invokeOnCancellation { this.cancel() }

        start()
    }
}

fun <T : Animator> T.toCompletable(): Completable {
    return animatorToFlowable().ignoreElements()
}

fun Animator.playTogether(animator: Animator): AnimatorSet {
    return AnimatorSet().apply {
        play(this@playTogether).with(animator)
    }
}

fun Animator.playSequentially(animator: Animator): AnimatorSet {
    return AnimatorSet().apply {
        play(this@playSequentially).before(animator)
    }
}

fun <T : Animator> T.animatorToFlowable(): Observable<T> {
    return Observable.create<T> { emitter ->
        // The listener is attached before start so the first animation events reach the emitter;
        // disposing the emitter then cancels the running animator.
        addListener(DisposingAnimatorListener(emitter))
        start()
        emitter.setDisposable(AnimatorDisposable(this))
    }
        .subscribeOn(AndroidSchedulers.mainThread())
}

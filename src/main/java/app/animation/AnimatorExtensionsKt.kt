package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

// Объект ObjectAnimator преобразуется в завершение с помощью toCompletable
fun ObjectAnimator.toCompletable(): Completable = Observable.create<Any> { emitter ->
    // Слушатель окончания анимации
    val listener = object : AnimatorListenerAdapter() {
        // A normal end completes the stream. The listener then removes itself, so a reused
        // animator keeps no listener from an old subscription.
        override fun onAnimationEnd(animation: Animator) {
            // По окончании завершить поток и снять слушателя
            emitter.onComplete()
            removeListener(this)
        }

        // Cancellation also completes rather than failing, so a subscriber cannot tell a cancelled
        // animation from a finished one.
        override fun onAnimationCancel(animation: Animator) {
            // При отмене завершить поток и снять слушателя
            emitter.onComplete()
            removeListener(this)
        }
    }
    // При отписке
    emitter.setCancellable {
        // Отмена анимации
        cancel()
        // отсоединять слушателя
        removeListener(listener)
    }
    // Подписаться на события анимации
    addListener(listener)
    // Запустить анимацию после подключения слушателя
    start()
}.subscribeOn(AndroidSchedulers.mainThread()).ignoreElements()

package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

// Объект ObjectAnimator преобразуется в завершение с помощью toCompletable
fun ObjectAnimator.toCompletable(): Jy.b_2 = Jy.r_2.create<Any> { emitter ->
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
}.subscribeOn(Ly.a_2.a()).ignoreElements()

/*
 * Binds a GameResultCountDownButton's listener and its countdown. Starting shows the content view
 * and, after a 500 ms delay, runs an Rx timer that emits the whole seconds left on the main thread
 * and calls expire when it completes. Stopping hides the content and disposes the timer.
 */
package app.binding6

import android.view.View
import app.listeners.CountDownAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import show.grip.presentation.shared.view.GameResultCountDownButton
import java.util.concurrent.TimeUnit

object ViewAdapters {
    @JvmStatic
    fun bindOnCountDownListener(
        gameResultCountDownButton: GameResultCountDownButton,
        onCountDownListener: CountDownAdapter?
    ) {
        gameResultCountDownButton.setOnCountDownListener(onCountDownListener)
    }

    @JvmStatic
    fun bindCountDownRunning(
        gameResultCountDownButton: GameResultCountDownButton,
        countDownRunning: Boolean
    ) {
        if (countDownRunning) {
            gameResultCountDownButton.viewBinding.contentView.visibility = View.VISIBLE
            // Disposing the previous timer first keeps a repeated start from running two
            // countdowns.
            gameResultCountDownButton.disposable?.dispose()

            // With durationSeconds 10 there are 400 ticks of 25 ms. Ticks 0 to 39 map to 9, tick
            // 40 maps to 8 and tick 399 maps to 0, and distinctUntilChanged keeps one emission per
            // second.
            val window = gameResultCountDownButton.durationSeconds * 1000L / 25L

            gameResultCountDownButton.disposable =
                Observable.intervalRange(0L, window, 0L, 25L, TimeUnit.MILLISECONDS)
                    .map {
                        gameResultCountDownButton.durationSeconds - (1 + (it * 25L / 1000L))
                    }
                    .distinctUntilChanged()
                    .delaySubscription(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(gameResultCountDownButton::expire)
                    .subscribe(gameResultCountDownButton::handleCountdownValue)
        } else {
            gameResultCountDownButton.viewBinding.contentView.visibility = View.GONE
            gameResultCountDownButton.disposable?.dispose()
        }
    }
}

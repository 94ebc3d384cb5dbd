/*
 * Text view that counts down to a wall-clock finish time and shows the remaining time through
 * formatDuration. setFinishTimeMillis and the attach and window-visibility callbacks push into
 * three BehaviorSubjects. The constructor combines them so a TimeTickTimer runs only while the
 * view is both attached and in a visible window. Each time that flag turns true, the latest finish
 * time is replayed and the remaining time is recomputed from the clock, so the countdown resumes
 * at the right value after being hidden.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import show.grip.R.styleable as Styleables
import app.main.navigation.formatDuration
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction as BiCombiner
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CountDownView : ItalicCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_FLAGS) {
        context.obtainStyledAttributes(attrs, Styleables.CountDownView, DEFAULT_FLAGS, DEFAULT_FLAGS).apply {
            tickIntervalMillis = getInt(0, 1000)
            recycle()
        }
        setTimeText(0)
        // The subjects used here are property initializers, which run before this constructor
        // body. switchMap drops the previous inner stream on every change; turning false cancels
        // the timer, and the new inner stream then emits nothing.
        Observable.combineLatest(attachedSubject, windowVisibleSubject, BooleanAndCombiner<Boolean, Boolean, Boolean>())
            .distinctUntilChanged().switchMap { visibleAndAttached ->
            if (!visibleAndAttached) {
                timer?.cancel()
                timer = null
            }
            // Finish times of 0 or less never pass, so they leave the current timer and text as
            // they are.
            finishTimeSubject.filter { it > 0 }.filter {
                visibleAndAttached
            }.map { finishTimeMillis -> finishTimeMillis - System.currentTimeMillis() }
        }.subscribe { diff ->
            restartTimer(this, diff)
        }
    }

    var onCountDownFinishedListener: OnCountDownFinishedListener? = null

    var timer: TimeTickTimer? = null
    private fun setTimeText(millis: Long) {
        text = formatDuration(millis, false)
    }

    private val windowVisibleSubject = BehaviorSubject.createDefault(false)
    private val attachedSubject = BehaviorSubject.createDefault(false)
    private val finishTimeSubject = BehaviorSubject.createDefault(0L)

    private var tickIntervalMillis = 1000
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedSubject.onNext(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedSubject.onNext(false)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisibleSubject.onNext(visibility == View.VISIBLE)
    }

    fun setFinishTimeMillis(finishTimeMillis: Long) {
        finishTimeSubject.onNext(finishTimeMillis)

    }

    interface OnCountDownFinishedListener
    class TimeTickTimer(millisInFuture: Long, private val countDownView: CountDownView, intervalInMillis: Long) : CountDownTimer(millisInFuture, intervalInMillis) {

        override fun onTick(remainingTimeMillis: Long) {
            updateTimeText(countDownView, remainingTimeMillis)
        }

        override fun onFinish() {
            updateTimeText(countDownView, 0)
        }
    }

    companion object {
        /**
         * Example: a finish time 90,500 ms ahead with the default 1000 ms interval starts a timer
         * that updates the text about every second and sets it to zero at the end. A finish time
         * already in the past arrives here negative and just shows zero.
         */
        private fun restartTimer(countDownView: CountDownView, millisInFuture: Long) {
            if (millisInFuture > 0) {
                countDownView.timer?.cancel()
                countDownView.timer = null
                updateTimeText(countDownView, 0)
                updateTimeText(countDownView, millisInFuture)
                val newTimer = TimeTickTimer(millisInFuture, countDownView, countDownView.tickIntervalMillis.toLong())
                newTimer.start()
                countDownView.timer = newTimer
            } else {
                countDownView.timer?.cancel()
                countDownView.timer = null
                updateTimeText(countDownView, 0)
            }
        }

        private fun updateTimeText(countDownView: CountDownView, millisInFuture: Long) {
            countDownView.setTimeText(millisInFuture)
        }

        private const val DEFAULT_FLAGS = 0
    }

    /**
     * Both inputs are cast to Boolean, so this works only on Boolean streams; any other type
     * throws ClassCastException.
     */
    internal class BooleanAndCombiner<T1: Any, T2: Any, R: Any>: BiCombiner<T1, T2, R> {
        override fun apply(t1: T1, t2: T2): R {
            return (t1 as Boolean && t2 as Boolean) as R
        }
    }
}

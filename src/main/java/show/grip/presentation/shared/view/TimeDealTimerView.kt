package show.grip.presentation.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * A time deal's timer: an icon and the remaining time of the [Deal]. Its [TimerState] picks the
 * icon's animation: NONE fades it in, NORMAL (under five minutes left) blinks it slowly and FAST
 * (the last ten seconds) quickly.
 */
class TimeDealTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The timer's views. */
    class ViewBinding(val imageView: ImageView, val timerText: TextView)

    /** A deal's period, start and end in epoch milliseconds. */
    data class Deal(val startAt: Long, val endAt: Long)

    enum class TimerState { NONE, NORMAL, FAST }

    val viewBinding: ViewBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val imageView = ImageView(context)
        val timerText = TextView(context)
        addView(imageView)
        addView(timerText)
        viewBinding = ViewBinding(imageView, timerText)
    }

    companion object {
        /** Read by callers to load the class before its first use. */
        @JvmField
        val classMarker: Any = Unit

        /**
         * Blinks the view until disposed: shown for [visibleMillis], hidden for [hiddenMillis];
         * disposing shows it again.
         */
        @JvmStatic
        fun blink(view: View, visibleMillis: Long, hiddenMillis: Long): Completable =
            Observable.interval(0L, visibleMillis + hiddenMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMapCompletable {
                    Completable.fromAction { view.alpha = 1f }
                        .andThen(Completable.timer(visibleMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                        .andThen(Completable.fromAction { view.alpha = 0f })
                }
                .doFinally { view.alpha = 1f }
    }
}

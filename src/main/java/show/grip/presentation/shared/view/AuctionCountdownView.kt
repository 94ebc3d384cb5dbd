package show.grip.presentation.shared.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The auction's last-seconds countdown: shows the number pushed to [countdownSubject] (5 down to 1),
 * each second fading out with its animator in [animators]; [visibleSubject] shows or hides it, and
 * [countdownRelay] tells whether a countdown runs (true from its start, false once it ends).
 */
class AuctionCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    @JvmField
    val visibleSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    @JvmField
    val countdownSubject: PublishRelay<Int> = PublishRelay.create()

    @JvmField
    val countdownRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** One fade-out per second; the countdown plays them from the last index down. */
    val animators: List<Animator> = List(MAX_COUNT) {
        ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).setDuration(1000L)
    }

    private val disposables = CompositeDisposable()

    fun resetAlpha() {
        alpha = 1f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposables.add(visibleSubject.subscribe { visibility = if (it) View.VISIBLE else View.GONE })
        disposables.add(countdownSubject.subscribe { text = it.toString() })
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val MAX_COUNT = 5
    }
}

/*
 * Shows a like drawable popping in, tinted by how quickly taps follow each other, and publishes a
 * matching tap-speed level. Each playLikeAnimation call updates likeCount from the gap since the
 * previous tap, then shows the drawable and tints it from that count right away. Separately, the
 * subscription in subscribeTouchLevel turns likeCount into touchLevel only once taps pause, and
 * getTouchLevel exposes that stream. The subscription is held in disposables, which is disposed on
 * detach and rebuilt on the next attach.
 */
package show.grip.presentation.shared.view

import io.reactivex.rxjava3.core.Observable
import disposables.CompositeDisposable
import app.common2.requireValue
import app.convert.addToDisposables
import common.TouchLevel
import app.ui.binding.ZigzagAnimationBinding
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.bumptech.glide.Glide
import subjects.BehaviorSubject2
import java.util.concurrent.TimeUnit

class LikeAnimationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val whiteColor = Color.argb(255, 255, 255, 255)

    /**
     * Starts at construction time, so a first tap within 400 ms of creating the view counts as a
     * repeat and raises the default count of 1 to 2.
     */
    private var lastTapTime = System.currentTimeMillis()
    private val likeCount: BehaviorSubject2<Int> = BehaviorSubject2.createDefault(1)
    private lateinit var viewBinding: ZigzagAnimationBinding
    private var disposables = CompositeDisposable()
    private val touchLevel: BehaviorSubject2<TouchLevel> = BehaviorSubject2.createDefault(TouchLevel.NO_TOUCH)

    init {
        viewBinding = ZigzagAnimationBinding.inflate(LayoutInflater.from(context), this, true)
        subscribeTouchLevel()
    }

    // Made again on attach when a detach has disposed it, so the touch level follows the taps.
    private fun subscribeTouchLevel() {
        // switchMap restarts a 400 ms timer on every count, so only the last count's timer fires;
        // debounce then waits another 400 ms of silence, so touchLevel changes about 800 ms after
        // the final tap of a burst.
        likeCount
                .switchMap { currentValue ->
                    Observable.timer(INCREMENT_MILLIS.toLong(), TimeUnit.MILLISECONDS)
                            .map { currentValue }
                }
                .debounce(INCREMENT_MILLIS.toLong(), TimeUnit.MILLISECONDS)
                .subscribe { likeCount ->
                    touchLevel.onNext(TouchLevel.Companion.fromLevel(likeCount))
                }
                .addToDisposables(disposables)
    }

    private fun setColorFilterByTouchLevel(drawable: Drawable) {
        // Reads likeCount directly rather than touchLevel, so the tint follows the newest tap
        // while the published level still lags. LightingColorFilter multiplies by white, which
        // leaves the colors unchanged, then adds the gray value to each channel.
        val likeCount = likeCount.requireValue()
        val value = TouchLevel.Companion.fromLevel(likeCount).toValue()
        val tintColor = Color.argb(255, value, value, value)
        val colorFilter = LightingColorFilter(whiteColor, tintColor)
        viewBinding.likeView.colorFilter = colorFilter
        drawable.setColorFilter(colorFilter)
    }

    fun playLikeAnimation(drawable: Drawable) {
        val currentTime = System.currentTimeMillis()
        // E.g. taps at 0, 300 and 650 ms: the second and third each come within 400 ms of the one
        // before and add 1; a tap 500 ms after the last resets the count to 0.
        if (currentTime - lastTapTime <= INCREMENT_MILLIS) likeCount.onNext(likeCount.requireValue() + 1) else likeCount.onNext(0)
        lastTapTime = currentTime

        viewBinding.likeView.colorFilter = null
        Glide.with(context).load(drawable).into(viewBinding.likeView)
        setColorFilterByTouchLevel(drawable)
        ObjectAnimator.ofPropertyValuesHolder(
                viewBinding.likeView,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.3f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.3f, 1f)
        ).apply {
            duration = 80
            // The tint is removed while the view scales and fades in, then put back on the view
            // and drawable once the 80 ms pop finishes.
            doOnStart {
                viewBinding.likeView.clearColorFilter()
            }
            doOnEnd {
                setColorFilterByTouchLevel(drawable)
            }
            start()
        }
    }

    fun getTouchLevel(): Observable<TouchLevel> = touchLevel

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
            subscribeTouchLevel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    companion object {
        // taps closer together than this raise the like count
        private const val INCREMENT_MILLIS = 400
    }
}

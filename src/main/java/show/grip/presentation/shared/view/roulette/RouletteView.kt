/*
 * Hosts a roulette wheel and its arrow image, hands the wheel two arrow animators, and turns the
 * wheel's finish callback into an Rx stream. The view registers itself as wheelView's finish
 * listener, so each call to run() pushes one Unit through couponRelay to current subscribers of
 * receivedCoupon.
 */
package show.grip.presentation.shared.view.roulette

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import binding.RouletteViewBinding
import app.model4.ActionCallback
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.PublishRelay

class RouletteView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    ActionCallback {
    val viewBinding = RouletteViewBinding.inflate(
        LayoutInflater.from(context), this, true
    ).apply {
        wheelView.setOnRouletteFinishListener(this@RouletteView)

        // Arrow wobble of 0, -10, 10, 0 degrees: 400 ms per cycle with 5 repeats plays 6 cycles,
        // about 2400 ms in all.
        wheelView.setFastArrowAnimation(
            ObjectAnimator.ofPropertyValuesHolder(
                imageView,
                PropertyValuesHolder.ofFloat(View.ROTATION, 0.0f, -10.0f, 10.0f, 0.0f)
            ).apply {
                duration = 400
                repeatCount = 5
                interpolator = LinearInterpolator()
            }
        )
        // Slower wobble: 920 ms per cycle with 2 repeats plays 3 cycles, about 2760 ms.
        wheelView.setSlowArrowAnimation(
            ObjectAnimator.ofPropertyValuesHolder(
                imageView,
                PropertyValuesHolder.ofFloat(View.ROTATION, 0.0f, -10.0f, 10.0f, 0.0f)
            ).apply {
                duration = 920
                repeatCount = 2
                interpolator = LinearInterpolator()
            }
        )
    }

    private val couponRelay = PublishRelay.create<Unit>()

    override fun run() {
        couponRelay.accept(Unit)
    }

    /**
     * hide() lets callers subscribe but not emit.
     */
    val receivedCoupon: Observable<Unit>
        get() = couponRelay.hide()
}

/*
 * Text view whose background is a gradient border drawable built from styled attributes; an
 * animator turns the gradient by calling setBorderColorRotation through its property name, which
 * rotates the drawable's matrix about the border center and redraws. Border visibility is toggled
 * through a drawable flag the same way.
 */
package show.grip.presentation.beltefen.enroll.recommend.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import drawable.GradientBorderDrawable
import show.grip.R.styleable as Styleables
import app.convert.orZero

class GradientBorderTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    @JvmField
    val borderDrawable: GradientBorderDrawable
    @JvmField
    val rotationAnimator: ObjectAnimator

    /**
     * Keep stops shrinking from removing this setter, which the animator finds only by reflection
     * on the name borderColorRotation.
     */
    @Keep
    fun setBorderColorRotation(angle: Float) {
        borderDrawable.rotationMatrix.reset()
        val bounds = borderDrawable.borderRect
        borderDrawable.rotationMatrix.setRotate(angle, bounds.centerX(), bounds.centerY())
        borderDrawable.invalidateSelf()
    }

    fun setBorderVisible(visible: Boolean) {
        borderDrawable.borderVisible = visible
        borderDrawable.invalidateSelf()
    }

    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleables.GradientBorderTextView)
        val dimension = obtainStyledAttributes.getDimension(0, 0.0f)
        val color = obtainStyledAttributes.getColor(5, -1)
        val color2 = obtainStyledAttributes.getColor(3, -1)
        val dimension2 = obtainStyledAttributes.getDimension(1, 0.0f)
        val color3 = obtainStyledAttributes.getColor(4, -1)
        // The duration arrives as a string and is parsed later with toLong, so a non-numeric value
        // throws during inflation.
        val duration = obtainStyledAttributes.getString(2)
        obtainStyledAttributes.recycle()
        val gradientBorderDrawable = GradientBorderDrawable(color, color2, dimension, dimension2, color3)
        borderDrawable = gradientBorderDrawable
        setBackground(gradientBorderDrawable)
        val animationDuration = duration?.toLong().orZero()
        val defaultDuration: Long = 0
        // Loops from 0 to 360 degrees linearly with no delay and infinite repeats; it is created
        // here but not started.
        val ofFloat = ObjectAnimator.ofFloat(this, "borderColorRotation", 0.0f, 360.0f)
        ofFloat.interpolator = LinearInterpolator()
        ofFloat.startDelay = defaultDuration
        ofFloat.duration = animationDuration
        ofFloat.repeatCount = ValueAnimator.INFINITE
        rotationAnimator = ofFloat
    }
}

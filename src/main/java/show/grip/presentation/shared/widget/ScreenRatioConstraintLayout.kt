/*
 * Sizes a ConstraintLayout as a fraction of the display instead of by the parent's spec. Ratios
 * come from ScreenRatioLayout attributes or the setters. A ratio above 0 replaces that dimension's
 * spec with an EXACTLY spec of display pixels × ratio, while 0 or less keeps the parent's spec.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import show.grip.R.styleable as Styleables

/**
 * All ratio is powered against entire screen size
 */
class ScreenRatioConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
	private var widthRatio = 0F

	private var heightRatio = 0F

	init {
		attrs?.also {
			val typedArray = context.obtainStyledAttributes(attrs, Styleables.ScreenRatioLayout)
			// Index 1 holds the width ratio and index 0 the height ratio; both default to 0, which
			// leaves the parent's spec in place.
			widthRatio = typedArray.getFloat(1, 0F)
			heightRatio = typedArray.getFloat(0, 0F)
			typedArray.recycle()
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// E.g. widthPixels 1080 and widthRatio 0.5 give EXACTLY 540, ignoring the parent's width
		// spec.
		super.onMeasure(
			if (widthRatio > 0) View.MeasureSpec.makeMeasureSpec((context.resources.displayMetrics.widthPixels * widthRatio).toInt(), View.MeasureSpec.EXACTLY) else widthMeasureSpec,
			if (heightRatio > 0) View.MeasureSpec.makeMeasureSpec((context.resources.displayMetrics.heightPixels * heightRatio).toInt(), View.MeasureSpec.EXACTLY) else heightMeasureSpec
		)
	}

	fun setWidthRatio(widthRatio: Float) {
		this.widthRatio = widthRatio
		// requestLayout makes the new ratio apply on the next measure pass.
		requestLayout()
	}

	fun setHeightRatio(heightRatio: Float) {
		this.heightRatio = heightRatio
		requestLayout()
	}
}

/*
 * Draws a roulette wheel split into equal sectors, one per entry in wheelItems, with an image in
 * null sectors and coupon text in the others. onDraw first places the empty-slot bitmap at the
 * centre of each null sector, a quarter of the view's size from its middle. It then writes each
 * coupon's content and "COUPON" near the top, rotating the canvas one sector per entry so each
 * label lands in the next sector. A MediaPlayer for the roulette sound exists only between attach
 * and detach; the arrow animators and finish listener are only stored by this class.
 */
package show.grip.presentation.shared.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.View
import app.model4.ActionCallback
import app.common2.DensityUtils
import androidx.core.content.ContextCompat as ContextColors
import show.grip.R
import show.grip.domain.model.RouletteCoupon
import kotlin.math.cos
import kotlin.math.sin

class WheelView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
	// A null entry is drawn as an empty slot
	val wheelItems = ArrayList<RouletteCoupon?>()
	private val textPaint = Paint()
	private val couponPaint = Paint()

	/**
	 * lateinit: reading either animator before its setter is called throws
	 * UninitializedPropertyAccessException.
	 */
	internal lateinit var fastArrowAnimation: ObjectAnimator
	internal lateinit var slowArrowAnimation: ObjectAnimator

	@JvmField
	var mediaPlayer: MediaPlayer? = null

	@JvmField
	var onRouletteFinishListener: ActionCallback? = null

	fun setFastArrowAnimation(fastArrowAnimation: ObjectAnimator) {
		this.fastArrowAnimation = fastArrowAnimation
	}

	fun setOnRouletteFinishListener(onRouletteFinishListener: ActionCallback) {
		this.onRouletteFinishListener = onRouletteFinishListener
	}

	fun setSlowArrowAnimation(slowArrowAnimation: ObjectAnimator) {
		this.slowArrowAnimation = slowArrowAnimation
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// A new player is created on every attach and released on detach. It is null while
		// detached, or if creation failed.
		mediaPlayer = MediaPlayer.create(context, R.raw.sound_roulette)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		mediaPlayer?.stop()
		mediaPlayer?.release()
		mediaPlayer = null
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		val typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

		textPaint.color = ContextColors.getColor(context, R.color.white_100)
		textPaint.isAntiAlias = true
		textPaint.isDither = true
		textPaint.textSize = DensityUtils.dpToPx(18).toFloat()
		textPaint.typeface = typeface

		couponPaint.color = ContextColors.getColor(context, R.color.red_180)
		couponPaint.isAntiAlias = true
		couponPaint.isDither = true
		couponPaint.textSize = DensityUtils.dpToPx(8).toFloat()
		couponPaint.typeface = typeface

		// With no items nothing is drawn, which also avoids dividing by zero below.
		if (wheelItems.size == 0) {
			return
		}

		// Integer division: 6 items give 60°, but 7 give 51°, and 7 × 51 = 357 leaves a small gap.
		val angle = 360 / wheelItems.size

		// 0° points right and angles grow clockwise on screen, so −120° starts the first sector up
		// and to the left.
		var startAngle = -120F

		for (rouletteCoupon in wheelItems) {
			if (rouletteCoupon == null) {
				val attribution = BitmapFactory.decodeResource(context.resources, R.drawable.ic_roulette_x)
				val attributionWidth = attribution.width
				// E.g. 6 items: the first sector's centre is −120 + 30 = −90°, straight up.
				val centerAngle = startAngle + (360 / wheelItems.size) / 2
				val alphaAngle = (centerAngle * Math.PI / 180.0).toFloat()
				// Point on an ellipse with radii of a quarter of the width and height around the
				// view's centre.
				val cx = measuredWidth / 2 + (measuredWidth / 4 * cos(alphaAngle)).toFloat()
				val cy = measuredHeight / 2 + (measuredHeight / 4 * sin(alphaAngle)).toFloat()

				// Square of the bitmap's width around (cx, cy); only its exact centre is used
				// below.
				val dst = Rect((cx - (attributionWidth / 2)).toInt(), (cy - (attributionWidth / 2)).toInt(), (cx + (attributionWidth / 2)).toInt(), (cy + (attributionWidth / 2)).toInt())
				val centerX = dst.exactCenterX()
				val centerY = dst.exactCenterY()
				val matrix = Matrix()
				matrix.postTranslate((-attribution.width / 2).toFloat(), (-attribution.height / 2).toFloat())
				// Rotation is 120 + startAngle, so the first bitmap is upright and each next one
				// turns by one sector; 6 items give 0°, 60°, 120° and so on.
				matrix.postRotate(120F + startAngle)
				matrix.postTranslate(centerX, centerY)
				canvas.drawBitmap(attribution, matrix, Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG or Paint.ANTI_ALIAS_FLAG))
				matrix.reset()
			}

			startAngle += angle
		}

		// Second pass: labels are always drawn at the same top spot and the rotation moves them,
		// so null entries still rotate to keep later labels in step.
		for (rouletteCoupon in wheelItems) {
			if (rouletteCoupon != null) {
				val textWidth = textPaint.measureText(rouletteCoupon.content)
				val couponWidth = couponPaint.measureText("COUPON")
				// E.g. height 1000 puts the baseline at 500 − 275 = 225 px; "COUPON" sits 14 dp
				// lower.
				canvas.drawText(rouletteCoupon.content, measuredWidth / 2 - textWidth / 2F, (measuredHeight / 2).toFloat() - (measuredHeight / 2 * 0.55).toFloat(), textPaint)
				canvas.drawText("COUPON", measuredWidth / 2 - couponWidth / 2F, (measuredHeight / 2).toFloat() - (measuredHeight / 2 * 0.55).toFloat() + DensityUtils.dpToPx(14), couponPaint)
				// Rotates about the view's centre by one sector angle; rotations accumulate across
				// the loop.
				canvas.rotate(angle.toFloat(), (measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat())
			} else {
				canvas.rotate(angle.toFloat(), (measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat())
			}
		}
	}

	fun setWheelItems(items: List<RouletteCoupon?>) {
		// A list equal to the current one, in both order and length, is skipped.
		if (wheelItems == items) {
			return
		}

		// Copies the entries into this view's own list, so later changes to the caller's list do
		// not reach the wheel.
		wheelItems.clear()
		wheelItems.addAll(items)
		// invalidate schedules onDraw with the new sectors.
		invalidate()
	}
}

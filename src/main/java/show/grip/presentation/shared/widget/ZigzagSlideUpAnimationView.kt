/*
 * Animates particles that rise from near the bottom of the view to its top while swaying sideways
 * and fading. onDraw paints the left list, then the right one. Each pass drops particles whose
 * time is up and asks for another frame while its list still holds any, so drawing stops once both
 * lists are empty.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin
import kotlin.random.Random
import io.reactivex.rxjava3.disposables.CompositeDisposable as SubscriptionBag
import app.common2.dp

class ZigzagSlideUpAnimationView : View {
	var subscription: SubscriptionBag? = null

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	val leftParticles: ArrayList<ZigzagParticle> = ArrayList()
	val rightParticles: ArrayList<ZigzagParticle> = ArrayList()

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		subscription?.dispose()
		subscription = SubscriptionBag()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		subscription?.dispose()
	}

	private fun drawParticles(canvas: Canvas, particlesList: ArrayList<ZigzagParticle>) {
		canvas.save()
		// Loops over a copy of the list. Particles that have run out of time are marked here and
		// are removed from the live list only after drawing.
		particlesList.toList().filter { !it.finished }.forEach { particle ->
			val time = System.currentTimeMillis() - particle.startTime
			particle.finished = time > particle.durationMillis
			if (particle.finished) return@forEach
			// t runs from 0 to 1, because particles past their duration were already skipped just
			// above.
			val t = time / particle.durationMillis.toFloat()

			val scale: Float
			val alpha: Float
			// Large particles start at about 0.67 alpha and fade steadily to 0. Small ones stay
			// opaque until t = 0.4 and then fade from 1 to 0, for example 0.5 at t = 0.7.
			if (particle.large) {
				scale = 0.6f
				alpha = ((0.4f * (1f - t)) / 0.6f)
			} else {
				scale = 1f
				alpha = if (t > 0.4f) ((1f - t) / 0.6f) else 1f
			}
			// Sway strength equals t below 0.1 and is then 2t capped at 0.7, so at t = 0.5 it is
			// 0.7.
			val k: Float = if (t < 0.1f) {
				t
			} else {
				(t * 2f).coerceAtMost(0.7f)
			}

			val size = (baseSize * scale).toInt()
			val bottomPadding = if (particle.large) selectedSize else 0
			val left = (width - size) / 2
			// The top edge moves from height minus padding minus size at t = 0 up to 0 at t = 1.
			val yPx = ((-size + (height - bottomPadding)) * (1f - t)).toInt()
			val xPx = ((particle.amplitude * t + sin(particle.frequency * Math.PI * (particle.phase + t)))
					* ((width - baseSize) * particle.xFactor) * k + left).toInt()
			val drawable = particle.drawable
			drawable.setBounds(xPx, yPx, xPx + size, yPx + size)
			drawable.alpha = (alpha * 255).toInt()
			drawable.draw(canvas)
		}

		canvas.restore()
		particlesList.removeAll { it.finished }
		if (particlesList.isNotEmpty()) {
			postInvalidateOnAnimation()
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		drawParticles(canvas, leftParticles)
		drawParticles(canvas, rightParticles)
	}


	inner class ZigzagParticle(val drawable: Drawable, val large: Boolean) {

		/**
		 * Each particle picks its duration, sway width, frequency (3 to 8), phase and drift when
		 * it is constructed, and its clock starts at that moment.
		 */
		val durationMillis: Long = durationRange.random().toLong()
		val startTime = System.currentTimeMillis()

		val xFactor = Random.nextDouble(0.0, 0.5)

		val frequency: Int = countRange.random()
		val phase: Float = Random.nextFloat()
		val amplitude: Double = Random.nextDouble(-1.0, 1.0)

		var finished: Boolean = false
	}

	companion object {
		private val durationRange = 1000L..1300L
		private val countRange = 3..8
		private val baseSize: Int = 60.dp
		private val selectedSize: Int = 70.dp
	}
}

/*
 * Pinch-zooms and drags the children whose layout params are flagged zoomed, then animates them
 * back when the gesture ends. A ScaleGestureDetector feeds ScaleListener, which multiplies the
 * scale factors into totalScale and clamps zoomScale to 1..10. onTouchEvent adds the active
 * pointer's movement to translateX/Y, and while zooming it calls applyZoomToChildren to write
 * scale and translation onto each flagged child. onInterceptTouchEvent records the first touch as
 * the focus point and takes over the event stream once a second finger lands. Children must carry
 * ScaleZoomLayoutParams, because both child loops cast to it.
 */
package show.grip.presentation.shared.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import timber.log.Timber
import show.grip.R.styleable as Styleables
import app.util.BooleanUtils
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class ScaleZoomView(
	context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
	/**
	 * The listener holds this view and writes its private scale fields directly.
	 */
	private val scaleDetector = ScaleGestureDetector(context, ScaleListener(this))

	private var activePointerId = INVALID_POINTER_ID
	/**
	 * Last totalScale accepted by ScaleListener; 0 means none accepted yet.
	 */
	private var previousScale = 0F
	/**
	 * Clamped scale applied to children, while totalScale is the unclamped running product of
	 * scale factors.
	 */
	private var zoomScale = 1F
	private var totalScale = 1F

	private var lastX = 0F
	private var lastY = 0F
	/**
	 * Drag offset accumulated since the gesture began, added to every zoomed child's translation.
	 */
	private var translateX = 0F
	private var translateY = 0F

	private var zooming = false
	/**
	 * First touch point, used as the zoom pivot.
	 */
	private var focusX = 0F
	private var focusY = 0F

	override fun generateLayoutParams(attrs: AttributeSet?): ConstraintLayout.LayoutParams {
		return ScaleZoomLayoutParams(context, attrs).also {
			// Attribute index 0 of ScaleZoomLayout is read as the zoomed flag and defaults to
			// false.
			val attributes = context.obtainStyledAttributes(attrs, Styleables.ScaleZoomLayout)
			it.zoomed = BooleanUtils.orFalse(attributes?.getBoolean(0, false))
			attributes?.recycle()
		}
	}

	private fun applyZoomToChildren() {
		for (child in children) {
			val scaleZoomLayoutParams = child.layoutParams as ScaleZoomLayoutParams
			if (scaleZoomLayoutParams.zoomed) {
				child.scaleX = zoomScale
				child.scaleY = zoomScale
				// E.g. child width 400, focusX 100, zoomScale 2, translateX 0 gives (200 − 100) ×
				// 1 = 100 px. At scale 1 only the drag offset remains.
				child.translationX = (child.width / 2 - focusX) * (zoomScale - 1F) + translateX
				child.translationY = (child.height / 2 - focusY) * (zoomScale - 1F) + translateY
			}
		}
	}

	override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
		return when (event?.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				event.actionIndex.also { pointerIndex ->
					lastX = event.getX(pointerIndex)
					lastY = event.getY(pointerIndex)

					focusX = lastX
					focusY = lastY
				}

				// At ACTION_DOWN there is one pointer, so index 0 is the finger that will be
				// tracked.
				activePointerId = event.getPointerId(0)
				// Returning false lets children still receive single-finger touches.
				false
			}

			MotionEvent.ACTION_POINTER_DOWN -> {
				// On a second finger the parent is stopped from intercepting, and returning true
				// routes later events to onTouchEvent.
				parent.requestDisallowInterceptTouchEvent(true)
				zooming = true
				return true
			}

			else -> false
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		when (event.actionMasked) {
			MotionEvent.ACTION_MOVE -> {
				try {
					// If the active pointer is gone, the index is -1 and getX throws; the catch
					// logs the error and returns false.
					val pointerIndex = event.findPointerIndex(activePointerId)
					val x = event.getX(pointerIndex)
					val y = event.getY(pointerIndex)

					// Drag accumulates before zooming starts but is only applied once zooming is
					// true.
					translateX += x - lastX
					translateY += y - lastY
					if (zooming) {
						applyZoomToChildren()
					}

					lastX = x
					lastY = y
				} catch (e: IllegalArgumentException) {
					Timber.tag("ScaleZoomView")
					Timber.e(e)
					return false
				}
			}

			MotionEvent.ACTION_POINTER_UP -> {
				event.actionIndex.also { index ->
					val pointerId = event.getPointerId(index)
					if (pointerId == activePointerId) {
						// When the tracked finger lifts, tracking moves to the other of the first
						// two pointers. lastX/Y are reset there so the next move does not jump.
						val newIndex = if (index == 0) 1 else 0
						lastX = event.getX(newIndex)
						lastY = event.getY(newIndex)
						activePointerId = event.getPointerId(newIndex)
					}
				}
			}

			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				activePointerId = INVALID_POINTER_ID
				// Resets all gesture state so the next gesture starts at scale 1 with no offset.
				zoomScale = 1F
				totalScale = 1F

				zooming = false
				focusX = 0F
				focusY = 0F
				translateX = 0F
				translateY = 0F
				(0 until childCount).forEach { index ->
					val child = getChildAt(index) ?: throw IndexOutOfBoundsException()
					val childLayoutParams = child.layoutParams as ScaleZoomLayoutParams
					if (childLayoutParams.zoomed) {
						// Flagged children animate back to identity instead of jumping.
						child.animate().scaleX(1F).scaleY(1F).translationX(0F).translationY(0F)
					}
				}
			}
		}

		// Every event also goes to the scale detector, which is needed for onScale to fire.
		return scaleDetector.onTouchEvent(event) || super.onTouchEvent(event)
	}

	class ScaleZoomLayoutParams(context: Context, attributeSet: AttributeSet?) :
		ConstraintLayout.LayoutParams(context, attributeSet) {
		var zoomed = false
	}

	companion object {
		private const val INVALID_POINTER_ID = -1
	}

	class ScaleListener(private val view: ScaleZoomView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
		override fun onScale(detector: ScaleGestureDetector): Boolean {
			view.totalScale *= detector.scaleFactor
			// A new totalScale is accepted on the first call or when its sign matches the previous
			// one; otherwise previousScale is cleared so the next call is accepted.
			if (view.previousScale == 0F || sign(view.totalScale) == sign(view.previousScale)) {
				// E.g. a totalScale of 0.6 gives 1, 12 gives 10 and 3 stays 3, so children never
				// shrink below their size.
				view.zoomScale = max(1F, min(view.totalScale, 10F))
				view.previousScale = view.totalScale
			} else {
				view.previousScale = 0F
			}
			return true
		}
	}
}

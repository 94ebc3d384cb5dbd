/*
 * Wraps a ConstraintLayout so that an approved double tap draws a growing, fading circle at its
 * center and briefly shows all children, while a confirmed single tap goes to a click listener.
 * Touch events pass from onTouchEvent into a gesture detector, and its callbacks choose between
 * the two listeners. A double tap stores a new Ripple and requests a frame. onDraw then reads the
 * Ripple's start time on each frame and keeps asking for frames until 300 ms have passed. Children
 * are made visible on the double tap and hidden again by a delayed runnable.
 */
package show.grip.presentation.shared.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import app.listeners.DoubleClickAdapter
import app.ui.binding.DoubleClickPairBinding
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
class DoubleClickAnimationLayout : ConstraintLayout {
    /**
     * Receives every touch event from onTouchEvent, and its callbacks decide between a single and
     * a double tap.
     */
    private val gestureDetector: GestureDetectorCompat

    private var onClickListener: OnClickListener? = null
    private var doubleClickListener: OnDoubleClickListener? = null

    /**
     * Set by each approved double tap and read by onDraw. It is never cleared, so an old ripple
     * simply stops drawing once its time is up.
     */
    var ripple: Ripple? = null
    private val paint: Paint

    /**
     * Kept as one instance so that removeCallbacks can cancel a pending hide before a new one is
     * posted.
     */
    private val setChildrenGoneRunnable =
        Runnable { setChildrenVisibility(View.GONE) }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        paint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = -0x1
        }

        gestureDetector = GestureDetectorCompat(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // The listener must be a DoubleClickAdapter whose callback is a DoubleClickPairBinding;
                    // otherwise the casts throw.
                    if (doubleClickListener != null) {
                        (doubleClickListener as DoubleClickAdapter).let { listener ->
                            val host = listener.callback as DoubleClickPairBinding
                            // The handler's action selects which of the host's double-tap checks decides the animation
                            val isPlayButtonEnabled = when (listener.sourceId) {
                                2 -> host.model?.onPrimaryDoubleClick()
                                    ?: false

                                4 -> host.model?.onSecondaryDoubleClick()
                                    ?: false

                                else -> false
                            }
                            if (isPlayButtonEnabled) {
                                // Worked example: a 1080 by 600 view gives a start radius of
                                // min(270, 150) = 150 and an end radius of max(360, 200) = 360.
                                // Since width / 4 is never above width / 3, the end is never below
                                // the start.
                                val startRadius =
                                    min(
                                        width / 2 / 2,
                                        height / 2 / 2
                                    )
                                val endRadius =
                                    max(
                                        width / 3,
                                        height / 3
                                    )
                                ripple = Ripple(startRadius, endRadius)
                                // Starts the frame loop in onDraw, which then keeps requesting
                                // frames by itself.
                                this@DoubleClickAnimationLayout.postInvalidateOnAnimation()

                                setChildrenVisibility(View.VISIBLE)

                                // Cancelling first means each repeated double tap restarts the 500
                                // ms window, so an older post cannot hide the children early.
                                removeCallbacks(setChildrenGoneRunnable)
                                postDelayed(setChildrenGoneRunnable, 500)

                                return true
                            }
                        }
                    }
                    // Reached when no listener is set or the check returns false. The false result
                    // lets onTouchEvent fall back to the default handling.
                    return super.onDoubleTap(e)
                }

                // Returning true claims the down event, so onTouchEvent returns true and the view
                // keeps receiving the rest of the gesture, which the detector needs in order to
                // spot taps.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                // Fires only after the double-tap timeout passes with no second tap, so a double
                // tap never also triggers the click listener.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (onClickListener != null) {
                        onClickListener?.onClick(this@DoubleClickAnimationLayout)
                        return true
                    }

                    return super.onSingleTapConfirmed(e)
                }
            }
        )

        // ViewGroups skip onDraw by default, and the ripple is drawn in onDraw.
        setWillNotDraw(false)
    }

    private fun setChildrenVisibility(visibility: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = visibility
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Each child added through addView is switched to a software layer.
        child?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        ripple?.let {
            var needNewFrame = false

            // The ripple grows from its start to its end radius while fading out
            val animationDuration = 300L
            // Time elapsed since the double tap that created this Ripple.
            val currentAnimationTime = System.currentTimeMillis() - it.startTime
            if (currentAnimationTime > animationDuration) {
                needNewFrame = false
            } else {
                val fraction =
                    currentAnimationTime.toFloat() / animationDuration.toFloat()
                val radius =
                    (it.endRadius - it.startRadius) * fraction + it.startRadius
                // Alpha falls from 127 at the start to 0 at the end. At fraction 0.5 the example
                // above gives a radius of 150 + 210 × 0.5 = 255 and an alpha of 63.
                val alpha = ((0.5f - fraction * 0.5f) * 255f)
                paint.alpha = alpha.toInt()
                canvas.drawCircle(
                    (width / 2).toFloat(),
                    (height / 2).toFloat(),
                    radius,
                    paint
                )
                needNewFrame = true
            }

            // Each drawn frame requests the next, so the loop ends by itself once the elapsed time
            // passes 300 ms.
            if (needNewFrame) {
                postInvalidateOnAnimation()
            }
        }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val isTouch = gestureDetector.onTouchEvent(event)
        // Gestures the detector handles are consumed, and all others go to ConstraintLayout's
        // default handling.
        return when {
            isTouch -> true
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Stored here instead of being passed to super, so clicks come only from the detector's
     * confirmed single tap and not from the View's own click handling.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    /**
     * The double-tap callback casts this listener to DoubleClickAdapter and never calls
     * onDoubleClick.
     */
    fun setOnDoubleClickListener(listener: OnDoubleClickListener?) {
        doubleClickListener = listener
    }

    interface OnDoubleClickListener {
        fun onDoubleClick(view: View): Boolean
    }

    inner class Ripple(val startRadius: Int, val endRadius: Int) {
        /**
         * Captured when the Ripple is built, so the animation is timed from the double tap.
         */
        val startTime = System.currentTimeMillis()
    }
}

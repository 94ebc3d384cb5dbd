package show.grip.presentation.shared.widget.miniplayer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller
import show.grip.presentation.shared.widget.miniplayer.model.MiniPlayerFinishedViewState
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * Hosts the player in its first child (the fragment container) and shows it full screen or shrunk
 * to a mini window that can be dragged, snaps to the nearest side and is closed by dragging it off
 * a side.
 *
 * The scale goes from 1 (full screen) to 0 (mini window); [edgeScroller] animates it, [scroller]
 * animates the mini window's position.
 */
class MinifyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface ResetListener {
        fun onReset(minifyLayout: MinifyLayout)
    }

    fun interface ScaleChangeListener {
        fun onScaleChanged(minifyLayout: MinifyLayout, scale: Float)
    }

    fun interface ScaleModeListener {
        fun onStatusChanged(status: ScaleMode)
    }

    val resetListeners: MutableList<ResetListener> = CopyOnWriteArrayList()
    val scaleChangeListeners: MutableList<ScaleChangeListener> = CopyOnWriteArrayList()
    val scaleModeListeners: MutableList<ScaleModeListener> = CopyOnWriteArrayList()

    /** Moves the mini window. */
    val scroller = OverScroller(context)

    /** Animates the scale between full screen and the mini window. */
    val edgeScroller = OverScroller(context)

    var scaleMode: ScaleMode = ScaleMode.EMPTY
        private set

    /** 1 is full screen, 0 the mini window. */
    var scale: Float = 1f
        private set

    var finishedViewState: MiniPlayerFinishedViewState? = null
        private set

    private var miniX = 0
    private var miniY = 0
    private var closing = false

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var downMiniX = 0
    private var downMiniY = 0
    private var dragging = false

    val contentView: View
        get() = getChildAt(0)

    /** The id of the container the player fragment is put in. */
    val containerId: Int
        get() = contentView.id

    fun hasContent(): Boolean = childCount > 0

    private val miniWidth: Int
        get() = (width * MINI_SCALE).toInt()

    private val miniHeight: Int
        get() = (height * MINI_SCALE).toInt()

    private val margin: Int
        get() = (MINI_MARGIN_DP * resources.displayMetrics.density).toInt()

    /**
     * Shows the player full screen, from nothing shown. The listeners are told on the next turn of the main loop, after
     * the caller's fragment transaction that puts the player in, so they find the player.
     */
    fun open() {
        abortAllAnimations()
        closing = false
        if (hasContent()) {
            contentView.visibility = View.VISIBLE
        }
        miniX = width - miniWidth - margin
        miniY = height - miniHeight - margin
        post {
            setScale(1f)
            setMode(ScaleMode.FULL)
        }
    }

    /**
     * Shrinks the player to the mini window, so the page under it shows. Each caller asks for the mini window with its
     * flag: false on a page change over the player and on Back while it scales, true when picture-in-picture ends with
     * the player mini.
     */
    fun setMiniMode(flag: Boolean) {
        if (scaleMode == ScaleMode.EMPTY) return
        animateScaleTo(0f)
    }

    fun toggleMiniMode() {
        when (scaleMode) {
            ScaleMode.FULL -> setMiniMode(true)
            ScaleMode.MINI -> expandToFull()
            ScaleMode.EMPTY -> Unit
        }
    }

    fun expandToFull() {
        if (scaleMode == ScaleMode.EMPTY) return
        animateScaleTo(1f)
    }

    fun setFinishedViewState(state: MiniPlayerFinishedViewState) {
        finishedViewState = state
    }

    /**
     * Ends a drag: a partial scale goes to the nearer end, and the mini window either snaps to the
     * nearer side or, when more than half of it is off a side, slides out and closes.
     */
    fun settle() {
        if (scaleMode == ScaleMode.EMPTY) return
        if (scale > 0f && scale < 1f) {
            animateScaleTo(if (scale >= 0.5f) 1f else 0f)
            return
        }
        if (scaleMode != ScaleMode.MINI) return
        val centerX = miniX + miniWidth / 2
        val targetX: Int
        if (centerX < 0 || centerX > width) {
            closing = true
            targetX = if (centerX < 0) -miniWidth else width
        } else {
            targetX = if (centerX < width / 2) margin else width - miniWidth - margin
        }
        val targetY = miniY.coerceIn(margin, maxOf(margin, height - miniHeight - margin))
        scroller.forceFinished(true)
        scroller.startScroll(miniX, miniY, targetX - miniX, targetY - miniY, SETTLE_DURATION_MS)
        postInvalidateOnAnimation()
    }

    /** Closes the player at once, from full or mini: the layout resets and its reset listeners remove the player. */
    fun hide() {
        if (scaleMode == ScaleMode.EMPTY) return
        reset()
    }

    fun abortAllAnimations() {
        scroller.abortAnimation()
        edgeScroller.abortAnimation()
    }

    /** Scales the content about the given pivot. */
    fun scaleTo(scaleX: Float, scaleY: Float, pivotX: Float, pivotY: Float) {
        if (!hasContent()) return
        val content = contentView
        content.pivotX = pivotX
        content.pivotY = pivotY
        content.scaleX = scaleX
        content.scaleY = scaleY
    }

    fun setContentTranslation(x: Int, y: Int) {
        if (!hasContent()) return
        contentView.translationX = x.toFloat()
        contentView.translationY = y.toFloat()
    }

    /** Puts the mini window's top left corner at (x, y). */
    fun moveTo(x: Int, y: Int) {
        miniX = x
        miniY = y
        applyGeometry()
    }

    private fun animateScaleTo(target: Float) {
        edgeScroller.forceFinished(true)
        val from = (scale * SCALE_STEPS).toInt()
        val to = (target * SCALE_STEPS).toInt()
        edgeScroller.startScroll(from, 0, to - from, 0, SCALE_DURATION_MS)
        postInvalidateOnAnimation()
    }

    private fun setScale(value: Float) {
        scale = value.coerceIn(0f, 1f)
        applyGeometry()
        for (listener in scaleChangeListeners) {
            listener.onScaleChanged(this, scale)
        }
    }

    private fun setMode(mode: ScaleMode) {
        if (scaleMode == mode) return
        scaleMode = mode
        for (listener in scaleModeListeners) {
            listener.onStatusChanged(mode)
        }
    }

    private fun applyGeometry() {
        if (!hasContent()) return
        val visualScale = MINI_SCALE + (1f - MINI_SCALE) * scale
        scaleTo(visualScale, visualScale, 0f, 0f)
        setContentTranslation((miniX * (1f - scale)).toInt(), (miniY * (1f - scale)).toInt())
    }

    /** Takes the layout back to nothing shown and tells the reset listeners. */
    private fun reset() {
        abortAllAnimations()
        closing = false
        if (hasContent()) {
            contentView.visibility = View.GONE
        }
        scale = 1f
        applyGeometry()
        setMode(ScaleMode.EMPTY)
        for (listener in resetListeners) {
            listener.onReset(this)
        }
    }

    override fun computeScroll() {
        var running = false
        if (edgeScroller.computeScrollOffset()) {
            setScale(edgeScroller.currX / SCALE_STEPS.toFloat())
            running = true
        } else if (scaleMode != ScaleMode.EMPTY && (scale == 0f || scale == 1f)) {
            setMode(if (scale == 1f) ScaleMode.FULL else ScaleMode.MINI)
        }
        if (closing) {
            running = resetLayout(this, scroller) || running
        } else if (scroller.computeScrollOffset()) {
            moveTo(scroller.currX, scroller.currY)
            running = true
        }
        if (running) postInvalidateOnAnimation()
    }

    private fun pastSlop(ev: MotionEvent) = abs(ev.x - downX) > touchSlop || abs(ev.y - downY) > touchSlop

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (scaleMode != ScaleMode.MINI || !isInMiniWindow(ev)) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(ev)
            MotionEvent.ACTION_MOVE -> if (pastSlop(ev)) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (scaleMode != ScaleMode.MINI) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!isInMiniWindow(event)) return false
                startDrag(event)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && pastSlop(event)) dragging = true
                if (dragging) moveTo(downMiniX + (event.x - downX).toInt(), downMiniY + (event.y - downY).toInt())
            }
            MotionEvent.ACTION_UP -> {
                // A tap on the mini window brings the player back to full screen.
                if (dragging) settle() else expandToFull()
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                if (dragging) settle()
                dragging = false
            }
        }
        return true
    }

    private fun startDrag(ev: MotionEvent) {
        abortAllAnimations()
        downX = ev.x
        downY = ev.y
        downMiniX = miniX
        downMiniY = miniY
        dragging = false
    }

    private fun isInMiniWindow(ev: MotionEvent): Boolean =
        ev.x >= miniX && ev.x <= miniX + miniWidth && ev.y >= miniY && ev.y <= miniY + miniHeight

    companion object {
        private const val MINI_SCALE = 0.3f
        private const val MINI_MARGIN_DP = 12f
        private const val SCALE_STEPS = 10_000
        private const val SCALE_DURATION_MS = 250
        private const val SETTLE_DURATION_MS = 200

        /**
         * One step of the closing slide: moves the mini window along [scroller] and, once the slide
         * is over, resets the layout. Returns whether the slide is still running.
         */
        @JvmStatic
        fun resetLayout(layout: MinifyLayout, scroller: OverScroller): Boolean {
            if (scroller.computeScrollOffset()) {
                layout.moveTo(scroller.currX, scroller.currY)
                return true
            }
            layout.reset()
            return false
        }
    }
}

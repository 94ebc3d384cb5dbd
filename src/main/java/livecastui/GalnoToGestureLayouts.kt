package livecastui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import kotlin.math.abs

/** The live cast screen's layer over the camera that the seller swipes sideways: each sideways fling is told to its listeners. */
class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface Listener {
        fun onSwipe()
    }

    private val listeners = mutableListOf<Listener>()

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityX) <= abs(velocityY)) return false
            listeners.forEach { it.onSwipe() }
            return true
        }
    })

    fun addListener(listener: Listener) {
        listeners += listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        detector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}

/**
 * The live cast screen's layer holding the interaction panel, which the seller drags up and down: each vertical scroll
 * is told to its listeners, except one that starts on a view that scrolls itself (the chat list).
 */
class DragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface Listener {
        fun onDrag(dy: Float)
    }

    private val listeners = mutableListOf<Listener>()

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (abs(distanceY) <= abs(distanceX)) return false
            listeners.forEach { it.onDrag(-distanceY) }
            return true
        }
    })

    fun addListener(listener: Listener) {
        listeners += listener
    }

    /** Whether the current gesture is a drag of this layer (it did not start on a view that scrolls vertically). */
    private var dragging = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) dragging = !startsOnScrollable(this, ev.rawX.toInt(), ev.rawY.toInt())
        if (dragging) detector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun startsOnScrollable(view: View, x: Int, y: Int): Boolean {
        val bounds = Rect()
        if (!view.isShown || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) return false
        if (view !== this && (view.canScrollVertically(1) || view.canScrollVertically(-1))) return true
        return view is ViewGroup && (0 until view.childCount).any { startsOnScrollable(view.getChildAt(it), x, y) }
    }
}

/** A drag on the cast screen moves the interaction panel down (out of the camera's way) and back, within its height. */
internal class DragListener(val fragment: GalnoToNavDestFragment) : DragLayout.Listener {
    override fun onDrag(dy: Float) {
        val panel = fragment.requireBinding().interactionView.root
        panel.translationY = (panel.translationY + dy).coerceIn(0f, panel.height.toFloat())
    }
}

/** A sideways swipe on the cast screen toggles its UI mode: the interaction panel shows only in INTERACTION. */
internal class SwipeListener(val fragment: GalnoToNavDestFragment) : SwipeLayout.Listener {
    override fun onSwipe() {
        val mode = fragment.galnoToViewModel.toggleUiMode()
        fragment.requireBinding().interactionView.root.visibility =
            if (mode == GalnoToViewModel.UiMode.INTERACTION) android.view.View.VISIBLE else android.view.View.INVISIBLE
    }
}

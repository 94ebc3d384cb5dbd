/*
 * Detects the soft keyboard with a zero-width, full-height overlay window attached to the parent's
 * window in adjust-resize input mode. When the keyboard appears the overlay shrinks;
 * KeyboardLayoutListener measures it on each layout pass and notifies listeners. show needs the
 * parent's window token, so when the parent is not yet attached it waits for attachment through
 * attachListener. hide undoes the overlay, the layout listener and any pending attach wait. show
 * calls hide first, so repeated calls replace the overlay rather than duplicate it.
 */
package ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import timber.log.Timber

@Suppress("DEPRECATION")
@SuppressLint("ViewConstructor")
class KeyboardDetector(parentView: View) {

    /**
     * Receives the keyboard height in pixels, which is the usable screen height minus the visible
     * bottom, and whether the keyboard counts as open.
     */
    interface KeyboardListener {
        fun onKeyboardChanged(heightPx: Int, isShowing: Boolean)
    }

    val parentView = parentView
    val windowManager = parentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    val overlay = OverlayView(parentView.context).apply {
        setBackgroundColor(0xFFFF0000.toInt())
    }
    /**
     * A set, so adding the same listener twice keeps one entry; KeyboardLayoutListener iterates it
     * to notify.
     */
    val listeners = hashSetOf<KeyboardListener>()
    /**
     * This field and visibleHeight hold the last reported state; KeyboardLayoutListener writes
     * them so an unchanged layout triggers no notification.
     */
    var isKeyboardOpen = false
    var visibleHeight = 0

    val layoutListener: KeyboardLayoutListener = KeyboardLayoutListener(this)
    /**
     * When the overlay's window visibility changes, this re-applies its layout params so the
     * window manager lays it out again.
     */
    val overlayListener: OverlayView.OverlayListener = object : OverlayView.OverlayListener {
        override fun onVisibilityChanged() {
            windowManager.updateViewLayout(overlay, overlay.layoutParams)
        }
    }
    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(p0: View) {
            // Removing itself first makes this a one-shot trigger, so each wait leads to one show
            // call.
            parentView.removeOnAttachStateChangeListener(this)
            show()
        }

        override fun onViewDetachedFromWindow(p0: View) {}
    }

    fun addListener(listener: KeyboardListener) {
        listeners += listener
        // Each added listener re-runs show, which rebuilds the overlay.
        show()
    }

    /**
     * Only empties the set; the overlay stays in the window until hide is called.
     */
    fun removeListeners() {
        listeners.clear()
    }

    /**
     * Adds a zero-width overlay window that resizes with the soft keyboard,
     * or waits until the parent view is attached.
     */
    @Synchronized
    fun show() {
        // Clears the previous overlay, layout listener and pending attach listener before adding
        // new ones.
        hide()
        try {
            // A null token means the parent has no window yet, so adding the overlay waits for
            // attachListener.
            parentView.windowToken?.let { windowToken ->
                windowManager.addView(
                    overlay,
                    WindowManager.LayoutParams(
                        0,
                        MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSPARENT
                    ).apply {
                        // The parent's token makes this a sub-window of the parent's window, and
                        // ADJUST_RESIZE makes it shrink while the keyboard is shown.
                        gravity = Gravity.BOTTOM or Gravity.START
                        token = windowToken
                        softInputMode = SOFT_INPUT_ADJUST_RESIZE
                    }
                )
                // The listeners are attached only after addView has returned, so a failed add
                // leaves none behind.
                overlay.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                overlay.listener = overlayListener
            } ?: run {
                parentView.addOnAttachStateChangeListener(attachListener)
            }
        } catch (t: Throwable) {
            // Any failure is logged and swallowed, which leaves the detector without an overlay.
            Timber.tag("KeyboardDetector").e(t)
        }
    }

    @Synchronized
    fun hide() {
        try {
            parentView.removeOnAttachStateChangeListener(attachListener)
            overlay.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            overlay.listener = null
            // The overlay has a parent only while it is in a window; this check avoids removing a
            // view that was never added.
            if (overlay.parent != null) {
                windowManager.removeViewImmediate(overlay)
            }
        } catch (t: Throwable) {
            Timber.tag("KeyboardDetector").e(t)
        }
    }

    @SuppressLint("ViewConstructor")
    class OverlayView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        var listener: OverlayListener? = null

        /**
         * Forwards window visibility changes to listener, which is set only while the overlay is
         * shown.
         */
        override fun onWindowVisibilityChanged(visibility: Int) {
            super.onWindowVisibilityChanged(visibility)
            listener?.onVisibilityChanged()
        }

        interface OverlayListener {
            fun onVisibilityChanged()
        }
    }
}

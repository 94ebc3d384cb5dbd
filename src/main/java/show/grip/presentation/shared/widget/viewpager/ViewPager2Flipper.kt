/*
 * Advances a child ViewPager2 one page at a time on a timer, wrapping past the last page back to
 * the first. Flipping runs only while four flags agree: the window is visible, attached is set,
 * the screen receiver has enabled it, and no drag or settle is in progress. updateFlipping
 * compares that result with the flipping flag and either posts or cancels flipRunnable.
 * Page-scroll callbacks registered in onLayout track the pager's position, pause the timer during
 * each scroll and restart it when the pager is idle again.
 */
package show.grip.presentation.shared.widget.viewpager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import show.grip.R.styleable as Styleables

class ViewPager2Flipper(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs, 0) {
    /**
     * Page index the next flip advances from; it is resynced from the pager on every layout and
     * whenever a scroll settles to idle.
     */
    private var currentPosition = 0
    /**
     * Delay in milliseconds between flips, passed to postDelayed; read from the styled attribute
     * with 3000 as default, and a change applies from the next post.
     */
    var flipInterval = 3000
    /**
     * True while flipRunnable is posted; updateFlipping acts only when the wanted state differs,
     * so repeated calls neither double-post nor cancel twice.
     */
    private var flipping = false
    /**
     * Only set true in onAttachedToWindow when autoStart is on; until then shouldFlip stays false.
     */
    var attached = false
    private var windowVisible = false
    /**
     * Set by the screen receiver: true after ACTION_USER_PRESENT, false after ACTION_SCREEN_OFF.
     */
    private var enabled = true
    private var autoStart = false
    /**
     * Pager whose page-change callback is registered; compared with child 0 in onLayout so that a
     * given pager instance gets one callback.
     */
    private var viewPager: ViewPager2? = null

    init {
        val attributes = context.obtainStyledAttributes(attrs, Styleables.ViewPager2Flipper)
        flipInterval = attributes.getInt(1, 3000)
        autoStart = attributes.getBoolean(0, false)

        attributes.recycle()
    }

    //FlipRunnable
    private val flipRunnable = Runnable {
        // setDisplayedPosition wraps past the end. The following updateFlipping call changes
        // nothing while flipping is still true, so for a smooth move the next post comes from the
        // scroll callbacks: settling cancels, then idle posts again.
        currentPosition++
        setDisplayedPosition(currentPosition)
        updateFlipping(true)
    }

    // ScreenReceiver
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any other action, which here can only be screen-off, disables flipping until the
            // device is unlocked again.
            enabled = intent?.action == Intent.ACTION_USER_PRESENT
            updateFlipping(true)
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "android.widget.ViewFlipper"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)

        // Registered on each attach and unregistered on each detach, so the pair stays balanced
        // across reattachments.
        context.registerReceiver(receiver, filter)

        if (autoStart) {
            attached = true
            updateFlipping(true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        windowVisible = false
        // Clearing windowVisible makes shouldFlip false so the pending flip is removed;
        // userScrolling is reset in case detach came mid-drag.
        userScrolling = false

        context.unregisterReceiver(receiver)

        updateFlipping(true)
    }

    private var userScrolling = false
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Child 0 must be a ViewPager2: with no children the cast yields null and everything is
        // skipped, while another view type fails the cast.
        val active = getChildAt(0)
        val pager = active as ViewPager2?
        pager?.let {
            currentPosition = it.currentItem
        }
        // Layout runs many times; registering only when child 0 differs from the stored pager
        // avoids stacking duplicate callbacks.
        if (viewPager != active) {
            pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    when (state) {
                        // The scroll is over, whether from the user or a flip: adopt the pager's
                        // page so the next flip continues from there, and restart the timer.
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            userScrolling = false
                            currentPosition = pager.currentItem
                            updateFlipping(true)
                        }

                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            userScrolling = true
                            updateFlipping(true)
                        }

                        ViewPager2.SCROLL_STATE_SETTLING -> {
                            userScrolling = true
                            updateFlipping(true)
                        }
                    }
                }
            })
            viewPager = pager
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        windowVisible = visibility == VISIBLE
        // Passing false jumps without animation when the window becomes visible and flipping
        // starts.
        this.updateFlipping(async = false)
    }

    /**
     * async is passed as setCurrentItem's smoothScroll flag. On start the pager is first moved to
     * currentPosition, then one flip is scheduled after flipInterval.
     */
    fun updateFlipping(async: Boolean) {
        val shouldFlip = windowVisible && attached && enabled && userScrolling.not()
        if (shouldFlip != flipping) {
            if (shouldFlip) {
                val mainPager = viewPager
                mainPager?.setCurrentItem(currentPosition, async)
                postDelayed(flipRunnable, flipInterval.toLong())
            } else {
                removeCallbacks(flipRunnable)
            }

            flipping = shouldFlip
        }
    }

    fun setAutoStart(autoStart: Boolean) {
        this.autoStart = autoStart
    }

    /**
     * Wraps out-of-range positions: with 5 pages, 5 becomes 0 and -1 becomes 4, both jumped to
     * without animation, while 2 stays 2 and scrolls smoothly. With no adapter or no items, count
     * is 0 and every non-negative position becomes 0.
     */
    fun setDisplayedPosition(whichPosition: Int) {
        var smooth = false
        currentPosition = whichPosition

        val count = viewPager?.adapter?.itemCount ?: 0

        currentPosition = when {
            currentPosition >= count -> {
                0
            }

            currentPosition < 0 -> {
                viewPager?.adapter?.itemCount?.minus(1) ?: 0
            }

            else -> {
                smooth = true
                currentPosition
            }
        }

        viewPager?.setCurrentItem(currentPosition, smooth)
    }
}

package widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.viewpager.widget.ViewPager

open class SeekBarAwareViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * allow seekbar in a view pager to scroll, instead of the view pager itself.
     */
    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // Returning true for any SeekBar, whatever dx is, makes ViewPager hand the drag to that
        // view.
        return if (v is SeekBar) {
            true
        } else {
            super.canScroll(v, checkV, dx, x, y)
        }
    }
}

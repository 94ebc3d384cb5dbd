package app.binding6

import android.view.View

/** Reports the view's new width to the bound range listener whenever the width changes. */
class ViewSizeListener(private val listener: ViewBindingAdapter.RangeListener) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val width = right - left
        if (width != oldRight - oldLeft) listener.onRangeChanged(width)
    }
}

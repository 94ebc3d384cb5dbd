package app.binding6

import android.view.View

/** Reports the view's new height to the bound range listener whenever the height changes. */
class ViewLayoutListener(private val listener: ViewBindingAdapter.RangeListener) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val height = bottom - top
        if (height != oldBottom - oldTop) listener.onRangeChanged(height)
    }
}

package app.common2

import android.view.View

/** Click listener for [setOnClick] that hands the clicked view to [listener]. */
class ListStyle(private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(v)
    }
}

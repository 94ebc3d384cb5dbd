package util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Pads [view] by the window insets of the given types (a WindowInsetsCompat.Type mask) on top of its own padding. */
fun applyWindowInsets(types: Int, view: View) {
    val left = view.paddingLeft
    val top = view.paddingTop
    val right = view.paddingRight
    val bottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val inset = insets.getInsets(types)
        v.setPadding(left + inset.left, top + inset.top, right + inset.right, bottom + inset.bottom)
        insets
    }
}

package sheet

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sizes a bottom sheet fragment's content by fractions of the screen height.
 */
class BottomSheetHelper(private val fragment: BottomSheetDialogFragment) {

    /** The sheet's behavior, once the fragment's dialog is a [BottomSheetDialog]. */
    private val behavior
        get() = (fragment.dialog as? BottomSheetDialog)?.behavior

    private fun heightOf(view: View, ratio: Float): Int =
        (view.resources.displayMetrics.heightPixels * ratio).toInt()

    /**
     * Makes [root] [expandedRatio] of the screen tall, peeking at [collapsedRatio], and puts the
     * sheet in [state] (a BottomSheetBehavior state).
     */
    fun configure(root: View, state: Int, collapsedRatio: Float, expandedRatio: Float) {
        val params = root.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.height = heightOf(root, expandedRatio)
        root.layoutParams = params
        behavior?.let {
            it.peekHeight = heightOf(root, collapsedRatio)
            it.state = state
        }
    }

    /** Lets the sheet grow with its content up to [heightRatio] of the screen height. */
    fun applyMaxSize(view: View, heightRatio: Float) {
        behavior?.maxHeight = heightOf(view, heightRatio)
    }
}

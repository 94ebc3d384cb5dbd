package sheet

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sizes a bottom sheet dialog's content by ratios of the screen height: the content is
 * [expandedRatio] high, the collapsed sheet shows [collapsedRatio] of the screen.
 */
class BottomSheetRatioHelper(
    val fragment: BottomSheetDialogFragment,
) {
    var state: Int = BottomSheetBehavior.STATE_COLLAPSED
        private set
    var collapsedRatio: Float = 0f
        private set
    var expandedRatio: Float = 0f
        private set

    private val screenHeight: Int
        get() = fragment.resources.displayMetrics.heightPixels

    /** Gives root the expanded height and the sheet the collapsed (peek) height and [state]. */
    fun attach(root: View, state: Int, collapsedRatio: Float, expandedRatio: Float) {
        this.state = state
        this.collapsedRatio = collapsedRatio
        this.expandedRatio = expandedRatio
        val height = (screenHeight * expandedRatio).toInt()
        root.layoutParams = root.layoutParams?.apply { this.height = height }
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        findBehavior()?.let { behavior ->
            behavior.peekHeight = (screenHeight * collapsedRatio).toInt()
            behavior.state = state
        }
    }

    /** How much of the content (in px) the collapsed sheet keeps below the screen. */
    fun collapsedOffset(): Float = screenHeight * (expandedRatio - collapsedRatio)

    fun findBehavior(): BottomSheetBehavior<*>? = (fragment.dialog as? BottomSheetDialog)?.behavior

    /** The message layout moves one to one against the collapsed offset. */
    object translationScale {
        const val factor: Int = 1
    }
}

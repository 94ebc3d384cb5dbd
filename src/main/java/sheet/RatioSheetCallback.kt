package sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps [messageLayout] at the visible bottom of a sheet sized by [ratioHelper] while it slides:
 * shifted up by the whole collapsed offset when collapsed (or hiding), not at all when expanded.
 */
class RatioSheetCallback(
    val messageLayout: View,
    val ratioHelper: BottomSheetRatioHelper,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val hidden = 1f - slideOffset.coerceIn(0f, 1f)
        messageLayout.translationY = BottomSheetRatioHelper.translationScale.factor * -ratioHelper.collapsedOffset() * hidden
    }
}

package co.dalleno.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The player pages' swipe onboarding overlay (the shorts page's `swipingGuideView`, the live page's
 * `swipeGuideView`): a layer over the page that the pages show or hide; its look comes from its layout.
 */
class ContentsPlayerSwipeGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)

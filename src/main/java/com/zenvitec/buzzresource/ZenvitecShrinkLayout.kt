/*
 * Provides a FrameLayout that is made clickable and enabled on creation and passes its touch
 * events to a ShrinkTouchListener built around the layout itself.
 */
package com.zenvitec.buzzresource

import shrink.ShrinkTouchListener

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

class ZenvitecShrinkLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var touchRect: Rect? = null

    init {
        isClickable = true
        isEnabled = true
        setOnTouchListener(ShrinkTouchListener(this))
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

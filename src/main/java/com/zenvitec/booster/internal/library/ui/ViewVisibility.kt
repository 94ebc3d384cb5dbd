package com.zenvitec.booster.internal.library.ui

import android.graphics.Rect
import android.view.View

/** True when the whole view, not just a part of it, is on screen. */
internal fun View.isViewFullyVisible(): Boolean {
    if (!isShown) return false
    val visibleRect = Rect()
    return getLocalVisibleRect(visibleRect) &&
        visibleRect.width() == width && visibleRect.height() == height
}

package com.zenvitec.booster.internal.library.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

internal object ViewUtil {
    /** Tints the view's background with one color for every state, keeping its shape. */
    @JvmStatic
    fun changeBackgroundTint(view: View, color: Int) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
    }
}

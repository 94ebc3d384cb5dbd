package com.zenvitec.booster.internal.library.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

internal object ViewUtil {
    /** Tints the view's background with one color for every state, keeping its shape. */
    @JvmStatic
    fun changeBackgroundTint(view: View, color: Int) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
    }

    /** Same tint as changeBackgroundTint, with the color read from a color resource. */
    fun View.changeBackgroundColor(@ColorRes colorRes: Int) {
        changeBackgroundTint(this, ContextCompat.getColor(context, colorRes))
    }
}

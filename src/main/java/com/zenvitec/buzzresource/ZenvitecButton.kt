/*
 * Provides a text-view button styled from a ZenvitecButtonConfig. The init block and every
 * assignment of the config property call applyStyle. applyStyle replaces the background with a
 * ripple over a rounded color shape and sets a text color list that switches on the pressed state.
 */
package com.zenvitec.buzzresource

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Zenvitec SDK's default button
 */
open class ZenvitecButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var zenvitecButtonConfig: ZenvitecButtonConfig = ZenvitecButtonConfig.Builder(context).build()
        set(value) {
            field = value
            // Each assignment rebuilds the whole background and text color list, so a new config
            // takes effect immediately.
            applyStyle()
        }

    init {
        applyStyle()
    }

    private fun applyStyle() {
        val backgroundColor = zenvitecButtonConfig.defaultButtonColor
        val pressedBackgroundColor = zenvitecButtonConfig.pressedButtonColor
        val rippleColor = zenvitecButtonConfig.rippleButtonColor

        val backgroundShape = GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = zenvitecButtonConfig.cornerRadius
        }

        val pressedBackgroundShape = GradientDrawable().apply {
            setColor(pressedBackgroundColor)
            cornerRadius = zenvitecButtonConfig.cornerRadius
        }

        // The pressed shape is passed as the ripple's mask layer. It limits the ripple to the
        // rounded corners, and its own color is not drawn.
        background = RippleDrawable(ColorStateList.valueOf(rippleColor), backgroundShape, pressedBackgroundShape)

        val defaultTextColor = zenvitecButtonConfig.defaultTextColor
        val colors = intArrayOf(zenvitecButtonConfig.pressedTextColor, defaultTextColor)
        // The pressed entry comes first because a ColorStateList uses the first matching state
        // set. The negated attribute matches whenever the view is not pressed.
        val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_pressed))

        setTextColor(
            ColorStateList(states, colors)
        )
    }
}

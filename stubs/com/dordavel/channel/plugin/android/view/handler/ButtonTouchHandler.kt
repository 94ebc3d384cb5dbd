// Stand-in for the Channel Talk chat SDK's button press effect (no registry serves the SDK): a pressed button
// dims; the touch goes on to its click listener.
package com.dordavel.channel.plugin.android.view.handler

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class ButtonTouchHandler : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        return false
    }
}

// Stand-in for the Channel Talk chat SDK's top navigation bar (no registry serves the SDK): a row
// with the translated title and the buttons added to it; a click reports its button to the listener.
package com.dordavel.channel.plugin.android.activity.base.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.Button as ButtonView
import android.widget.LinearLayout
import android.widget.TextView
import io.channel.plugin.android.extension.translate

class GlobalNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class Button {
        EXIT,
    }

    private val title = TextView(context).also {
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
    private var listener: OnGlobalNavigationButtonClickListener? = null

    /** The title is given as a translation key and shown as its text. */
    fun setTitleKey(key: String) {
        title.text = key.translate(context)
    }

    fun addButton(button: Button) {
        addView(ButtonView(context).apply {
            text = "\u2715"
            setOnClickListener { listener?.onGlobalNavigationButtonClick(button) }
        })
    }

    fun setButtonClickListener(listener: OnGlobalNavigationButtonClickListener?) {
        this.listener = listener
    }
}

// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_component_operation_time layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.base.ChCardView
import io.channel.plugin.android.view.base.ChImageView

class ChComponentOperationTimeBinding private constructor(
    private val rootView: FrameLayout,
    val chButtonOperationBackground: ChCardView,
    val chImageOperationState: ChImageView,
    val chTextOperationState: ChTextView,
    val chImageRightArrow: ChImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With attachToParent true and a null parent, this stub adds nothing and returns normally.
         * The generated binding calls addView on that null parent and throws.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChComponentOperationTimeBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val background = ChCardView(context).also { root.addView(it) }
            val row = LinearLayout(context).also { background.addView(it) }
            val stateIcon = ChImageView(context).also { row.addView(it) }
            val text = ChTextView(context).also { row.addView(it) }
            val arrow = ChImageView(context).also { row.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChComponentOperationTimeBinding(root, background, stateIcon, text, arrow)
        }
    }
}

// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_new_chat_button layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.base.ChImageView

class ChViewNewChatButtonBinding private constructor(
    private val rootView: FrameLayout,
    val chCardChatStartButton: CardView,
    val chLayoutChatStartButton: LinearLayout,
    val chImageNewChatButtonIcon: ChImageView,
    val chTextNewChatButton: ChTextView,
    val chLayoutOutOfOperationButton: CardView,
    val chButtonOutOfOperationButton: LinearLayout,
    val chImageOutOfOperationIcon: ImageView,
    val chTextOutOfOperation: ChTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Unlike a generated binding, the views get no ids, the root takes no layout params from
         * parent, and a null parent with attachToParent set is skipped rather than throwing.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewNewChatButtonBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val startCard = CardView(context).also { root.addView(it) }
            val startLayout = LinearLayout(context).also { startCard.addView(it) }
            val startIcon = ChImageView(context).also { startLayout.addView(it) }
            val startText = ChTextView(context).also { startLayout.addView(it) }
            val outCard = CardView(context).also { it.visibility = View.GONE; root.addView(it) }
            val outButton = LinearLayout(context).also { outCard.addView(it) }
            val outIcon = ImageView(context).also { outButton.addView(it) }
            val outText = ChTextView(context).also { outButton.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChViewNewChatButtonBinding(root, startCard, startLayout, startIcon, startText, outCard, outButton, outIcon, outText)
        }
    }
}

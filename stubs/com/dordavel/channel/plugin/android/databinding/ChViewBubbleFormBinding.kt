// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_bubble_form layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.base.ChCardView
import io.channel.plugin.android.view.base.ChImageView

class ChViewBubbleFormBinding private constructor(
    private val rootView: LinearLayout,
    val chCardBubbleForm: ChCardView,
    val chImageBubbleForm: ChImageView,
    val chTextBubbleFormTitle: ChTextView,
    val chTextBubbleFormDescription: ChTextView,
    val chLayoutBubbleFormBadge: FrameLayout,
    val chBadgeBubbleFormUnread: View,
    val chBadgeBubbleFormAlert: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * These views are built in code rather than inflated from a layout resource. None of them
         * gets an id, and the root LinearLayout keeps its default horizontal orientation. A
         * generated binding instead inflates its layout and finds each view by id on the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewBubbleFormBinding {
            val context = inflater.context
            val root = LinearLayout(context)
            val card = ChCardView(context).also { root.addView(it) }
            val image = ChImageView(context).also { card.addView(it) }
            val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { root.addView(it) }
            val title = ChTextView(context).also { texts.addView(it) }
            val description = ChTextView(context).also { texts.addView(it) }
            val badge = FrameLayout(context).also { root.addView(it) }
            val unread = View(context).also { badge.addView(it) }
            val alert = TextView(context).also { badge.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChViewBubbleFormBinding(root, card, image, title, description, badge, unread, alert)
        }
    }
}

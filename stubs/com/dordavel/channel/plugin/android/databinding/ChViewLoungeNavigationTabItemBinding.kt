// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_lounge_navigation_tab_item layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView

class ChViewLoungeNavigationTabItemBinding private constructor(
    private val rootView: FrameLayout,
    val chImageTabItem: ImageView,
    val chTextTabItem: ChTextView,
    val chImageUnread: ImageView,
    val chTextAlert: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * No view gets an id, unlike a generated binding's views, and a null parent with
         * attachToParent set is skipped where a generated binding would throw.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewLoungeNavigationTabItemBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { root.addView(it) }
            val image = ImageView(context).also { column.addView(it) }
            val text = ChTextView(context).also { column.addView(it) }
            val unread = ImageView(context).also { it.visibility = View.GONE; root.addView(it) }
            val alert = TextView(context).also { it.visibility = View.GONE; root.addView(it) }
            if (attachToParent) parent?.addView(root)
            return ChViewLoungeNavigationTabItemBinding(root, image, text, unread, alert)
        }
    }
}

// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_integrated_messenger_card layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView

class ChViewIntegratedMessengerCardBinding private constructor(
    private val rootView: LinearLayout,
    val chLayoutIntegratedMessengersContainer: LinearLayout,
    val chButtonIntegratedMessengersMore: ChTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewIntegratedMessengerCardBinding {
            val context = inflater.context
            val root = LinearLayout(context)
            val container = LinearLayout(context).also { root.addView(it) }
            val more = ChTextView(context).also {
                it.setTextKey("ch.integrations.more")
                it.visibility = View.GONE
                root.addView(it)
            }
            if (attachToParent) parent?.addView(root)
            return ChViewIntegratedMessengerCardBinding(root, container, more)
        }
    }
}

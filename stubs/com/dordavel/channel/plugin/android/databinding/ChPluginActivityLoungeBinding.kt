// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_plugin_activity_lounge layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.feature.lounge.navigation.LoungeNavigationTab
import io.channel.plugin.android.feature.lounge.pager.LoungeScreenPager
import io.channel.plugin.android.view.loadingbox.LoadingBox

internal class ChPluginActivityLoungeBinding private constructor(
    private val rootView: FrameLayout,
    val chPagerScreen: LoungeScreenPager,
    val chNavigationTab: LoungeNavigationTab,
    val chLoaderLounge: LoadingBox,
    val chButtonLoungeErrorClose: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ChPluginActivityLoungeBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            root.addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Only the pager gets an id here, and it is a freshly generated one. The other views
            // keep no id, whereas the views of a generated binding carry the ids of their layout.
            // Nothing is inflated from a layout resource, so only the sizes, visibility and text
            // set in this code apply.
            val pager = LoungeScreenPager(context).apply { id = View.generateViewId() }
            column.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            val tab = LoungeNavigationTab(context).also { column.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
            val loader = LoadingBox(context).also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
            loader.visibility = View.GONE
            val close = Button(context).apply {
                text = "\u2715"
                contentDescription = ResUtils.getString(context, "ch.button_close")
                visibility = View.GONE
            }
            root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END))
            return ChPluginActivityLoungeBinding(root, pager, tab, loader, close)
        }
    }
}

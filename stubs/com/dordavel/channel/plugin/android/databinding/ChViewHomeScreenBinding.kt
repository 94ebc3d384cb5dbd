// Stand-in for the view binding that the Channel Talk chat SDK generates from its
// ch_view_home_screen layout (no registry serves the SDK): the views its callers read, built in code.
package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.feature.lounge.screens.home.view.BrandCoverImageView
import io.channel.plugin.android.feature.lounge.screens.home.view.InstagramView
import io.channel.plugin.android.feature.lounge.screens.home.view.IntegratedMessengersCardView
import io.channel.plugin.android.feature.lounge.screens.home.view.MainChatCardView
import io.channel.plugin.android.feature.lounge.screens.home.view.UnreadChatsStackView
import io.channel.plugin.android.feature.lounge.screens.home.view.WelcomeChatCardView
import io.channel.plugin.android.view.loadingbox.LoadingBox

internal class ChViewHomeScreenBinding private constructor(
    private val rootView: FrameLayout,
    val chViewHomeScreenBrandCoverImage: BrandCoverImageView,
    val chScrollHomeScreen: NestedScrollView,
    val chButtonHomeScreenClose: Button,
    val chLoadingBoxHomeScreen: LoadingBox,
    val chCardHomeScreenMainChatCard: MainChatCardView,
    val chCardHomeScreenWelcomeChatCard: WelcomeChatCardView,
    val chStackHomeScreenUnreadChats: UnreadChatsStackView,
    val chCardHomeScreenIntegratedMessengers: IntegratedMessengersCardView,
    val chLoadingBoxHomeScreenMediaInstagram: LoadingBox,
    val chViewHomeScreenInstagram: InstagramView,
    val chButtonHomeScreenErrorClose: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Unlike a generated view binding, which inflates its layout against parent, so the root
         * takes parent's layout params even when not attached, and then adds it to parent
         * unchecked, this builds the tree in code, gives the root no params from parent and skips
         * attaching to a null parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChViewHomeScreenBinding {
            val context = inflater.context
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            fun closeButton() = Button(context).apply {
                text = "\u2715"
                contentDescription = ResUtils.getString(context, "ch.button_close")
            }
            // None of these views gets an id, unlike the views of a generated binding.
            val root = FrameLayout(context)
            val cover = BrandCoverImageView(context).also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrap)) }
            val scroll = NestedScrollView(context).also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            scroll.addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrap))
            val close = closeButton().also { column.addView(it, LinearLayout.LayoutParams(wrap, wrap).apply { gravity = android.view.Gravity.END }) }
            val loadingBox = LoadingBox(context).also { column.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrap)) }
            val cards = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            loadingBox.addView(cards, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wrap))
            val mainChat = MainChatCardView(context).also { cards.addView(it) }
            val welcome = WelcomeChatCardView(context).also { cards.addView(it) }
            val unread = UnreadChatsStackView(context).also { cards.addView(it) }
            val messengers = IntegratedMessengersCardView(context).also { cards.addView(it) }
            val mediaBox = LoadingBox(context).also { cards.addView(it) }
            val instagram = InstagramView(context).also { mediaBox.addView(it) }
            val errorClose = closeButton().apply { visibility = View.GONE }
            root.addView(errorClose, FrameLayout.LayoutParams(wrap, wrap, android.view.Gravity.END))
            if (attachToParent) parent?.addView(root)
            return ChViewHomeScreenBinding(root, cover, scroll, close, loadingBox, mainChat, welcome, unread, messengers, mediaBox, instagram, errorClose)
        }
    }
}

// Stand-in for the Channel Talk chat SDK's lounge chat list tab (no registry serves the SDK): a
// navigation bar with the exit button, the user's chats (the bundled ChatsScreenAdapter) that open
// on a tap and offer to be left on a long press, the next page loaded at the list's end, and the
// new-chat button; its presenter is the bundled ChatsScreenPresenter.
package io.channel.plugin.android.feature.lounge.screens.chats

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChViewChatsScreenBinding
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapter
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.feature.lounge.screens.chats.loader.ChatsScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class ChatsScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate,
) : TabScreenView<ChViewChatsScreenBinding>(context), ChatsScreenContract.View {
    private val adapter = ChatsScreenAdapter(object : OnChatItemClickListener {
        override fun onClick(chatId: String) {
            loungeActivityDelegate.startChat(ChatContentType.USER_CHAT, chatId, Transition.SLIDE_FROM_RIGHT)
        }

        override fun onLongClick(chatId: String) {
            ChannelDialog(context)
                .setTitle("ch.chat.menu.leave_chat".translate(context))
                .setDescription("ch.chat.menu.leave_chat.content".translate(context))
                .addButton(ButtonType.CANCEL)
                .addButton(
                    "ch.chat.menu.leave".translate(context),
                    ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
                    ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
                    { presenter.leaveChat(chatId) },
                ).allowBackpress(true)
                .show()
        }
    })

    override val presenter: ChatsScreenPresenter by lazy { ChatsScreenPresenter(this, adapter) }

    override fun initBinding(): ChViewChatsScreenBinding =
        ChViewChatsScreenBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.chGnbChatsScreen.setTitleKey("ch.tab_title.user_chats")
        binding.chGnbChatsScreen.addButton(GlobalNavigation.Button.EXIT)
        binding.chGnbChatsScreen.setButtonClickListener(loungeActivityDelegate)
        binding.chLoadingBoxChatsScreen.setProgressView(ChatsScreenLoadingView(context).apply {
            setOnGlobalNavigationButtonClickListener(loungeActivityDelegate)
        })
        binding.chLoadingBoxChatsScreen.setOnErrorRefreshClickListener { presenter.fetchChats() }
        binding.chRecyclerViewChatsScreen.adapter = adapter
        binding.chRecyclerViewChatsScreen.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) presenter.fetchNextChats()
            }
        })
        binding.chButtonChatsScreenNewChat.setOnClickListener {
            loungeActivityDelegate.startNewChat(Transition.SLIDE_FROM_RIGHT)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.init()
    }

    override fun setLoadState(state: LoadState<Boolean>) {
        binding.chLoadingBoxChatsScreen.setState(state)
    }

    override fun isScrollOnTop(): Boolean =
        (binding.chRecyclerViewChatsScreen.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() <= 0

    override fun scrollToTop() {
        binding.chRecyclerViewChatsScreen.scrollToPosition(0)
    }

    override fun onReadingChange(isReading: Boolean) = Unit

    override fun onUnreadChange(unread: Int) = Unit

    override fun setNewChatButtonVisibility(visible: Boolean) {
        binding.chButtonChatsScreenNewChat.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

// Stand-in for the Channel Talk chat SDK's contract of the lounge chat list (no registry serves the
// SDK): what its presenter (the bundled ChatsScreenPresenter) tells the view and what the view asks.
package io.channel.plugin.android.feature.lounge.screens.chats

import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal interface ChatsScreenContract {
    interface View {
        /** Idle carries whether the list is empty. */
        fun setLoadState(state: LoadState<Boolean>)

        fun isScrollOnTop(): Boolean

        fun scrollToTop()

        fun onReadingChange(isReading: Boolean)

        fun onUnreadChange(unread: Int)

        fun setNewChatButtonVisibility(visible: Boolean)
    }

    interface Presenter : BasePresenterContract {
        fun init()

        fun fetchChats()

        fun fetchNextChats()

        fun readAll()

        fun leaveChat(chatId: String)
    }
}

/*
 * Defines the two sides of the home screen. The View receives load states, chat, contact and media
 * data, and scroll requests. The Presenter takes fetch and action calls from the view, and every
 * one returns Unit, so results reach the view only through View callbacks.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem as ChatMessageContentItem
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal interface HomeScreenContract {
    interface View {
        val page: String?

        fun onHomeStateChange(state: LoadState<Unit>)

        fun onConnectFetch(url: String)

        fun onChatsChange(
            mainChatItem: ChatMessageContentItem?,
            unreadChatItems: List<ChatMessageContentItem>
        )

        fun onContactsChange(contacts: List<Contact>)

        fun onReadingChange(isReading: Boolean)

        fun onLoungeMediaStateChange(state: LoadState<List<LoungeMedia>>)

        fun scrollToTop()
    }

    interface Presenter : BasePresenterContract {
        fun init()

        fun fetchLoungeData()

        fun fetchConnect(appMessengerName: String)

        fun readAll()

        fun leaveChat(chatId: String)

        fun fetchLoungeMediaData(type: String)
    }
}

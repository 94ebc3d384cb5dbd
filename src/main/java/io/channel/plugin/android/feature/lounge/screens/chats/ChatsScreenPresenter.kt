/*
 * Loads the chats tab's list and keeps it current. init binds the user, default bot, socket state
 * with language, the event bus and the operation state, and each time the socket reaches READY,
 * fetchChats reloads the first page. API responses and bus events both go into one
 * ChatMessageItemsProducer, which merges them and hands the resulting list to its callback, where
 * the adapter, load state and scroll are updated. The next cursor links fetchChats and
 * fetchNextChats for paging.
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapterContract
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.selector.ChannelSelectorKt
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

internal class ChatsScreenPresenter(
    private val view: ChatsScreenContract.View,
    private val adapter: ChatsScreenAdapterContract.Model
) : BasePresenter(), ChatsScreenContract.Presenter {
    /**
     * Paging cursor from the latest response; it is null until a response sets it and whenever a
     * response has no next value, and a null cursor stops fetchNextChats.
     */
    private var next: String? = null

    /**
     * Scroll position is read before setItems, because once items are added above, the list no
     * longer reports being at the top; only a list that was at the top is moved back to it, and an
     * empty list gets the empty idle state.
     */
    private val producer = ChatMessageItemsProducer { newItems ->
        val isOnTop = view.isScrollOnTop()
        adapter.setItems(newItems) {
            view.setLoadState(if (newItems.isEmpty()) IdleState(true) else IdleState(false))
            if (isOnTop) {
                view.scrollToTop()
            }
        }
    }

    /**
     * Each binding is tied to this presenter under its own action; no call here loads chats, so
     * the socket binding's READY state triggers the first fetch.
     */
    override fun init() {
        view.setLoadState(LoadingState)
        Binder1(UserStore.get().user).bind { user -> onUserChanged(this, user) }.bind(this, BindAction.BIND_USER)
        Binder1(BotStore.get().defaultBotId).bind { id -> onDefaultBotIdChanged(this, id) }.bind(
            this,
            BindAction.BIND_BOT
        )
        Binder2(SocketStore.get().socketState, SettingsStore.get().language)
            .bind { socketStatus, language -> onSocketStatusChanged(this, socketStatus, language) }
            .bind(this, BindAction.BIND_SOCKET_STATE)
        RxBus.bind({ o -> onBusEvent(this, o) }, this, BindAction.BIND_SOCKET)
        ChannelSelectorKt.bindOperationState { _, _, _, _, isNewChatVisible, _, _ ->
            view.setNewChatButtonVisibility(isNewChatVisible)
        }.bind(this)
    }

    /**
     * Clears the cursor and the producer first, so the first page of 50 newest chats replaces the
     * list rather than extending it.
     */
    override fun fetchChats() {
        view.setLoadState(LoadingState)
        next = null
        producer.reset()

        Api.getUserChats("DESC", null, 50)
            .onError { throwable -> onChatsError(this, throwable) }
            .call { userChats -> onChatsFetched(this, userChats) }
            .bind(this, BindAction.FETCH_USER_CHATS)
    }

    /**
     * Skipped while a fetch bound under FETCH_USER_CHATS is running or when no cursor exists, so
     * reaching the end of the list does not send duplicate or first-page requests.
     */
    override fun fetchNextChats() {
        if (isRunning(BindAction.FETCH_USER_CHATS) || next == null) {
            return
        }

        Api.getUserChats("DESC", next!!, 50)
            .onError { throwable -> onNextChatsError(this, throwable) }
            .call { userChats -> onNextChatsFetched(this, userChats) }
            .bind(this, BindAction.FETCH_USER_CHATS)
    }

    /**
     * The reading flag turns on here and turns off in onReadFinished on completion; a second call
     * while READ_CHATS is running returns early.
     */
    override fun readAll() {
        if (isRunning(BindAction.READ_CHATS)) {
            return
        }
        view.onReadingChange(true)
        Api.readAll()
            .onComplete { onReadFinished(this) }
            .call()
            .bind(this, BindAction.READ_CHATS)
    }

    /**
     * The producer drops the chat only in the request's callback, not before the call is made.
     */
    override fun leaveChat(chatId: String) {
        Api.leaveUserChat(chatId).callWithoutResult { onLeaveChat(this, chatId) }.bind(this)
    }

    companion object {
        @JvmStatic
        private fun onReadFinished(presenter: ChatsScreenPresenter) {
            presenter.view.onReadingChange(false)
        }

        @JvmStatic
        private fun onBusEvent(presenter: ChatsScreenPresenter, o: Any?) {
            // Routes each bus event by type to the producer; a removed ChatSessionBus passes a
            // null session for its chat, and any other type is ignored.
            if (o is UserChatSocketData) {
                presenter.producer.handleUserChatSocketData(
                    o.userChat,
                    o.message,
                    o.manager,
                    o.bot
                )
            } else if (o is ChatSessionBus) {
                if (o.removed) {
                    presenter.producer.handleSession(o.session.chatId, null)
                } else {
                    presenter.producer.handleSession(o.session.chatId, o.session)
                }
            } else if (o is Message) {
                presenter.producer.handleMessage(o)
            } else if (o is Manager) {
                presenter.producer.handleManager(o)
            } else if (o is Bot) {
                presenter.producer.handleBot(o)
            } else if (o is Channel) {
                presenter.producer.handleChannel(o)
            }
        }

        @JvmStatic
        private fun onSocketStatusChanged(presenter: ChatsScreenPresenter, socketStatus: SocketStatus?, language: Language?) {
            // Runs on every change of socket state or language, so each return to READY reloads
            // the list from the first page.
            if (socketStatus == SocketStatus.READY) {
                presenter.fetchChats()
            }
        }

        @JvmStatic
        private fun onDefaultBotIdChanged(presenter: ChatsScreenPresenter, id: String?) {
            presenter.producer.handleDefaultBotId(id)
        }

        @JvmStatic
        private fun onChatsFetched(presenter: ChatsScreenPresenter, userChats: UserChatsRepo) {
            presenter.handleResponse(userChats)
        }

        @JvmStatic
        private fun onChatsError(presenter: ChatsScreenPresenter, throwable: RetrofitException) {
            presenter.view.setLoadState(ErrorState(throwable))
        }

        @JvmStatic
        private fun onNextChatsFetched(presenter: ChatsScreenPresenter, userChats: UserChatsRepo) {
            presenter.handleResponse(userChats)
        }

        @JvmStatic
        private fun onNextChatsError(presenter: ChatsScreenPresenter, throwable: RetrofitException) {
            presenter.view.setLoadState(ErrorState(throwable))
        }

        @JvmStatic
        private fun onLeaveChat(presenter: ChatsScreenPresenter, chatId: String) {
            presenter.producer.handleUserChatDelete(chatId)
        }

        @JvmStatic
        private fun onUserChanged(presenter: ChatsScreenPresenter, user: User?) {
            // A missing user or unread count shows as 0.
            presenter.view.onUnreadChange((user?.unread).orElse(0))
        }
    }

    /**
     * Both first and next pages land here; missing lists are passed as empty, so the producer
     * always gets five lists.
     */
    private fun handleResponse(userChats: UserChatsRepo) {
        next = userChats.next
        producer.handleResponse(
            userChats.userChats ?: emptyList(),
            userChats.sessions ?: emptyList(),
            userChats.messages ?: emptyList(),
            userChats.managers ?: emptyList(),
            userChats.bots ?: emptyList()
        )
    }
}

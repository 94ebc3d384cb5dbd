/*
 * Runs the lounge home screen. It loads home data from the API, feeds chats, sessions, messages,
 * managers and bots into a ChatMessageItemsProducer, and pushes the producer's filtered output and
 * the loading or error states to the view. init must run first: it shows loading, then subscribes
 * to lounge fetch events, the default bot id and the RxBus socket stream, each bound to this
 * presenter. Live socket updates go into the same producer. Its callback re-runs handleItems, so
 * the chat list follows both REST and socket data. The mainChatId field is the shared state that
 * decides which item counts as the main chat.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.selector.LoungeSelector
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.feature.lounge.screens.home.binder.AppMessengerBinder
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.model.socket.UserSocketData
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem as ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class HomeScreenPresenter(
    val view: HomeScreenContract.View,
    canCall: Boolean
) : BasePresenter(),
    HomeScreenContract.Presenter {

    /**
     * Read by handleItems to pick the main chat. It is set in init and replaced on every
     * UserSocketData; fetchLoungeData reads the id into a local instead of this field.
     */
    private var mainChatId: String? = null

    /**
     * Every item list the producer emits passes through handleItems before the view sees it.
     */
    private val producer = ChatMessageItemsProducer { newItems -> handleItems(newItems) }

    /**
     * Bound at construction, before init runs, so contact changes can reach the view early;
     * handleItems later tells it whether a main chat exists.
     */
    private val appMessengerBinder = AppMessengerBinder(canCall) { contacts ->
        view.onContactsChange(contacts)
    }.also { it.bind(this) }

    override fun init() {
        view.onHomeStateChange(LoadingState)

        LoungeSelector.bindFetchEvent {
            fetchLoungeData()
        }.bind(this)

        Binder1(
            BotStore.get().defaultBotId
        ).bind {
            producer.handleDefaultBotId(it)
        }.bind(
            this,
            BindAction.BIND_BOT
        )

        val user = UserStore.get().user.get()
        mainChatId = user?.mainChatId

        RxBus.bind({ onSocketData(it) }, this)
    }

    private fun handleItems(items: List<ChatMessageContentItem>) {
        // Only chats updated within the last 30 days are shown
        val recentItems = items.filter {
            // Cutoff example: if the current time is day 40 in milliseconds, only items stamped at
            // day 10 or later are kept.
            it.timestamp.toDuration(DurationUnit.MILLISECONDS) >=
                TimeUtils.getCurrentTime().toDuration(DurationUnit.MILLISECONDS) - 30.toDuration(DurationUnit.DAYS)
        }
        // The main chat is kept whether or not it has a badge item.
        val mainChat = recentItems.firstOrNull { it.chatId == mainChatId }
        // Other chats need a badge item and must not be the main chat; at most four are kept, in
        // the producer's order.
        val otherChats = recentItems.filter { it.badgeItem != null && it.chatId != mainChatId }.take(4)
        appMessengerBinder.setHasMainChat(mainChat != null)
        view.onChatsChange(mainChat, otherChats)
    }

    override fun fetchLoungeData() {
        val channel = ChannelStore.get().channelState.get()
        val user = UserStore.get().user.get()
        val mainChatId = user?.mainChatId

        // Cancels any media request still in flight so it cannot overwrite the media state after
        // the reload.
        unbind(BindAction.GET_LOUNGE_MEDIA)

        // Clearing the producer before the request keeps stale chats from mixing with the new
        // response.
        producer.reset()
        view.scrollToTop()

        if (channel != null) {
            view.onHomeStateChange(LoadingState)
            Api.getHome(channel.id, view.page, mainChatId)
                .onError {
                    view.onHomeStateChange(ErrorState(it))
                }
                .call {
                    producer.handleResponse(
                        it.userChats,
                        it.sessions,
                        it.messages,
                        it.managers,
                        it.bots,
                    )

                    // Only the type "instagram" starts a request in fetchLoungeMediaData; other
                    // types are ignored.
                    it.loungeMediaTypes.forEach { type ->
                        fetchLoungeMediaData(type)
                    }
                    // Idle is set as soon as the media requests start, without waiting for them.
                    view.onHomeStateChange(IdleState(Unit))
                }
                .bind(this, BindAction.FETCH_LOUNGE)
        } else {
            // With no channel no request is made, and the view gets an error state built from a
            // new NullPointerException.
            view.onHomeStateChange(ErrorState(NullPointerException()))
        }
    }

    override fun fetchLoungeMediaData(type: String) {
        val channel = ChannelStore.get().channelState.get()
        if (channel != null && type == "instagram") {
            view.onLoungeMediaStateChange(LoadingState)
            Api.getLoungeMedia(channel.id, listOf(type))
                .onError {
                    view.onLoungeMediaStateChange(ErrorState(it))
                }
                .call {
                    view.onLoungeMediaStateChange(IdleState(it.loungeMedia))
                }
                .bind(this, BindAction.GET_LOUNGE_MEDIA)
        }
    }

    override fun readAll() {
        // While a read-all call bound to READ_CHATS is running, further calls do nothing; the
        // reading flag clears in onComplete.
        if (!isRunning(BindAction.READ_CHATS)) {
            view.onReadingChange(true)
            Api.readAll()
                .onComplete {
                    view.onReadingChange(false)
                }
                .call()
                .bind(this, BindAction.READ_CHATS)
        }
    }

    private fun onSocketData(rawData: Any?) {
        when (rawData) {
            is UserChatSocketData -> {
                producer.handleUserChatSocketData(
                    rawData.userChat,
                    rawData.message,
                    rawData.manager,
                    rawData.bot
                )
            }

            is ChatSessionBus -> {
                // A removed session is passed as null so the producer drops that chat's session.
                if (rawData.removed) {
                    producer.handleSession(rawData.session.chatId, null)
                } else {
                    producer.handleSession(rawData.session.chatId, rawData.session)
                }
            }

            is Message -> producer.handleMessage(rawData)
            is Manager -> producer.handleManager(rawData)
            is Bot -> producer.handleBot(rawData)
            is Channel -> producer.handleChannel(rawData)
            is UserSocketData -> {
                // Updated before the producer is fed, so the handleItems run this triggers already
                // uses the new main chat id; with no userChat only the id changes.
                mainChatId = rawData.user.mainChatId
                rawData.userChat?.run {
                    producer.handleUserSocketData(
                        this,
                        rawData.session,
                        rawData.message,
                        rawData.manager,
                        rawData.bot
                    )
                }
            }
        }
    }

    override fun leaveChat(chatId: String) {
        // The chat is removed from the producer only after the leave call succeeds.
        Api.leaveUserChat(chatId)
            .callWithoutResult {
                producer.handleUserChatDelete(chatId)
            }
            .bind(this)
    }

    override fun fetchConnect(appMessengerName: String) {
        Api.getMessengerConnect(appMessengerName)
            .call {
                // A response without a uri is silently ignored.
                it.uri?.let { uri -> view.onConnectFetch(uri) }
            }
            .bind(this)
    }
}

/*
 * Supplies the player, chat and action state for one content item, all derived from a single
 * ChatMessageViewModel. Content and user fields are read once at construction, live values come
 * from its message and loading streams, and a hashtag/user chat view is built over a default chat
 * message. Subscriptions made in init and observeErrors are handed on together with the
 * dependencies' disposable. observeErrors must be called explicitly, since construction alone does
 * not report play state.
 */
package app.feed.items

import actions.TargetAction
import android.app.Application
import android.content.Context
import bindings.DefaultPlayerEventHandler
import callbacks.SuccessCallback
import chat.ChatMessageHandler
import chat.HashtagUserView
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.dordavel.channel.plugin.android.activity.language_selector.a_2
import common.CommonActionHolder
import common.RelayFactory
import consumers.EventConsumer
import fallbacks.FallbackFunction
import listeners.ActionTarget
import app.common2.asLiveData
import app.common2.toLiveData
import app.math.LogTarget
import mappers.MapperFunction
import app.mapping.RefreshHandler
import app.model7.ChatMessage
import app.model7.ContentAndUserEntry
import navigation.ExternalNavigationCallback
import playback.PlayStateCallback
import profile.OpenUserActionsCallback
import app.search.result.ProductSubscriptionAction
import selectors.TagsSelector
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.ContentType
import show.grip.domain.model.IconType
import show.grip.domain.model.MessageType
import updates.HashtagUserUpdate
import java.util.concurrent.TimeUnit

class LiveChatClickHandler(
    val dependencies: ChatMessageViewModel,
    likeTarget: ActionTarget,
    shareTarget: ActionTarget,
    saveTarget: ActionTarget,
    application: Application,
    val onPlayStateChange: (
        ContentAndUserEntry, Boolean
    ) -> Unit
) : DefaultPlayerEventHandler {
    val context: Context = application
    val content: ContentEntry = dependencies.contentAndUser.content

    /**
     * Must stay above hashtagUserView, which takes it as an argument; Kotlin runs property
     * initializers in declaration order.
     */
    private val chatMessageHandler =
        ChatMessageHandler(
            application,
            ChatMessage(
                dependencies.defaultMessage.d(),
                null,
                null,
                null,
                0L,
                IconType.UNKNOWN,
                null,
                null,
                MessageType.NORMAL,
                null,
                null
            ),
            false,
            ExternalNavigationCallback(this, 9)
        )
    private val hashtagUserView = HashtagUserView(
        dependencies.messageParser,
        dependencies.authUserIdProvider,
        chatMessageHandler,
        OpenUserActionsCallback(this)
    )

    /**
     * The log target is keyed by the content id read at construction.
     */
    override val contentIdentifier = LogTarget.Page.ContentTarget(content.contentId)
    override val pageId = dependencies.contentKey
    override val title = content.title
    override val coverUrl = content.coverUrl
    /**
     * Plain number text: a view count of 1200 becomes "1200", with no grouping.
     */
    override val viewCountText = content.viewCount.toString()
    override val profileUrl = dependencies.contentAndUser.user.profileUrl
    override val userName = dependencies.contentAndUser.user.userName
    override val notFollowing = !dependencies.contentAndUser.user.following
    override val tags = Vy.P_2(dependencies.messages, MapperFunction(4, TagsSelector(this, 26))).asLiveData()
    override val playWhenReady = dependencies.messages.asLiveData()
    override val playing = dependencies.isLoading.toLiveData()
    /**
     * Only VIDEO_CLIP content uses AUTO scaling; every other type, live included, is zoomed.
     */
    override val playerScaleMode = when (content.contentType) {
        ContentType.VIDEO_CLIP -> VideoPlayerView.PlayerState.AUTO
        else -> VideoPlayerView.PlayerState.ZOOM
    }
    /**
     * True for every content type except VIDEO_LIVE.
     */
    override val notLive = content.contentType != ContentType.VIDEO_LIVE
    /**
     * Follows the hashtag view's item state; distinctUntilChanged drops consecutive equal values,
     * so an unchanged state is not emitted again.
     */
    override val throttledPosition = androidx.lifecycle.K_2.a(
        hashtagUserView.itemsState
            .distinctUntilChanged()
            .toFlowable(Jy.a_2.LATEST)
            .d0(TimeUnit.MILLISECONDS)
    )
    override val deepLink = dependencies.contentTitle
    override val buffering = dependencies.isLoading.toLiveData()
    override val languageSelector = a_2(this, 5)
    override val events = RelayFactory.create("create(...)")

    /**
     * Each action gets its own target from the constructor and shares the same dependencies
     * object.
     */
    override val likeAction = TargetAction(1, likeTarget, dependencies)
    override val shareAction = ProductSubscriptionAction(2, shareTarget, dependencies)
    override val saveAction = CommonActionHolder(saveTarget, dependencies)
    override val moreAction = RefreshHandler(dependencies, 8)

    /**
     * Placed after the events property so the relay already exists when it runs; it subscribes
     * with a consumer wrapping a HashtagUserUpdate for hashtagUserView.
     */
    init {
        val subscription = events.subscribe(EventConsumer(4, HashtagUserUpdate(hashtagUserView)))
        jz.a_2.a(subscription, dependencies.disposable)
    }

    // Reports the first play state to onPlayStateChange, treating an error as false
    fun observeErrors() {
        // The fallback function is case 0 of ListItemFunction, which receives the error as a
        // Throwable.
        val resumed = Zy.w_2(dependencies.messages.w(), FallbackFunction(11, ListItemFunction(0)))
        val subscription = Zy.k_2(
            resumed,
            SuccessCallback(13, PlayStateCallback(7, onPlayStateChange, dependencies))
        ).n()
        jz.a_2.a(subscription, dependencies.disposable)
    }
}

package app.feed.contentholder

import analytics.AnalyticsEvent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.adapter2.DispatchFunction
import app.binding8.ProductSectionBinding
import app.common2.IsResumedSuspend
import app.common2.setOnClick
import app.dimens.MessageSpans
import app.dispatch4.FeedEventHandler
import app.domain.entry.FeedEntryDomain
import app.factory.BindingViewHolder
import app.feed.chat.FeedLiveChatManager
import app.feed.chat.LifecycleChatCoroutine
import app.feed.chat.LiveChatInitCoroutine
import app.feed.model.FeedAdapterModel
import app.feed.ui.BindingDispatcher
import app.math.LogAccumulators
import app.jaltetix.view.ClickAndRangeHandler
import co.dalleno.chat.ui.adapter.ChatAdapter
import co.dalleno.common.type.GameType
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import com.bumptech.glide.Glide
import feedactions.FeedItemFunction
import game.type.GameTypeItem
import game.type.ImageSource
import imageloading.ImageOptions
import app.rx.convert.n_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import numberformat.NumberFormat2
import listener.FeedListListener
import show.grip.domain.model.ContentType
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Binds one feed stream card. Sound and focus state are shared flows passed from the adapter, so
 * every holder observes the same values.
 */
class StreamViewHolder(
    val binding: ProductSectionBinding,
    val viewEventReceiver: FeedListListener,
    isSoundEnabled: StateFlow<Boolean>,
    focusedPosition: StateFlow<Int>,
) : BindingViewHolder<FeedAdapterModel>(binding.root) {
    var lastBindTime = 0L
    val soundEnabled: Flow<Boolean> = isSoundEnabled
    val focusedPosition: Flow<Int> = focusedPosition

    override fun onBind(item: FeedAdapterModel) {
        val feedAdapterModel = item as FeedAdapterModel
        val feed = feedAdapterModel.feed
        // Only content entries are bound; any other feed type leaves the views exactly as a
        // previous bind left them.
        if (feed is FeedEntryDomain.FeedContentEntryDomain) {
            val binding = binding
            val context = binding.root.context
            val contentBinding = binding.contentBinding
            val footerBinding = binding.footerBinding
            val content = feed.content
            Glide.with(footerBinding.profileImageView)
                .load(content.user.profileUrl.plus(ImageType.F_W130_H130.getPostfix()))
                .f(2131231591)
                .b()
                .transition(ImageOptions.defaultTransition())
                .into(footerBinding.profileImageView)
            footerBinding.userNameTextView.text = content.user.userName
            // Both live indicators in the footer follow the user's live flag, independent of the
            // content type.
            footerBinding.liveBadge.visibility = if (content.user.isLive) View.VISIBLE else View.GONE
            footerBinding.liveCircle.visibility = if (content.user.isLive) View.VISIBLE else View.GONE

            with(binding.footerBinding) {
                recommendTextView.visibility = if (feed.isRecommend) View.VISIBLE else View.GONE
                recommendDotImageView.visibility = if (feed.isRecommend) View.VISIBLE else View.GONE
            }

            val contentType = content.contentType
            with(binding.footerBinding) {
                // Only VIDEO_LIVE shows a fixed label; every other type shows its creation
                // timestamp.
                if (contentType == ContentType.VIDEO_LIVE) {
                    dateTime.text = context.getString(2132018662)
                } else {
                    dateTime.setTimestamp(content.createdAt)
                }
            }

            val sellerGrade = content.user.sellerGrade
            val imageSource = ImageSource.Companion.from(sellerGrade)
            val badgeImage = binding.footerBinding.badgeImage
            val drawable = imageSource.getDrawable(badgeImage.context)
            Glide.with(badgeImage)
                .load(drawable)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .transition(ImageOptions.defaultTransition())
                .into(badgeImage)

            val coverImage = contentBinding.videoPlayerView.binding.coverImage
            Glide.with(coverImage)
                .load(content.coverUrl.plus(ImageType.F_W750_H1125.getPostfix()))
                .transition(ImageOptions.defaultTransition())
                .into(coverImage)
            contentBinding.footerText.text = content.title
            val viewCount = content.viewCount.toString()
            contentBinding.counter.setNumberText(viewCount)
            contentBinding.liveBadge.visibility = if (contentType.isLive()) View.VISIBLE else View.GONE
            contentBinding.playTimeTextView.visibility = if (!contentType.isLive()) View.VISIBLE else View.GONE
            val subtitle3 = contentBinding.playTimeTextView
            // Splits the duration into h:m:s by subtracting whole hours, then whole minutes.
            // Example: 3,725,000 ms gives 1 h, 2 min, 5 s, shown as "01:02:05". Hours are not
            // capped at 24.
            val hours = TimeUnit.MILLISECONDS.toHours(content.duration)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(content.duration - TimeUnit.HOURS.toMillis(hours))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(
                content.duration - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)
            )
            subtitle3.text = "%02d:%02d:%02d".format(hours, minutes, seconds)
            val contentTarget = LogAccumulators.LogTarget.ContentTarget(content.contentId)
            val videoPlayerView = contentBinding.videoPlayerView
            videoPlayerView.autoPlayLogType = contentTarget
            // Live streams are neither cached nor looped, because they have no fixed end.
            videoPlayerView.isCacheable = !contentType.isLive()
            videoPlayerView.setRepeat(!contentType.isLive())
            videoPlayerView.videoUrls = listOf(content.videoUrl)
            contentBinding.bottomGradation.visibility = if (contentType.isLive() || content.product != null) View.VISIBLE else View.GONE
            val subtitle4 = contentBinding.priceBinding
            subtitle4.root.visibility = if (content.product != null) View.VISIBLE else View.GONE
            // With no product the URL is built from the string "null" plus the postfix; the price
            // view is hidden in that case.
            Glide.with(subtitle4.iconImage)
                .load(content.product?.imageUrl.plus(ImageType.F_W250_H250.getPostfix()))
                .transition(ImageOptions.defaultTransition())
                .into(subtitle4.iconImage)
            subtitle4.subtitleText.text = content.product?.name
            subtitle4.titleText.text = content.product?.discountRate
            subtitle4.detailText.text = content.product?.price
            contentBinding.gameLayout.visibility = if (contentType.isLive()) View.VISIBLE else View.GONE
            contentBinding.gameIconImageView.visibility = if (feed.gameType != GameType.UNKNOWN) View.VISIBLE else View.GONE
            val gameTypeItem = when (feed.gameType) {
                GameType.HANDS_UP -> GameTypeItem.HandsUpType
                GameType.DRAW -> GameTypeItem.DrawType
                GameType.AUCTION -> GameTypeItem.AuctionType
                GameType.DICE -> GameTypeItem.DiceType
                GameType.OX -> GameTypeItem.OxType
                GameType.INITIAL_QUIZ -> GameTypeItem.InitialQuizType
                else -> GameTypeItem.UnknownType
            }
            val context2 = binding.root.context
            // A missing icon resource falls back to a transparent drawable, so Glide always gets
            // something to load.
            val d2 = ContextCompat.getDrawable(context2, gameTypeItem.getIconRes()) ?: ColorDrawable(0)
            Glide.with(contentBinding.gameIconImageView)
                .load(d2)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .transition(ImageOptions.defaultTransition())
                .into(contentBinding.gameIconImageView)
            val formatted = NumberFormat2.COMPACT.format(
                BigDecimal.valueOf(feed.accUserCount)
            )
            // Only the UNKNOWN game type passes the formatted viewer count into its label; known
            // game types use a label without arguments.
            val text = if (feed.gameType == GameType.UNKNOWN) {
                context.getString(gameTypeItem.getLabelRes(), formatted)
            } else {
                context.getString(gameTypeItem.getLabelRes())
            }
            contentBinding.titleText.text = text
            val event = AnalyticsEvent(
                index = absoluteAdapterPosition,
                checkoutType = contentType.getCode(),
                streamingId = content.contentId,
                streamerId = content.user.userId,
            )
            binding.footerBinding.profileImageView.setOnClick(ActionClickListener(this, feed.viewId, content, event))
            binding.footerBinding.userNameTextView.setOnClick(UserNameClickListener(this, feed.viewId, content, event))
            binding.footerBinding.menuButton.setOnClick(DispatchFunction(4, this, feed))
            contentBinding.soundButton.setOnClick(ClickAndRangeHandler(contentBinding, feed, this, 1))
            contentBinding.videoPlayerView.setOnClick(ActionFunction(this, contentBinding, feed, 0))
            contentBinding.priceBinding.root.setOnClick(FeedItemFunction(6, feed, this))
            // This visibility is overwritten a few lines below by the chatInfoManager check, which
            // is the value that stands.
            contentBinding.chatRecyclerView.visibility = if (contentType == ContentType.VIDEO_LIVE) View.VISIBLE else View.GONE
            // The follow button is hidden for already-followed users and for the viewer's own
            // content.
            val hideFollow = content.user.isFollowed || feedAdapterModel.myUserId == content.user.userId
            binding.footerBinding.followTextView.visibility = if (hideFollow) View.GONE else View.VISIBLE
            binding.footerBinding.followTextView.setOnClickListener(ContentClickListener(this, feed, content.user))
            val welcomeMessageTextView = contentBinding.welcomeMessageTextView
            val welcomeMessage = feed.welcomeMessage
            welcomeMessageTextView.visibility = if (welcomeMessage.isNotBlank()) View.VISIBLE else View.GONE

            if (welcomeMessage.isNotBlank()) {
                welcomeMessageTextView.text = MessageSpans.buildWelcomeMessage(
                    primaryColor = context.getColor(2131099686),
                    accentColor = context.getColor(2131100430),
                    userName = content.user.userName,
                    welcomeMessage = welcomeMessage,
                )
            }
            val chatInfoManager = feedAdapterModel.chatInfoManager
            // The chat list is shown whenever a chat manager exists, even for content that is not
            // VIDEO_LIVE.
            contentBinding.chatRecyclerView.visibility = if (chatInfoManager != null) View.VISIBLE else View.GONE

            chatInfoManager?.let {
                // The lifecycle owner and scope must be set on the manager before the chat
                // coroutines below are launched, since those coroutines run in it.
                it.setLifecycleObserver(viewLifecycleOwner)
                it.setScope(scope)
                val errorHandler = it.exceptionHandler
                val messageChannel = it.messageChannel
                // Both chat coroutines run on the manager's message channel context with its
                // exception handler, so chat errors are handled by the manager and not by the
                // scope.
                scope?.let { chatScope ->
                    chatScope.launch(
                        messageChannel + errorHandler,
                        block = LifecycleChatCoroutine(it, null),
                    )
                }
                scope?.let { chatScope ->
                    chatScope.launch(
                        messageChannel + errorHandler,
                        block = LiveChatInitCoroutine(it, null),
                    )
                }

                val chatAdapter = ChatAdapter()
                contentBinding.chatRecyclerView.adapter = chatAdapter
                // Fixed size is set because new messages change the item list but not the list's
                // own dimensions.
                contentBinding.chatRecyclerView.setHasFixedSize(true)

                it.getMessagesFlow()
                    .flowWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED)
                    .onEach(
                        SetDisplayedFeed(
                            2,
                            chatAdapter,
                            ChatAdapter::class.java,
                            "submitList",
                            "submitList(Ljava/util/List;)V",
                            4,
                        )
                    )
                    .launchIn(scope)

                // Player metadata is sent to the chat manager only while the view is at least
                // STARTED.
                n_2.a(contentBinding.videoPlayerView.metaData)
                    .flowWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED)
                    .onEach(
                        BindingDispatcher(
                            2,
                            it,
                            FeedLiveChatManager::class.java,
                            "putMetadata",
                            "putMetadata(Landroidx/media3/common/Metadata;)V",
                            4,
                            1,
                        )
                    )
                    .launchIn(scope)

                // Resumed state drives the player's playWhenReady, so playback pauses when the
                // lifecycle drops below resumed.
                callbackFlow(IsResumedSuspend(viewLifecycleOwner, null))
                    .flowWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED)
                    .onEach(
                        FeedEventHandler(
                            2,
                            contentBinding.videoPlayerView,
                            CoveredVideoPlayerView::class.java,
                            "setPlayWhenReady",
                            "setPlayWhenReady(Z)V",
                            4,
                            1,
                        )
                    )
                    .launchIn(scope)
            }

            // Sound, focus and the seen-time store are combined into one collector that runs only
            // while STARTED.
            combine(
                soundEnabled,
                focusedPosition,
                BandBannerSeenTimeStore(this, null),
            )
                .flowWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED)
                .launchIn(scope)
            // Every play-state emission is recorded together with the content type, repeated
            // states included.
            n_2.a(contentBinding.videoPlayerView.playState)
                .flowWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED)
                .onEach(EventStore(contentType, this, null))
                .launchIn(scope)
            // Unlike the collector above, this one reacts only to play-state changes, so a
            // repeated state fires once.
            n_2.a(contentBinding.videoPlayerView.playState)
                .distinctUntilChanged()
                .flowWithLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED)
                .onEach(BooleanHashHelper(this, feed, null))
                .launchIn(scope)
        }
    }
}

/*
 * Binds one feed stream card from a FeedContentEntryDomain: profile, seller badge, cover,
 * duration, product price, game label and welcome text. Click listeners send each tap to the
 * FeedListListener. The holder gets shared sound and focus StateFlows at construction, and each
 * bind combines them and also starts flows in the holder's scope for chat messages, autoplay and
 * rewind on pause. Each of these collectors goes through flowWithLifecycle at STARTED, so it stops
 * while the lifecycle owner is below that state.
 */
package app.feed.contentholder

import analytics.AnalyticsEvent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.binding8.ProductSectionBinding
import app.common2.setOnClick
import app.domain.entry.FeedEntryDomain
import app.factory.BindingViewHolder
import app.feed.model.FeedAdapterModel
import app.format.NumberFormatter
import app.main.navigation.SellerGradeDrawableMapper
import app.math.LogAccumulators
import co.dalleno.chat.ui.adapter.ChatAdapter
import co.dalleno.common.type.GameType
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import game.type.GameTypeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import listener.FeedListListener
import show.grip.domain.model.ContentType
import show.grip.domain.model.SellerGradeType
import java.util.concurrent.TimeUnit

class StreamViewHolder(
    val binding: ProductSectionBinding,
    val viewEventReceiver: FeedListListener,
    isSoundEnabled: StateFlow<Boolean>,
    focusedPosition: StateFlow<Int>,
) : BindingViewHolder<FeedAdapterModel>(binding.root) {
    var lastBindTime = 0L
    /**
     * Exposed as a plain Flow. On each emission from this flow or focusedPosition, the combine in
     * onBind builds a new SoundEnableCoroutine and calls onSoundEnabled with the latest pair of
     * values.
     */
    val soundEnabled: Flow<Boolean> = isSoundEnabled
    val focusedPosition: Flow<Int> = focusedPosition

    override fun onBind(item: FeedAdapterModel) {
        val feed = item.feed
        // Other feed entry types return without touching any view, so the card keeps whatever an
        // earlier bind left in it.
        if (feed is FeedEntryDomain.FeedContentEntryDomain) {
            val binding = binding
            val context = binding.root.context
            val contentBinding = binding.contentBinding
            val footerBinding = binding.footerBinding
            val content = feed.feed
            // The ImageType postfix is appended to the profile URL before loading. On failure
            // Glide shows the given error resource, and the result is cropped to a circle.
            Glide.with(footerBinding.iconImage)
                .load(content.user.profileUrl.plus(ImageType.F_W130_H130.getPostfix()))
                .error(2131231591)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(footerBinding.iconImage)
            footerBinding.titleText.text = content.user.userName
            // Both live indicators follow isLive together.
            footerBinding.imageOne.visibility = if (content.user.isLive) View.VISIBLE else View.GONE
            footerBinding.imageTwo.visibility = if (content.user.isLive) View.VISIBLE else View.GONE

            with(binding.footerBinding) {
                bodyText.visibility = if (feed.isRecommend) View.VISIBLE else View.GONE
                imageThree.visibility = if (feed.isRecommend) View.VISIBLE else View.GONE
            }

            val contentType = content.contentType
            with(binding.footerBinding) {
                // Only VIDEO_LIVE shows the fixed string. Every other content type shows createdAt
                // as a timestamp.
                if (contentType == ContentType.VIDEO_LIVE) {
                    dateTime.text = context.getString(2132018662)
                } else {
                    dateTime.setTimestamp(content.createdAt)
                }
            }

            val sellerGrade = content.user.sellerGrade
            val badgeImage = binding.footerBinding.badgeImage
            // A null seller grade is looked up as code -1.
            val drawable = SellerGradeDrawableMapper(badgeImage.context).getGradeDrawable(SellerGradeType.findByCode(sellerGrade ?: -1))
            // Int.MIN_VALUE for both sides is Glide's Target.SIZE_ORIGINAL, so the drawable loads
            // at its own size, not the view's.
            Glide.with(badgeImage)
                .load(drawable)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(badgeImage)

            val coverImage = contentBinding.videoPlayer.binding.coverImage
            Glide.with(coverImage)
                .load(content.coverUrl.plus(ImageType.F_W750_H1125.getPostfix()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(coverImage)
            contentBinding.footerText.text = content.title
            val viewCount = content.viewCount.toString()
            contentBinding.counter.setNumberText(viewCount)
            // The live marker and the duration subtitle take opposite visibility, so exactly one
            // of them shows for any content type.
            contentBinding.image.visibility = if (contentType.isLive()) View.VISIBLE else View.GONE
            contentBinding.subtitleText.visibility = if (!contentType.isLive()) View.VISIBLE else View.GONE
            val subtitle3 = contentBinding.subtitleText
            // Example: a duration of 3,725,000 ms gives 1 hour. That leaves 125,000 ms, which is 2
            // minutes, and the last 5,000 ms is 5 seconds, so the text is "01:02:05".
            val hours = TimeUnit.MILLISECONDS.toHours(content.duration)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(content.duration - TimeUnit.HOURS.toMillis(hours))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(
                content.duration - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)
            )
            subtitle3.text = "%02d:%02d:%02d".format(hours, minutes, seconds)
            // The player is tagged with the content id for autoplay logging.
            val contentTarget = LogAccumulators.LogTarget.ContentTarget(content.contentId)
            val videoPlayerView = contentBinding.videoPlayer
            videoPlayerView.autoPlayLogType = contentTarget
            // Live content is neither cached nor looped, and non-live content is both.
            videoPlayerView.cacheable = !contentType.isLive()
            videoPlayerView.repeat = !contentType.isLive()
            videoPlayerView.videoUrls = listOf(content.videoUrl)
            // The divider shows when the content is live or has a product.
            contentBinding.divider.visibility = if (contentType.isLive() || content.product != null) View.VISIBLE else View.GONE
            val subtitle4 = contentBinding.priceBinding
            subtitle4.root.visibility = if (content.product != null) View.VISIBLE else View.GONE
            // The load runs even without a product, while the section is hidden above. Kotlin's
            // nullable-receiver plus then turns a null imageUrl into the text "null" followed by
            // the postfix.
            Glide.with(subtitle4.iconImage)
                .load(content.product?.imageUrl.plus(ImageType.F_W250_H250.getPostfix()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(subtitle4.iconImage)
            subtitle4.subtitleText.text = content.product?.name
            subtitle4.titleText.text = content.product?.discountRate
            subtitle4.detailText.text = content.product?.price
            contentBinding.infoLayout.visibility = if (contentType.isLive()) View.VISIBLE else View.GONE
            // The icon view is hidden for GameType.UNKNOWN, but an icon is still resolved and
            // loaded from UnknownType.
            contentBinding.icon.visibility = if (feed.gameType != GameType.UNKNOWN) View.VISIBLE else View.GONE
            // Any game type not listed here, UNKNOWN included, maps to UnknownType.
            val gameTypeItem = when (feed.gameType) {
                GameType.HANDS_UP -> GameTypeItem.HandsUpType.instance
                GameType.DRAW -> GameTypeItem.DrawType.instance
                GameType.AUCTION -> GameTypeItem.AuctionType.instance
                GameType.DICE -> GameTypeItem.DiceType.instance
                GameType.OX -> GameTypeItem.OxType.instance
                GameType.INITIAL_QUIZ -> GameTypeItem.InitialQuizType.instance
                else -> GameTypeItem.UnknownType.instance
            }
            val context2 = binding.root.context
            // If the resource yields no drawable, a transparent ColorDrawable is loaded instead,
            // so the icon view is cleared.
            val d2 = ContextCompat.getDrawable(context2, gameTypeItem.getIconRes()) ?: ColorDrawable(Color.TRANSPARENT)
            Glide.with(contentBinding.icon)
                .load(d2)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(contentBinding.icon)
            val formatted = NumberFormatter.COMPACT.format(feed.accUserCount.toLong())
            // Only for UNKNOWN does the label take the compact-formatted accumulated user count as
            // its format argument. Each listed game type uses its label with no argument.
            val text = if (feed.gameType == GameType.UNKNOWN) {
                context.getString(gameTypeItem.getLabelRes(), formatted)
            } else {
                context.getString(gameTypeItem.getLabelRes())
            }
            contentBinding.titleText.text = text
            // The index is captured at bind time. The lambdas below read absoluteAdapterPosition
            // again when clicked, so after the item moves those values can differ from
            // event.index.
            val event = AnalyticsEvent(
                index = absoluteAdapterPosition,
                itemContentType = contentType.code.toString(),
                itemContentId = content.contentId,
                itemUserId = content.user.userId,
            )
            // The avatar and the name both report the user, but through different receiver calls:
            // onProfileClicked also passes isLive, and onUserClicked does not.
            binding.footerBinding.iconImage.setOnClick(ActionClickListener(this, feed.viewId, content, event))
            binding.footerBinding.titleText.setOnClick(UserNameClickListener(this, feed.viewId, content, event))
            // The share button passes the content id as a Long, the click-time position and the
            // whole feed entry.
            binding.footerBinding.menuButton.setOnClick { viewEventReceiver.onContentShareClicked(content.contentId.toLong(), absoluteAdapterPosition, feed) }
            contentBinding.closeButton.setOnClick { viewEventReceiver.onSoundToggleClicked(feed.viewId, event) }
            // Each tap launches a new coroutine in the holder scope that runs
            // PlayerProgressCoroutine for this feed.
            contentBinding.videoPlayer.setOnClick { scope.launch { PlayerProgressCoroutine(contentBinding, this@StreamViewHolder, feed).run() } }
            contentBinding.priceBinding.root.setOnClick {
                // The price row opens the content with the feed id, the view id and a fixed 0.
                viewEventReceiver.onContentClicked(content, feed.feedId, feed.viewId, 0, absoluteAdapterPosition, content.product?.productId)
            }
            // The chatInfoManager check below sets this visibility again, and that check decides
            // the chat list's final state.
            contentBinding.recyclerView.visibility = if (contentType == ContentType.VIDEO_LIVE) View.VISIBLE else View.GONE
            // The follow button is hidden when the user is already followed or the content is the
            // viewer's own.
            val hideFollow = content.user.isFollowed || item.myUserId == content.user.userId
            binding.footerBinding.footerText.visibility = if (hideFollow) View.GONE else View.VISIBLE
            binding.footerBinding.footerText.setOnClickListener {
                viewEventReceiver.onFollowButtonClicked(absoluteAdapterPosition, feed.viewId, content.user.userId, content.user.userName,
                    AnalyticsEvent(itemUserId = content.user.userId, itemContentId = content.contentId, itemContentType = contentType.code.toString()))
            }
            val welcomeMessageTextView = contentBinding.bottomText
            val welcomeMessage = feed.welcomeMessage
            // A blank message only hides the view, and the view's earlier text stays in place.
            welcomeMessageTextView.visibility = if (welcomeMessage.isNotBlank()) View.VISIBLE else View.GONE

            if (welcomeMessage.isNotBlank()) {
                welcomeMessageTextView.text = buildSpannedString {
                    // The user name and the message get separate colors within one spanned text.
                    color(context.getColor(2131099686)) { append(content.user.userName) }
                    color(context.getColor(2131100430)) { append(welcomeMessage) }
                }
            }
            val chatInfoManager = item.chatInfoManager
            contentBinding.recyclerView.visibility = if (chatInfoManager != null) View.VISIBLE else View.GONE

            chatInfoManager?.let {
                // The lifecycle owner and scope are set on the manager before its messages are
                // collected, since its work runs in them.
                it.lifecycleObserver = lifecycleOwner
                it.scope = scope

                // A new ChatAdapter is created and attached on every bind that has a chat manager.
                val chatAdapter = ChatAdapter()
                contentBinding.recyclerView.adapter = chatAdapter
                contentBinding.recyclerView.setHasFixedSize(true)

                // Each message list is handed to the adapter through SubmitListFunction, and only
                // while the owner is at least STARTED.
                it.messagesFlow
                    .flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
                    .onEach(SubmitListFunction(chatAdapter))
                    .launchIn(scope)

                // playWhenReady follows whether the owner is at least RESUMED: true on resume,
                // false once it drops back to STARTED. Emissions stop below STARTED.
                lifecycleOwner.currentStateFlow
                    .map { state -> state.isAtLeast(Lifecycle.State.RESUMED) }
                    .flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
                    .onEach { resumed -> contentBinding.videoPlayer.playWhenReady = resumed }
                    .launchIn(scope)
            }

            // Sound and focus are combined into one collector that runs only while STARTED.
            combine(soundEnabled, focusedPosition) { sound, position ->
                SoundEnableCoroutine(this).onSoundEnabled(sound, position)
            }
                .flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
                .launchIn(scope)
            // Every play-state emission is checked together with the content type, repeated
            // states included: a paused non-live content goes back to position 0.
            contentBinding.videoPlayer.playState
                .asFlow()
                .flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
                .onEach { state ->
                    if (state == VideoPlayerView.PlayerState.PAUSE && !contentType.isLive()) {
                        // contentType here is the value captured by this bind, not the type of any
                        // later bound item.
                        contentBinding.videoPlayer.sendPlayerEvent(VideoPlayerView.PlayerEvent(null, 0L))
                    }
                }
                .launchIn(scope)
        }
    }
}

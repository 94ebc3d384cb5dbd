/*
 * Binds one shorts feed item into a composite layout: the owner's profile and grade badge, the
 * cover image, the video source, an optional product strip and an optional reservation badge.
 * Clicks are routed to the shared FeedListListener. Two flows keep the holder in step after
 * binding. One combines the sound flag with the focused index to decide who shows the play button
 * and plays audio. The other follows the player's play state to swap the cover thumbnail and the
 * finished overlay, and both run in the holder's scope only while its lifecycle owner is at least
 * STARTED.
 */
package app.shorts3

import analytics.AnalyticsEvent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.binding8.CompositeBinding
import app.common2.setOnClick
import app.domain.entry.FeedEntryDomain.FeedShortsEntryDomain
import app.factory.BindingViewHolder
import app.feed.model.FeedAdapterModel
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.feed.R
import com.bumptech.glide.Glide
import listener.FeedListListener
import app.image.defaultRequestOptions
import app.main.navigation.SellerGradeDrawableMapper
import app.model5.ReportDomain
import show.grip.domain.model.SellerGradeType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.awaitFirstOrDefault
import app.math.LogAccumulators.LogTarget

/**
 * The sound and focus StateFlows are kept only as read-only Flow views, so this holder can observe
 * them but never writes them.
 */
class ShortsViewHolder(
    val binding: CompositeBinding,
    val viewEventReceiver: FeedListListener,
    isSoundEnabled: StateFlow<Boolean>,
    focusedPosition: StateFlow<Int>,
) : BindingViewHolder<FeedAdapterModel>(binding.root) {

    val soundEnabledState: Flow<Boolean> = isSoundEnabled
    val focusedPositionState: Flow<Int> = focusedPosition
    var lastPlayPosition: Long = 0L

    companion object {
        /**
         * The position requested from the player whenever it reports PAUSE.
         */
        const val INITIAL_POSITION = 0
    }

    override fun onBind(item: FeedAdapterModel) {
        // Items that are not shorts return before any view is touched, so they keep whatever the
        // previous bind left on screen.
        val shortsEntry = item.feed as? FeedShortsEntryDomain ?: return

        val entry = shortsEntry.feed
        val user = entry.owner
        val user_layout = binding.includedArticle
        val feed_layout = binding.itemBinding


        // The size suffix is appended to the raw profile URL, and the gray profile drawable is
        // shown if the load fails.
        Glide.with(user_layout.iconImage)
            .load(user.profileUrl+ ImageType.F_W130_H130.postfix)
            .error(R.drawable.ic_gray_profile)
            .circleCrop()
            .apply(defaultRequestOptions())
            .into(user_layout.iconImage)
        user_layout.titleText.text = user.categoryName
        user_layout.imageOne.isVisible = user.isLive
        user_layout.imageTwo.isVisible = user.isLive
        user_layout.bodyText.isVisible = shortsEntry.isRecommend
        user_layout.imageThree.isVisible = shortsEntry.isRecommend
        user_layout.dateTime.setTimestamp(entry.createdAt)

        user_layout.badgeImage.let {
            // A missing seller grade is looked up as code -1.
            val level = SellerGradeType.findByCode(user.sellerGrade ?: -1)
            // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the grade drawable loads at its own size
            // rather than the view's.
            Glide.with(it)
                .load(SellerGradeDrawableMapper(it.context).getGradeDrawable(level))
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                .apply(defaultRequestOptions())
                .into(it)
        }

        Glide.with(feed_layout.thumbnail)
            .load(entry.coverUrl + ImageType.F_W750_H1125.postfix)
            .apply(defaultRequestOptions())
            .into(feed_layout.thumbnail)

        // Every run of whitespace, including line breaks, collapses to one space, so "Hi\n\n
        // there" shows as "Hi there".
        feed_layout.titleText.text = entry.description.replace("\\s+".toRegex(), " ")

        // The target tags the player's autoplay logs with this shorts id, and the player gets a
        // single playback URL.
        val analyticsTarget = LogTarget.ShortsTarget(entry.shortsId)
        feed_layout.videoPlayer.apply {
            autoPlayLogType = analyticsTarget
            videoUrls = listOf(entry.playbackUrl)
        }

        feed_layout.priceBinding.apply {
            val product = entry.activatedProduct
            // With no product the strip is hidden and the texts below become null, which clears
            // values left by an earlier bind.
            root.isVisible = product != null
            Glide.with(iconImage)
                .load(product?.imageUrl + ImageType.F_W250_H250.postfix)
                .placeholder(R.drawable.app_symbol)
                .error(R.drawable.my_ic_no_image)
                .apply(defaultRequestOptions())
                .into(iconImage)
            subtitleText.text = product?.name
            titleText.text = product?.price
            detailText.text = product?.discountRate
        }
        // The analytics index is frozen at bind time, while the click handlers below read
        // absoluteAdapterPosition again when tapped.
        val adapterPosition = absoluteAdapterPosition
        val shortsProfileEvent = AnalyticsEvent(
            index = adapterPosition,
            itemUserId = user.userId,
            itemShortsId = entry.shortsId,
        )

        user_layout.iconImage.setOnClick {
            viewEventReceiver.onProfileClicked(shortsEntry.viewId, user.userId, user.isLive, shortsProfileEvent)
        }
        user_layout.titleText.setOnClick {
            viewEventReceiver.onUserClicked(shortsEntry.viewId, user.userId, shortsProfileEvent)
        }
        user_layout.menuButton.setOnClick {
            viewEventReceiver.onShortsMoreClicked(absoluteAdapterPosition, shortsEntry)
        }
        feed_layout.playButton.setOnClick {
            // isActivated mirrors the current sound flag set in the combine below, so the event
            // carries the requested opposite state. The button itself is not changed here.
            val isSound = !feed_layout.playButton.isActivated
            val analyticsMuteEvent = AnalyticsEvent(
                selected = isSound,
                itemShortsId = entry.shortsId,
            )
            viewEventReceiver.onSoundToggleClicked(shortsEntry.viewId, analyticsMuteEvent)
        }
        feed_layout.root.setOnClick {
            // The click waits for the first progress value, or a default progress if none comes,
            // and truncates it the same way playProgressCoroutine does.
            scope.launch {
                val time = (feed_layout.videoPlayer.progress.awaitFirstOrDefault(VideoPlayerView.PlayerProgress()).position / 1000).toInt()
                viewEventReceiver.onShortsClicked(entry, shortsEntry.feedId, shortsEntry.viewId, time, absoluteAdapterPosition)
            }
        }
        feed_layout.priceBinding.root.setOnClick {
            scope.launch {
                val time = (feed_layout.videoPlayer.progress.awaitFirstOrDefault(VideoPlayerView.PlayerProgress()).position / 1000).toInt()
                viewEventReceiver.onShortsProductClicked(entry, shortsEntry.feedId, shortsEntry.viewId, time, absoluteAdapterPosition)
            }
        }
        feed_layout.overlayBinding.apply {
            positiveButton.setOnClick {
                viewEventReceiver.onReplayClicked(absoluteAdapterPosition, shortsEntry.viewId, entry.shortsId)
            }
            negativeButton.setOnClick {
                viewEventReceiver.onReportClicked(ReportDomain.ShortsReportDomain(entry.shortsId))
            }
        }
        // The follow text shows only for owners the viewer does not follow and who are not the
        // viewer. Its click handler is still set when it is hidden.
        val isMine = item.myUserId == user.userId
        user_layout.footerText.isVisible = !user.isFollowed && !isMine
        user_layout.footerText.setOnClickListener {
            viewEventReceiver.onFollowButtonClicked(absoluteAdapterPosition, shortsEntry.viewId, user.userId, user.userName, shortsProfileEvent)
        }

        feed_layout.controlsBinding.apply {
            val reservation = entry.reservation
            // The root is made visible first so that a badge hidden by an earlier bind can
            // reappear. The branches below then hide it again where needed.
            root.isVisible = true
            when {
                reservation == null -> root.isGone = true
                // Without content, the badge shows the scheduled day and time joined by a space,
                // for example a day, a space and then a time.
                !reservation.hasContent -> {
                    contentContainer.isGone = true
                    actionsContainer.isVisible = true
                    titleView.text = buildString {
                        append(reservation.formattedScheduledDay)
                        append(" ")
                        append(reservation.formattedScheduledTime)
                    }
                }

                reservation.contentType == "4" -> {
                    contentContainer.isVisible = true
                    actionsContainer.isGone = true
                }

                else -> root.isGone = true
            }
            // Without a reservation the badge stays hidden and gets no click handling.
            if (reservation != null) {
                // The click branches mirror the display branches: no content sends true, content
                // type "4" sends false. Any other type is hidden and matches no branch.
                root.setOnClick {
                    when {
                        !reservation.hasContent -> viewEventReceiver.onReservationClicked(reservation.reservationId,
                            shortsEntry.viewId, true, reservation.contentId, null, reservation.contentType, absoluteAdapterPosition)

                        reservation.contentType == "4" -> viewEventReceiver.onReservationClicked(reservation.reservationId,
                            shortsEntry.viewId, false, reservation.contentId, null, reservation.contentType, absoluteAdapterPosition)
                    }
                }
            }
        }

        // This reruns whenever either flow emits. For example, with focus at 3 and sound on, the
        // holder at 3 shows an activated button and plays audio, while the holder at 4 hides its
        // button and stays silent.
        combine(soundEnabledState, focusedPositionState) { sound, pos ->
            val isFocused = pos == absoluteAdapterPosition
            feed_layout.playButton.isVisible = isFocused
            feed_layout.playButton.isActivated = sound
            feed_layout.videoPlayer.audioEnabled = sound && isFocused
            feed_layout
        }
            .flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
            .launchIn(scope)


        // The Rx play-state stream becomes a Flow that collects only while the owner is at least
        // STARTED.
        feed_layout.videoPlayer.playState
            .asFlow()
            .flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
            .onEach { state ->
                feed_layout.apply {
                    // The cover thumbnail sits over the player in every state except PLAYING. The
                    // replay/report overlay appears only when playback is FINISHED.
                    thumbnail.isVisible = state != VideoPlayerView.PlayerState.PLAYING
                    overlayBinding.root.isVisible = state == VideoPlayerView.PlayerState.FINISHED
                    if (state == VideoPlayerView.PlayerState.PAUSE) {
                        // On PAUSE the holder sends the player an event carrying position 0, with
                        // null as its first argument.
                        videoPlayer.sendPlayerEvent(VideoPlayerView.PlayerEvent(null, position = INITIAL_POSITION.toLong()))
                    }
                }
            }
            .launchIn(scope)
    }
}

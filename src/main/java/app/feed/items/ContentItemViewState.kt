package app.feed.items

import android.graphics.Color
import android.text.SpannableString
import android.text.format.DateUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import app.common2.colorAll
import app.common2.colorKeyword
import app.common2.highlightKeyword
import androidx.lifecycle.toLiveData
import app.main.navigation.formatDuration
import app.math.LogAccumulators
import app.model4.PlayerControlState
import co.dalleno.common.ui.widget.player.VideoPlayerView
import io.reactivex.rxjava3.kotlin.Flowables
import show.grip.domain.model.ContentType
import show.grip.domain.model.ResourceState

class ContentItemViewState(private val source: ContentListItemViewModel) : PlayerControlState {
    private val contentIdHolder = LogAccumulators.LogTarget.ContentTarget(source.content.contentId)
    override fun getStatus() = contentIdHolder
    /**
     * Without a highlight keyword the plain title is used; with one, the whole title is greyed
     * first and the keyword is then highlighted and whitened, so the keyword stands out.
     */
    private val title: CharSequence = with(source.content.title) {
        source.keyword?.let { highlight ->
            SpannableString(this).also {
                it.colorAll(Color.parseColor("#cccccc"))
                it.highlightKeyword(highlight)
                it.colorKeyword(highlight, Color.WHITE)
            }
        } ?: this
    }

    override fun getTitle() = title
    private val viewCountText = source.content.viewCount.toString()
    override fun getPrice() = viewCountText
    private val likeCountText = source.content.likeCount.toString()
    override fun getOrigin() = likeCountText
    private val userName = source.user.userName
    override fun getTitleText() = userName
    /**
     * Creation times in the future are clamped to now so the text never reads as a future time.
     */
    private val relativeTimeText = DateUtils.getRelativeTimeSpanString(
        source.content.createdAt.coerceAtMost(
            System.currentTimeMillis()
        )
    )
    override fun getSummary() = relativeTimeText
    // Content lengths are in seconds.
    private val durationText = formatDuration(source.content.duration, true)
    override fun getHeadline() = durationText
    /**
     * The more button shows only when the list allows it, the content is not punished and its
     * resource is not in error.
     */
    private val isMoreVisible = source.moreButtonVisible &&
            source.content.punished.not() &&
            source.content.resourceState != ResourceState.ERROR
    override fun isPlaying() = isMoreVisible
    private val canMakeHighlight = source.canMakeHighlight
    override fun isReady() = canMakeHighlight
    /**
     * Publishable means neither punished nor already published.
     */
    private val isPublishable = source.content.punished.not() &&
            source.content.published.not()
    override fun isSeekable() = isPublishable
    private val isLive = source.content.contentType == ContentType.VIDEO_LIVE
    override fun hasDate() = isLive
    private val isPunished = source.content.punished
    override fun hasImage() = isPunished
    /**
     * Processing and error flags are both suppressed for punished content, so a punished item
     * shows only the punished state.
     */
    private val isProcessing = source.content.punished.not() &&
            source.content.resourceState == ResourceState.PROCESSING
    override fun isError() = isProcessing
    private val isError = source.content.punished.not() &&
            source.content.resourceState == ResourceState.ERROR
    override fun isFullscreen() = isError
    private val showDateTime = source.showDateTime
    override fun isLive() = showDateTime
    private val showUser = source.showUser
    override fun isAutoPlay() = showUser
    private val isVod = source.content.contentType != ContentType.VIDEO_LIVE
    override fun hasFooter() = isVod
    /**
     * True only for non-live content that is not in the error state.
     */
    private val isClipOnly = isLive.not() && isError.not()
    override fun isPlayerActive() = isClipOnly
    override fun play() = source.onMoreClickListener(source.contentAndUser)
    override fun stop() = source.onUserClickListener(source.user)
    override fun pause() = source.onErrorReasonClick()
    override fun onClick() = source.onContentClickListener(source.contentAndUser)
    override fun toggleFullscreen() =
        source.onMakeHighlightClickListener.invoke(source.content)

    /**
     * Plays only while the screen is resumed and the list allows this row to play;
     * distinctUntilChanged keeps repeated values from re-notifying observers. Nothing is emitted
     * until both sources have emitted once.
     */
    private val playWhenReady = Flowables.combineLatest(
        source.lifecycleHandle.states().map { it.isAtLeast(Lifecycle.State.RESUMED) },
        source.shouldPlayVideo
    ) { resumed, shouldPlay -> resumed && shouldPlay }
        .distinctUntilChanged()
    private val processingState = playWhenReady.toLiveData()
    override fun getProgress() = processingState
    private val coverUrl = source.content.coverUrl
    override fun getCoverImage() = coverUrl
    private val profileUrl = source.user.profileUrl
    override fun getBadgeImage() = profileUrl

    /**
     * While the row may play, the video URL is the one to play; otherwise none (as the R8 mapper,
     * MultiActionHandler mode 0).
     */
    private val tags: LiveData<List<String>> = playWhenReady
        .map { play -> if (play) listOfNotNull(source.content.videoUrl) else emptyList() }
        .distinctUntilChanged()
        .toLiveData()
    override fun getTags() = tags
    /**
     * The when covers every content type, so adding a new type requires a branch here. The row's
     * binding has no resize slot; its player state slot takes the play state, which setLoading
     * drives, so the state handed there is IDLE.
     */
    val resizeMode = when(source.content.contentType) {
        ContentType.UNKNOWN, ContentType.VIDEO_LIVE, ContentType.VIDEO_LIVE_VOD -> VideoPlayerView.ResizeMode.ZOOM
        ContentType.VIDEO_CLIP -> VideoPlayerView.ResizeMode.AUTO
    }
    override fun getPlayerState() = VideoPlayerView.PlayerState.IDLE
}

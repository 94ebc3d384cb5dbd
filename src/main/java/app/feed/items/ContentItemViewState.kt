package app.feed.items

import android.graphics.Color
import android.text.SpannableString
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import app.common2.colorAll
import app.common2.colorKeyword
import app.common2.highlightKeyword
import app.common2.toLiveData
import app.main.navigation.formatseconds
import app.model4.PlayerControlState
import app.target.Target
import co.dalleno.common.ui.widget.player.VideoPlayerView
import show.grip.domain.model.ContentType
import show.grip.domain.model.ResourceState

class ContentItemViewState(private val source: ItemViewModel) : PlayerControlState {
    private val contentIdHolder = Target.Key.Content(source.content.contentId)
    override fun getStatus() = contentIdHolder
    /**
     * Without a highlight keyword the plain title is used; with one, the whole title is greyed
     * first and the keyword is then highlighted and whitened, so the keyword stands out.
     */
    private val title: CharSequence = with(source.content.title) {
        source.highlightKeyword?.let { highlight ->
            SpannableString(this).also {
                colorAll(it, Color.parseColor("#cccccc"))
                it.highlightKeyword(highlight)
                it.colorKeyword(highlight, Color.WHITE)
            }
        } ?: this
    }

    override fun getTitle() = title
    private val viewCountText = source.content.viewCount.toString()
    override fun getName() = viewCountText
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
    private val durationText = source.content.duration.formatseconds(false)
    override fun getChannel() = durationText
    /**
     * Content is playable only when the source allows it, it is not punished and its resource is
     * not in error.
     */
    private val isPlayable = source.isPlayable &&
            source.content.punished.not() &&
            source.content.resourceState != ResourceState.ERROR
    override fun isPlaying() = isPlayable
    private val isOwnContent = source.isOwnContent
    override fun isReady() = isOwnContent
    /**
     * Publishable means neither punished nor already published.
     */
    private val isPublishable = source.content.punished.not() &&
            source.content.published.not()
    override fun isSeekable() = isPublishable
    private val isLive = source.content.contentType == ContentType.VIDEO_LIVE
    override fun isBuffering() = isLive
    private val isPunished = source.content.punished
    override fun isLooping() = isPunished
    /**
     * Processing and error flags are both suppressed for punished content, so a punished item
     * shows only the punished state.
     */
    private val isProcessing = source.content.punished.not() &&
            source.content.resourceState == ResourceState.PROCESSING
    override fun isError() = isProcessing
    private val isError = source.content.punished.not() &&
            source.content.resourceState == ResourceState.ERROR
    override fun isMuted() = isError
    private val isMuted = source.isMuted
    override fun isLive() = isMuted
    private val isLooping = source.isLooping
    override fun isAutoPlay() = isLooping
    private val isVod = source.content.contentType != ContentType.VIDEO_LIVE
    override fun isEnded() = isVod
    /**
     * True only for non-live content that is not in the error state.
     */
    private val isClipOnly = isLive.not() && isError.not()
    override fun isRepeating() = isClipOnly
    override fun play() = source.onPlay(source.contentKey)
    override fun stop() = source.onStop(source.user)
    override fun pause() = source.onPause()
    override fun onClick() = source.onClick(source.contentKey)
    override fun toggleFullscreen() =
        source.onToggleFullscreen.invoke(source.content)

    /**
     * Emits true while the stage is streaming or broadcasting; distinctUntilChanged keeps repeated
     * stages from re-notifying observers.
     */
    private val processingState = source.stateHolder
        .toFlowable()
        .map { it in arrayOf(ProcessingStage.STREAMING, ProcessingStage.BROADCASTING) }
        .distinctUntilChanged()
        .toLiveData()
    override fun getProgress() = processingState
    private val coverUrl = source.content.coverUrl
    override fun getLocale() = coverUrl
    private val profileUrl = source.user.profileUrl
    override fun getSubtitle() = profileUrl

    /**
     * The mapper returns Any?, so the cast restores the list type; mode 0 always yields a list of
     * strings.
     */
    @Suppress("UNCHECKED_CAST")
    private val tags = source.tagsFlow
        .map(MultiActionHandler(source, 0))
        .distinctUntilChanged()
        .toLiveData() as LiveData<List<String>>
    override fun getTags() = tags
    /**
     * The when covers every content type, so adding a new type requires a branch here.
     */
    private val scaleType = when(source.content.contentType) {
        ContentType.UNKNOWN, ContentType.VIDEO_LIVE, ContentType.VIDEO_LIVE_VOD -> VideoPlayerView.ScaleType.ZOOM
        ContentType.VIDEO_CLIP -> VideoPlayerView.ScaleType.AUTO
    }
    override fun getPlayerView() = scaleType
}

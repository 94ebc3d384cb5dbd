package show.grip.domain.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * What is being played: a content (clip, live or its vod), a shorts or a story. Comment, play
 * count and web pages are looked up by this.
 */
@Keep
sealed class PlayType : Serializable {

    @Keep
    sealed class Content(open val contentId: String) : PlayType() {
        @Keep
        data class Clip(val clipId: String) : Content(clipId)

        @Keep
        data class Live(val liveId: String) : Content(liveId)

        @Keep
        data class Vod(val vodId: String) : Content(vodId)

        /**
         * A content whose type is UNKNOWN; it has no play count.
         */
        @Keep
        data class Unknown(override val contentId: String) : Content(contentId)
    }

    @Keep
    data class Shorts(val shortsId: String) : PlayType()

    @Keep
    data class Story(val storyId: String) : PlayType()

    companion object {
        /**
         * Picks the content kind from the key's content type.
         */
        @JvmStatic
        fun createContent(contentKey: ContentKey): Content = when (contentKey.contentType) {
            ContentType.VIDEO_CLIP -> Content.Clip(contentKey.contentId)
            ContentType.VIDEO_LIVE -> Content.Live(contentKey.contentId)
            ContentType.VIDEO_LIVE_VOD -> Content.Vod(contentKey.contentId)
            ContentType.UNKNOWN -> Content.Unknown(contentKey.contentId)
        }

        @JvmStatic
        fun fromContentKey(contentKey: ContentKey): Content = createContent(contentKey)
    }
}

/*
 * Defines the story screen's events as a sealed hierarchy in three groups: navigation targets,
 * user interactions on a story, and feedback messages. Because every class is sealed, a when over
 * StoryEvent or one group can be exhaustive without an else branch.
 */
package story.ui2

import android.graphics.Bitmap
import androidx.annotation.StringRes
import app.story.domain.StoryDomain
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ShareData

/**
 * 스토리 두번째 화면 용.
 */
sealed class StoryEvent {
    sealed class Navigation : StoryEvent() {
        data object Back : Navigation()
        data class SellerProfile(val userId: String) : Navigation()
        data class ImageViewer(val navId: Long) : Navigation()
        data class HashtagStoryList(val hashtag: String) : Navigation()
        /**
         * If the caller passes no pageId, it defaults to "story_following".
         */
        data class ContentPlayer(val content: ContentKeyWithCover, val pageId: String = "story_following") :
            Navigation()
    }

    sealed class Interaction : StoryEvent() {
        data class Like(val storyId: String) : Interaction()
        data class Product(val storyId: String, val productCount: Int) : Interaction()
        data class CommentList(val storyId: String, val sellerId: String) : Interaction()
        /**
         * Carries the story, its position in the list and a Bitmap of its view together.
         */
        data class StoryListMenu(val story: StoryDomain, val position: Int, val viewBitmap: Bitmap) : Interaction()
        data class Report(val navId: Long) : Interaction()
        data class Share(val shareData: ShareData.StoryShareData) : Interaction()
    }

    sealed class Feedback : StoryEvent() {
        /**
         * Both fields are nullable and default to null, so this can be built with a string
         * resource, a literal text, both, or neither.
         */
        data class Positive(@StringRes val resId: Int? = null, val text: String? = null) : Feedback()
        data class Negative(val message: String) : Feedback()
    }
}

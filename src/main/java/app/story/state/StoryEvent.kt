/*
 * Defines the events a story screen emits, grouped under navigation, message and action sealed
 * subclasses so a handler can match each group exhaustively in a when expression.
 */
package app.story.state

import android.graphics.Bitmap
import app.story.domain.StoryTypeDomain
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ShareData
import story.model.StoryDetailAndSuggestionListItem

sealed class StoryEvent {
    sealed class NavigationEvent : StoryEvent() {
        /**
         * A data object, so every Back compares equal and carries no data.
         */
        data object Back : NavigationEvent()

        data class ImageViewer(val navId: Long) : NavigationEvent()

        data class SellerProfile(val userId: String) : NavigationEvent()

        data class ReservationDetail(val reservationId: String) : NavigationEvent()

        data class HashtagStoryList(val hashtag: String) : NavigationEvent()

        data class ContentPlayer(val content: ContentKeyWithCover) : NavigationEvent()
    }

    sealed class MessageEvent : StoryEvent() {
        data class Positive(val message: String) : MessageEvent()
    }

    sealed class ActionEvent : StoryEvent() {
        data object SignIn : ActionEvent()

        data class Report(val navId: Long) : ActionEvent()

        /**
         * Only the story variant of ShareData is accepted, so other share kinds cannot travel
         * through this event.
         */
        data class Share(val shareData: ShareData.StoryShareData) : ActionEvent()

        data class Product(val storyId: String, val productCount: Int) : ActionEvent()

        data class Like(val storyId: String) : ActionEvent()

        /**
         * MyStoryMenu and OtherStoryMenu hold identical fields; only the class differs, so the
         * receiver picks which menu to open by matching the type rather than by a flag.
         */
        data class MyStoryMenu(
            val item: StoryDetailAndSuggestionListItem,
            val storyTypeDomain: StoryTypeDomain,
            val position: Int,
            val viewBitmap: Bitmap,
        ) : ActionEvent()

        data class OtherStoryMenu(
            val item: StoryDetailAndSuggestionListItem,
            val storyTypeDomain: StoryTypeDomain,
            val position: Int,
            val viewBitmap: Bitmap,
        ) : ActionEvent()

        data class CommentList(val storyId: String, val sellerId: String, val commentSeq: Long) : ActionEvent()
    }
}

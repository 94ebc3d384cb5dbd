/*
 * Holds a comment author's profile attributes for local storage. fromResponse builds one from a
 * CommentUserEntryResponse, and toData turns it into CommentUserData, so this type sits between
 * the remote and domain models. Every property has a default, which lets CommentReplyEntity create
 * an empty author without arguments.
 */
package co.dalleno.story.data.source.local.database.model.comment

import androidx.annotation.Keep
import co.dalleno.story.data.source.remote.api.model.CommentUserEntryResponse
import app.comment.model.CommentUserData

@Keep
data class CommentUserAttribute(
    val userId: String = "",

    val userTag: String? = null,

    val userName: String = "",

    val profileUrl: String? = null,

    val monthlySeller: Boolean = false,

    val live: Boolean = false,

    val followerCount: Int = 0,

    val categoryName: String? = null,

    val sellerGrade: Int? = null
) {
    /**
     * CommentUserData is built by position, so the order from userId through sellerGrade must
     * match that constructor; reordering two parameters of the same type there would swap values
     * without a compile error.
     */
    fun toData(): CommentUserData = with (this) {
        CommentUserData(
            userId,
            userTag,
            userName,
            profileUrl,
            monthlySeller,
            live,
            followerCount,
            categoryName,
            sellerGrade
        )
    }

    companion object {
        /**
         * Every argument is given by name, so none of this class's defaults apply and each
         * response value is copied as it is.
         */
        fun fromResponse(response: CommentUserEntryResponse): CommentUserAttribute {
            return with (response) {
                CommentUserAttribute(
                    userId = userId,
                    userTag = userTag,
                    userName = userName,
                    profileUrl = profileUrl,
                    monthlySeller = monthlySeller,
                    live = live,
                    followerCount = followerCount,
                    categoryName = categoryName,
                    sellerGrade = sellerGrade
                )
            }
        }
    }
}

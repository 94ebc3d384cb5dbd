package app.comment.model

/**
 * A comment author's profile; tag, profile URL, category and seller grade may be null.
 */
data class CommentUserData(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val profileUrl: String?,
    val monthlySeller: Boolean,
    val live: Boolean,
    val followerCount: Int,
    val categoryName: String?,
    val sellerGrade: Int?,
)

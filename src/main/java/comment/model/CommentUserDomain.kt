/*
 * Author details carried by each comment; tag, profile URL, category and seller grade may be null.
 */
package comment.model

data class CommentUserDomain(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val profileUrl: String?,
    val monthlySeller: Boolean,
    val isLive: Boolean,
    val followerCount: Int,
    val categoryName: String?,
    val sellerGrade: Int?,
)

/*
 * Carries one comment author's profile fields from the API; every field has a default, and only
 * userId and userName are non-null strings.
 */
package co.dalleno.story.data.source.remote.api.model

import androidx.annotation.Keep

@Keep
data class CommentUserEntryResponse(
    val userId: String = "",
    val userTag: String? = null,
    val userName: String = "",
    val profileUrl: String? = null,
    val monthlySeller: Boolean = false,
    val live: Boolean = false,
    val followerCount: Int = 0,
    val categoryName: String? = null,
    val sellerGrade: Int? = null,
)

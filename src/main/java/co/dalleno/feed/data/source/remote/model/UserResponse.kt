package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep

/**
 * The feed's user payload; UserEntryEntity.fromResponse reads every field. Missing fields fall
 * back to empty values, like the other feed responses.
 */
@Keep
data class UserResponse(
    val userId: String = "",
    val userTag: String? = null,
    val userName: String = "",
    val profileUrl: String? = null,
    val live: Boolean = false,
    val newbie: Boolean = false,
    val followerCount: Int = 0,
    val monthlySeller: Boolean = false,
    val categoryName: String? = null,
    val sellerGrade: Int? = null,
    val bio: String = "",
    val followed: Boolean = false,
)

/*
 * Carries one user's profile as an immutable value: identity fields, status flags, four Long
 * counts and optional seller details, with equals, hashCode and copy covering all eighteen
 * properties.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import show.grip.domain.model.SellerGradeType

@Keep
data class UserProfileTuple(
    val userId: String,
    val userName: String,
    val userTag: String?,
    val profileUrl: String?,
    val bio: String?,
    val live: Boolean,
    val userType: UserType,
    val contentCount: Long,
    val followerCount: Long,
    val followingCount: Long,
    val productCount: Long,
    val scheduleSeq: Long?,
    val groupName: String?,
    val newbie: Boolean,
    val monthlySeller: Boolean,
    val hasNewInquiry: Boolean,
    val sellerGradeType: SellerGradeType?,
    val serviceQuality: ServiceQualityAttribute?
)

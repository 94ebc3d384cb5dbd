/*
 * Carries one user's profile from an API response: identity and bio, content and follower counts,
 * live and seller flags, and optional schedule, group, grade and service-quality parts.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import show.grip.domain.model.SellerGradeType

@Keep
data class UserProfileResponse(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val bio: String?,
    val userType: UserType,
    val profileUrl: String?,
    val contentCount: Long,
    val followerCount: Long,
    val followingCount: Long,
    val productCount: Long,
    val live: Boolean,
    val schedule: ScheduleResponse?,
    val group: GroupResponse?,
    val newbie: Boolean,
    val monthlySeller: Boolean,
    val hasNewInquiry: Boolean,
    val sellerGrade: SellerGradeType?,
    val serviceQuality: ServiceQualityResponse?,
) {
    /**
     * Supplies empty names, zero counts, false flags, null optionals and a GUEST user type, so an
     * instance can exist without any data.
     */
    constructor() : this(
        "", null, "", null, UserType.GUEST, null, 0L, 0L, 0L, 0L, false, null, null, false, false, false, null, null,
    )
}

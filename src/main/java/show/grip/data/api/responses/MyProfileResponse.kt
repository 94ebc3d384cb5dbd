/*
 * Carries a user profile payload: identity, content and follow counts, seller status, plus
 * optional schedule, group and grade data.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import show.grip.domain.model.SellerGradeType

@Keep
data class MyProfileResponse constructor(
    val userId: String,
    val userTag : String?,
    val userName: String,
    val bio: String?,
    val userType: UserType,
    val profileUrl: String?,
    val contentCount: Long,
    val followerCount: Long,
    val followingCount: Long,
    val productCount: Long,
    val schedule: ScheduleResponse?,
    val group: GroupResponse?,
    val newbie: Boolean,
    val monthlySeller: Boolean,
    val gradeName: String?,
    val companyName: String?,
    val sellerGrade: SellerGradeType?,
) {
    /**
     * No-argument form: GUEST user type, all counts 0, both flags false and every nullable field
     * null.
     */
    constructor() : this("", null, "", null, UserType.GUEST, null, 0L, 0L, 0L,0L, null, null,false, false, null, null, null)
}

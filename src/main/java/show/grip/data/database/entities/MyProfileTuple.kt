/*
 * Carries the user's own profile fields and counts as one flat record; group, grade, company and
 * seller grade values may be null.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import show.grip.domain.model.SellerGradeType

@Keep
data class MyProfileTuple(

    val userId: String,

    val userTag: String?,

    val userName: String,

    val profileUrl: String?,

    val bio: String?,

    val userType: UserType,

    val contentCount: Long,

    val followerCount: Long,

    val followingCount: Long,

    val productCount: Long,

    val scheduleSeq: Long?,

    val groupName: String?,

    val newbie: Boolean,

    val monthlySeller: Boolean,

    val gradeName: String?,

    val companyName: String?,

    val sellerGradeType: SellerGradeType?,
)

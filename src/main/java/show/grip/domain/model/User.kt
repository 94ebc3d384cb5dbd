/*
 * An immutable, Serializable snapshot of a user with identity, live state, seller flags and follow
 * and block flags; tag, profile URL and seller grade may be null.
 */
package show.grip.domain.model

import androidx.annotation.Keep
import co.dalleno.common.type.UserType
import java.io.Serializable

@Keep
data class User(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val profileUrl: String?,
    val live: Boolean,
    val userType: UserType,
    val monthlySeller: Boolean,
    val newbie: Boolean,
    val following: Boolean,
    val blocking: Boolean,
    val sellerGradeType: SellerGradeType?
) : Serializable

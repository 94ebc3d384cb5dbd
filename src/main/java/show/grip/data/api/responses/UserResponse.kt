/*
 * Carries a short user summary from an API response; every field has a default, so an instance
 * built without arguments has an empty id and name, false flags and nulls.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.SellerGradeType

@Keep
data class UserResponse(
    val userId: String = "",
    val userTag: String? = null,
    val userName: String = "",
    val profileUrl: String? = null,
    val live: Boolean = false,
    val newbie: Boolean = false,
    val monthlySeller: Boolean = false,
    val categoryName: String? = null,
    val sellerGrade: SellerGradeType? = null,
)

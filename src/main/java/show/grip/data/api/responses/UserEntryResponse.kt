/*
 * Holds one user's entry; non-null fields default to empty or false, nullable ones to null.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.SellerGradeType

@Keep
data class UserEntryResponse(
    val userId: String = "",
    val userTag: String? = null,
    val userName: String = "",
    val profileUrl: String? = null,
    val live: Boolean = false,
    val monthlySeller: Boolean = false,
    val categoryName: String? = null,
    val sellerGrade: SellerGradeType? = null
) {
    companion object {
        /**
         * Visible only in this module; by data-class equality, any all-default entry equals it.
         */
        internal val INVALID = UserEntryResponse()
    }
}

/*
 * Holds one recommended user entry: profile details, a domain display-type enum and a scheme
 * string, with no conversion method.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.domain.model.RecommendUserDisplayType

@Keep
data class RecommendUserEntryEntity(
    val entryId: Long,
    val userId: String,
    val userTag: String,
    val userName: String,
    val profileUrl: String,
    val displayType: RecommendUserDisplayType,
    val scheme: String,
)

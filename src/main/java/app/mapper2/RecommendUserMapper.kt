/*
 * Copies a recommend-user response into a RecommendUserEntryEntity after the caller's Long key.
 * The display type and scheme are kept unchanged, and no defaults are filled.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.RecommendUserResponse
import show.grip.data.database.entities.RecommendUserEntryEntity

class RecommendUserMapper :
    BiConverter<Long, RecommendUserResponse, RecommendUserEntryEntity> {

    override fun convert(first: Long, second: RecommendUserResponse): RecommendUserEntryEntity {
        return RecommendUserEntryEntity(
            first,
            second.userId,
            second.userTag,
            second.userName,
            second.profileUrl,
            second.displayType,
            second.scheme
        )
    }
}

/*
 * Builds a gripper ranking row from a Long key and a ranking response, copying user identity,
 * seller details, benefit, rank and change.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.ranking.GripperEntryResponse
import show.grip.data.database.entities.GripperEntryEntity

class GripperEntryMapper : BiConverter<Long, GripperEntryResponse, GripperEntryEntity> {
    /**
     * first is stored as entryId rather than taken from the response; rank and change come in as
     * given, so nothing here recalculates positions.
     */
    override fun convert(
        first: Long,
        second: GripperEntryResponse
    ) = GripperEntryEntity(
        entryId = first,
        userId = second.userId,
        userTag = second.userTag,
        userName = second.userName,
        profileUrl = second.profileUrl,
        monthlySeller = second.monthlySeller,
        live = second.live,
        followerCount = second.followerCount,
        categoryName = second.categoryName,
        sellerGrade = second.sellerGrade,
        benefit = second.benefit,
        rank = second.rank,
        change = second.change
    )
}

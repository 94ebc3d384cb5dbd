/*
 * Builds a user list row from a Long key and a follower response, copying identity, live and
 * new-mark flags, type and category.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.FollowerUserEntryResponse
import show.grip.data.database.entities.UserEntryEntity

class UserEntryMapper : BiConverter<Long, FollowerUserEntryResponse, UserEntryEntity> {
  /**
   * monthlySeller is fixed to false rather than read from the response; sellerGrade is stored as
   * sellerGradeType, and first becomes entryId.
   */
  override fun convert(first: Long, second: FollowerUserEntryResponse): UserEntryEntity =
      UserEntryEntity(
          entryId = first,
          userId = second.userId,
          userTag = second.userTag,
          userName = second.userName,
          profileUrl = second.profileUrl,
          live = second.live,
          newMark = second.newMark,
          userType = second.userType,
          monthlySeller = false,
          categoryName = second.categoryName,
          sellerGradeType = second.sellerGrade
      )
}

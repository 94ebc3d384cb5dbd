/*
 * Builds a user list entry from a user entry view. It combines the user's stored fields with
 * whether the viewer follows or blocks that user; map unpacks the view's parts into the companion
 * function.
 */
package app.mapper

import app.convert.Mapper
import app.util.BooleanUtils
import show.grip.domain.model.UserEntry

class UserEntryMapper : Mapper<show.grip.data.database.views.UserEntryView, UserEntry> {
	override fun map(from: show.grip.data.database.views.UserEntryView): UserEntry = UserEntryMapper.toUserEntry(from.entry, from.userEntryEntity, from.followingEntity, from.blockingEntity)

	companion object {

		// Following and blocking are true exactly when the matching row is present. livePush is
		// read from the following row through BooleanUtils.toBoolean, so with no following row it
		// takes whatever that call returns for null.
		fun toUserEntry(first: show.grip.data.database.entities.Entry, second: show.grip.data.database.entities.UserEntryEntity, followingEntity: show.grip.data.database.entities.FollowingEntity?, blockingEntity: show.grip.data.database.entities.BlockingEntity?): UserEntry {
			return UserEntry(
					userId = second.userId,
					userTag = second.userTag,
					userName = second.userName,
					profileUrl = second.profileUrl,
					live = second.live,
					userType = second.userType,
					newMark = second.newMark,
					monthlySeller = second.monthlySeller,
					following = followingEntity != null,
					blocking = blockingEntity != null,
					livePush = BooleanUtils.toBoolean(followingEntity?.livePush),
					categoryName = second.categoryName,
					sellerGradeType = second.sellerGradeType
			)
		}
	}
}

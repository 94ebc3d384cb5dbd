/*
 * Builds a domain user from a user entity plus optional following and blocking rows. Following and
 * blocking are true only when the matching row is present, and the other fields are copied by
 * name.
 */
package app.mapper

import show.grip.domain.model.User

class UserMapper {
	companion object {
		fun toUser(first: show.grip.data.database.entities.UserEntity, followingEntity: show.grip.data.database.entities.FollowingEntity?, blockingEntity: show.grip.data.database.entities.BlockingEntity?): User {
			return User(
					userId = first.userId,
					userTag = first.userTag,
					userName = first.userName,
					profileUrl = first.profileUrl,
					live = first.live,
					userType = first.userType,
					monthlySeller = first.monthlySeller,
					newbie = first.newbie,
					following = followingEntity != null,
					blocking = blockingEntity != null,
					sellerGradeType = first.sellerGradeType
			)
		}
	}
}

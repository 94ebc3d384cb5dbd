/*
 * Reduces an auth user response to a UserProfileSummary; profileUrl becomes userImage and userTag
 * becomes userNote, while id, name and type keep their names.
 */
package app.mapper2

import app.convert.Mapper
import app.user.model.UserProfileSummary
import show.grip.data.api.responses.AuthUserResponse

class UserProfileAttributeMapper : Mapper<AuthUserResponse, UserProfileSummary> {
  override fun map(from: AuthUserResponse): UserProfileSummary {
    return UserProfileSummary(
        userId = from.userId,
        userImage = from.profileUrl,
        userName = from.userName,
        userType = from.userType,
        userNote = from.userTag)
  }
}

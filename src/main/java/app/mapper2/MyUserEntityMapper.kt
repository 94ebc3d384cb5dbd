/*
 * Converts an auth user response into the local MyUserEntity, renaming userTag to tag, userName to
 * name, userType to type, active to isActivated and smsAuth to isSmsAuthorized.
 */
package app.mapper2

import app.convert.Mapper
import co.dalleno.user.data.local.source.model.MyUserEntity
import show.grip.data.api.responses.AuthUserResponse

class MyUserEntityMapper : Mapper<AuthUserResponse, MyUserEntity> {
  override fun map(from: AuthUserResponse) = from.toMyUserEntity()

  companion object {
    // Extension form used by map; the remaining fields keep their names.
    fun AuthUserResponse.toMyUserEntity() = MyUserEntity(
        userId = userId,
        tag = userTag,
        name = userName,
        type = userType,
        profileUrl = profileUrl,
        isActivated = active,
        birthYear = birthYear,
        gender = gender,
        isSmsAuthorized = smsAuth,
        apiLevel = apiLevel
    )
  }
}

/*
 * Holds a user's profile fields as received at launch and copies them into a MyUserEntity for the
 * local user source.
 */
package app.launch4

import co.dalleno.user.data.local.source.model.MyUserEntity
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType

data class LaunchAuthUserDomain(
  val id: String,
  val tag: String?,
  val name: String,
  val type: UserType,
  val profileUrl: String?,
  val isActivated: Boolean,
  val birthYear: Int?,
  val gender: Gender,
  val isSmsAuthorized: Boolean,
  val apiLevel: Int?,
) {
    /**
     * Each field copies straight across except id, which becomes userId; nullable tag, profileUrl,
     * birthYear and apiLevel stay null rather than getting defaults.
     */
    fun toEntity(): MyUserEntity {
        return MyUserEntity(
            userId = id,
            tag = tag,
            name = name,
            type = type,
            profileUrl = profileUrl,
            isActivated = isActivated,
            birthYear = birthYear,
            gender = gender,
            isSmsAuthorized = isSmsAuthorized,
            apiLevel = apiLevel
        )
    }
}

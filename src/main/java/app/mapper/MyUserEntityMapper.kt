package app.mapper

import app.convert.Mapper
import app.convert.toIntValue
import app.model7.AuthUser
import co.dalleno.user.data.local.source.model.MyUserEntity

/**
 * Maps the locally stored signed-in user to AuthUser.
 */
class MyUserEntityMapper : Mapper<MyUserEntity, AuthUser> {
    override fun map(from: MyUserEntity): AuthUser =
        toMyUser(from)

    companion object {
        // verified is derived, not stored. It is true only when apiLevel converts to an int above
        // zero, so a level of 0 gives false and 2 gives true.
        fun toMyUser(from: MyUserEntity): AuthUser =
            AuthUser(
                userId = from.userId,
                tag = from.tag,
                name = from.name,
                type = from.type,
                profileUrl = from.profileUrl,
                activated = from.isActivated,
                smsAuthorized = from.isSmsAuthorized,
                birthYear = from.birthYear,
                gender = from.gender,
                verified = from.apiLevel.toIntValue() > 0
            )
    }
}

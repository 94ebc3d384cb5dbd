package app.mapper

import app.convert.Mapper
import app.model7.AuthUser
import co.dalleno.user.data.local.source.model.MyUserEntity

/**
 * Maps the locally stored signed-in user to AuthUser.
 */
class MyUserEntityMapper : Mapper<MyUserEntity, AuthUser> {
    override fun map(from: MyUserEntity): AuthUser =
        toMyUser(from)

    companion object {
        // hasDebuggablePermission is derived, not stored. It is true only when apiLevel (null as 0) is
        // above zero, so a level of 0 gives false and 2 gives true.
        fun toMyUser(from: MyUserEntity): AuthUser =
            AuthUser(
                userId = from.userId,
                userTag = from.tag,
                userName = from.name,
                userType = from.type,
                profileUrl = from.profileUrl,
                active = from.isActivated,
                smsAuth = from.isSmsAuthorized,
                birthYear = from.birthYear,
                gender = from.gender,
                hasDebuggablePermission = (from.apiLevel ?: 0) > 0
            )
    }
}

package app.torsazo

import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import co.dalleno.user.data.local.source.model.MyUserEntity

/**
 * Signed-in user from the launch response. tag, profileUrl, birthYear and apiLevel may be null;
 * type and gender are already enums.
 */
data class TorsaZoUserDomain(
    val id: String,
    val tag: String?,
    val name: String,
    val type: UserType,
    val profileUrl: String?,
    val isActivated: Boolean,
    val birthYear: Int?,
    val gender: Gender,
    val isSmsAuthorized: Boolean,
    val apiLevel: Int?
) {
    /**
     * Turns the launch user into the MyUserEntity type, copying every field one-to-one. A field added
     * here must also be added to MyUserEntity.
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

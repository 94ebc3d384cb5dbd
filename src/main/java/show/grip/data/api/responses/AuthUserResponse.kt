/*
 * Holds the user record from an authentication response, with a default for every field. A chain
 * of secondary constructors takes zero to ten leading arguments, and each passes them on plus one
 * default to the next, ending at the primary constructor. INVALID is the all-default instance.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType

/**
 * Keep stops code shrinking from removing or renaming the class, so its members keep the names
 * declared here.
 */
@Keep
data class AuthUserResponse(
    val userId: String = "",
    val userTag: String? = null,
    val userName: String = "",
    val userType: UserType = UserType.GUEST,
    val profileUrl: String? = null,
    val active: Boolean = false,
    val live: Boolean = false,
    val birthYear: Int? = null,
    val gender: Gender = Gender.NOT_SET,
    val smsAuth: Boolean = false,
    val apiLevel: Int? = null
) {

    /**
     * Start of the chain: a call with no arguments passes through every constructor below in turn,
     * so its fields match those of INVALID.
     */
    constructor() : this("")

    constructor(userId: String) : this(userId, null)

    constructor(userId: String, userTag: String?) : this(userId, userTag, "")

    constructor(
        userId: String,
        userTag: String?,
        userName: String
    ) : this(userId, userTag, userName, UserType.GUEST)

    constructor(
        userId: String,
        userTag: String?,
        userName: String,
        userType: UserType
    ) : this(userId, userTag, userName, userType, null)

    constructor(
        userId: String,
        userTag: String?,
        userName: String,
        userType: UserType,
        profileUrl: String?
    ) : this(userId, userTag, userName, userType, profileUrl, false)

    constructor(
        userId: String,
        userTag: String?,
        userName: String,
        userType: UserType,
        profileUrl: String?,
        active: Boolean
    ) : this(userId, userTag, userName, userType, profileUrl, active, false)

    constructor(
        userId: String,
        userTag: String?,
        userName: String,
        userType: UserType,
        profileUrl: String?,
        active: Boolean,
        live: Boolean
    ) : this(userId, userTag, userName, userType, profileUrl, active, live, null)

    constructor(
        userId: String,
        userTag: String?,
        userName: String,
        userType: UserType,
        profileUrl: String?,
        active: Boolean,
        live: Boolean,
        birthYear: Int?
    ) : this(userId, userTag, userName, userType, profileUrl, active, live, birthYear, Gender.NOT_SET)

    constructor(
        userId: String,
        userTag: String?,
        userName: String,
        userType: UserType,
        profileUrl: String?,
        active: Boolean,
        live: Boolean,
        birthYear: Int?,
        gender: Gender
    ) : this(userId, userTag, userName, userType, profileUrl, active, live, birthYear, gender, false)

    /**
     * Last step of the chain, which hands apiLevel null to the primary constructor. Each default
     * filled in along the way equals the one the primary declares. For example,
     * AuthUserResponse("u1", "t") ends with userName empty, userType GUEST, gender NOT_SET,
     * active, live and smsAuth false, and birthYear null.
     */
    constructor(
        userId: String,
        userTag: String?,
        userName: String,
        userType: UserType,
        profileUrl: String?,
        active: Boolean,
        live: Boolean,
        birthYear: Int?,
        gender: Gender,
        smsAuth: Boolean
    ) : this(
        userId,
        userTag,
        userName,
        userType,
        profileUrl,
        active,
        live,
        birthYear,
        gender,
        smsAuth,
        null
    )

    companion object {
        // JvmField exposes INVALID to Java as a static field. One instance is shared by every
        // caller, and it cannot change because all properties are val.
        @JvmField
        val INVALID = AuthUserResponse()
    }
}

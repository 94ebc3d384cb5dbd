/*
 * Plain holder for a user's profile summary; the image and note may be null, while id, name and
 * type are required.
 */
package app.user.model

import co.dalleno.common.type.UserType

class UserProfileSummary(
    val userId: String,
    val userImage: String?,
    val userName: String,
    val userType: UserType,
    val userNote: String?
)

/*
 * Holds one user row. Its ten properties share their names and order with the MyUserEntity table
 * columns, and the nullable ones match the columns that allow NULL.
 */
package co.dalleno.user.data.local.source.model

import androidx.annotation.Keep

import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType

@Keep
data class MyUserEntity(
    val userId: String,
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
}

/*
 * Immutable user details; profileUrl is the only nullable field, so readers must handle null
 * there.
 */
package co.dalleno.recommended.content.data.source.local.database.model

import androidx.annotation.Keep

@Keep
data class UserAttribute(
    val userId: String,
    val userName: String,
    val profileUrl: String?,
    val isMonthlySeller: Boolean
) {
    companion object
}

/*
 * Stores a login session as a user paired with its token; the default constructor gives INVALID.
 */
package show.grip.data.prefs.entities

import androidx.annotation.Keep

@Keep
data class AuthSessionPrefEntity(
    val user: AuthUserPrefEntity = AuthUserPrefEntity.INVALID,
    val authToken: AuthTokenPrefEntity = AuthTokenPrefEntity.EMPTY,
) {
    companion object {
        @JvmField
        val INVALID = AuthSessionPrefEntity()
    }
}

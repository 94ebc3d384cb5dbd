/*
 * Holds the auth type, expiry time and user id from a dormant-account auth request.
 */
package app.model7

data class DormantAccountRequestAuth(
    val authType: String,
    val expiredAt: Long,
    val userId: String
)

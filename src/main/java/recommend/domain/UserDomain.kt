/*
 * Carries a user's id, name, optional profile URL and monthly seller flag.
 */
package recommend.domain

data class UserDomain(
    val userId: String,
    val userName: String,
    val profileUrl: String?,
    val isMonthlySeller: Boolean,
)

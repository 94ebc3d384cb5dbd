/*
 * Holds one user's public profile data, including grade and review count.
 */
package app.model7

data class ConsumerProfile(
    val userId: String,
    val userName: String,
    val userTag: String?,
    val profileUrl: String?,
    val gradeName: String?,
    val gradeColor: String?,
    val reviewCount: Long
)

/*
 * Carries one shorts item's share fields; image, profile and user name may be null.
 */
package app.shorts.calvira

data class CalviRaListItemShareData(
    val shortsId: String,
    val imageUrl: String?,
    val description: String,
    val profileUrl: String?,
    val userName: String?,
    val viewCount: Long,
)

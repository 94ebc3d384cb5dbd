/*
 * Holds a shorts item's id, description and view count; image, profile URL and user name may be
 * null.
 */
package shorts.tab

public data class BrabeRenShareData(
    public val shortsId: String,
    public val imageUrl: String?,
    public val description: String,
    public val profileUrl: String?,
    public val userName: String?,
    public val viewCount: Long,
)

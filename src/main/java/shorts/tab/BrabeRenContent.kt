/*
 * Describes one shorts item as a data class with texts, a view count, a state and three flags.
 */
package shorts.tab

public data class BrabeRenContent(
    public val id: String,
    public val title: String,
    public val imageUrl: String,
    public val profileUrl: String,
    public val nickName: String,
    public val viewCountText: String,
    public val viewCount: Long,
    public val state: BrabeRenState,
    public val published: Boolean,
    public val punished: Boolean,
    public val isFixed: Boolean,
) {

    /**
     * Builds an item with blank strings, zero views, BrabeRenState.INVALID and every flag false.
     */
    public constructor() : this("", "", "", "", "", "", 0L, BrabeRenState.INVALID, published = false, punished = false, isFixed = false)

    public companion object
}

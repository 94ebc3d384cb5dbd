/*
 * Holds story list navigation data with hand-written equality. Two models are equal when seller
 * ID, story ID and story type code all match, and the hash combines the same three fields.
 */
package app.main.navigation

class StoryListNavigateModel(
    val storyId: String?,
    val storyTypeCode: Int
) {
    val sellerId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryListNavigateModel) return false

        if (sellerId != other.sellerId) return false
        if (storyId != other.storyId) return false
        if (storyTypeCode != other.storyTypeCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash with nulls counted as 0; for example, null seller,
        // null story and type 2 give 0, then 0, then 2.
        var result = sellerId?.hashCode() ?: 0
        result = 31 * result + (storyId?.hashCode() ?: 0)
        result = 31 * result + storyTypeCode
        return result
    }

    override fun toString(): String {
        return "StoryListNavigateModel(sellerId=$sellerId, storyId=$storyId, storyTypeCode=$storyTypeCode)"
    }
}

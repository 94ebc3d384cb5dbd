/*
 * Tab descriptor that is equal to another only when id, tabSeq and tabName all match.
 */
package recommended.content

class TabData(
    val id: Long,
    val tabSeq: Long,
    val tabName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabData) return false

        if (id != other.id) return false
        if (tabSeq != other.tabSeq) return false
        if (tabName != other.tabName) return false

        return true
    }

    /**
     * Example: id 1 and tabSeq 2 give 31*1 + 2 = 33, then 31*33 = 1023, plus tabName's hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + tabSeq.hashCode()
        result = 31 * result + tabName.hashCode()
        return result
    }

    override fun toString(): String = "TabData(id=$id, tabSeq=$tabSeq, tabName=$tabName)"
}

/*
 * Value holder for an FAQ group: an id, a title and its question and answer items. Equality and
 * hashing include the item list, so two groups match only with the same items in the same order.
 */
package app.profile

class GripperFaqData(val id: String, val title: String, list: ArrayList<GripperFaqItemData>) {
    val list: List<GripperFaqItemData> = list
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GripperFaqData) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    /**
     * toString prints the list with its own toString.
     */
    override fun toString() = "GripperFaqData(id=$id, title=$title, list=$list)"
}

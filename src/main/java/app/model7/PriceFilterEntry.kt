/*
 * Groups a list of product entries under one price filter, identified by id and entryId, and
 * compares by value over all five fields.
 */
package app.model7

class PriceFilterEntry(
    val id: String,
    val entryId: Long,
    val priceType: Int,
    val text: String,
    val list: List<ProductEntry>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceFilterEntry) return false

        if (id != other.id) return false
        if (entryId != other.entryId) return false
        if (priceType != other.priceType) return false
        if (text != other.text) return false
        if (list != other.list) return false

        return true
    }

    /**
     * For example, if id hashes to 1 and entryId is 2, the Long hash is 2, so after the next line
     * result is 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + entryId.hashCode()
        result = 31 * result + priceType.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "PriceFilterEntry(id=$id, entryId=$entryId, priceType=$priceType, text=$text, list=$list)"
    }
}

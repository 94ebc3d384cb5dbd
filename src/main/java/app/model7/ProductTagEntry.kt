/*
 * Represents a tag as shown with an optional icon and a live flag, and derives a ProductTagKey
 * from tagSeq at construction. equals and hashCode use the six constructor fields and leave
 * productTagKey out. This stays consistent because the key is built only from tagSeq, which is
 * itself compared.
 */
package app.model7

import show.grip.domain.model.ProductTagKey

class ProductTagEntry(
    val tagSeq: Long,
    val tagName: String,
    val iconUrl: String?,
    val iconWidth: Int?,
    val iconHeight: Int?,
    val live: Boolean
) {
    /**
     * Built once per instance from tagSeq. Since tagSeq is a val, the key stays in step with it
     * for the object's whole life.
     */
    val productTagKey: ProductTagKey =
        ProductTagKey(tagSeq)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ProductTagEntry) {
            return false
        }

        if (tagSeq != other.tagSeq) {
            return false
        }

        if (tagName != other.tagName) {
            return false
        }

        if (iconUrl != other.iconUrl) {
            return false
        }

        if (iconWidth != other.iconWidth) {
            return false
        }

        if (iconHeight != other.iconHeight) {
            return false
        }

        if (live != other.live) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {

        var result = tagSeq.hashCode()

        result = 31 * result + tagName.hashCode()

        // Each absent nullable icon field adds 0 to the hash.
        result = 31 * result + (iconUrl?.hashCode() ?: 0)

        result = 31 * result + (iconWidth?.hashCode() ?: 0)

        result = 31 * result + (iconHeight?.hashCode() ?: 0)

        result = 31 * result + live.hashCode()

        return result
    }

    override fun toString(): String =
        "ProductTagEntry(" +
                "tagSeq=$tagSeq, " +
                "tagName=$tagName, " +
                "iconUrl=$iconUrl, " +
                "iconWidth=$iconWidth, " +
                "iconHeight=$iconHeight, " +
                "live=$live" +
                ")"
}

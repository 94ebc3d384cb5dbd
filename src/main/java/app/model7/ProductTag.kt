/*
 * Describes a product tag by sequence number and name, with an optional image, optional image
 * width and height, and an optional featured title. equals compares all six fields and treats two
 * nulls in the same slot as equal. hashCode folds the same fields in the same order.
 */
package app.model7

class ProductTag(
    val tagSeq: Long,
    val tagName: String,
    val imageUrl: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val featuredTitle: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ProductTag) {
            return false
        }

        if (tagSeq != other.tagSeq) {
            return false
        }

        if (tagName != other.tagName) {
            return false
        }

        if (imageUrl != other.imageUrl) {
            return false
        }

        if (imageWidth != other.imageWidth) {
            return false
        }

        if (imageHeight != other.imageHeight) {
            return false
        }

        if (featuredTitle != other.featuredTitle) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {

        var result = tagSeq.hashCode()

        result = 31 * result + tagName.hashCode()

        // A null optional field contributes 0. A tag with no image therefore hashes the same in
        // this slot as one whose URL string hashes to 0, but equals still tells the two apart.
        result = 31 * result + (imageUrl?.hashCode() ?: 0)

        result = 31 * result + (imageWidth?.hashCode() ?: 0)

        result = 31 * result + (imageHeight?.hashCode() ?: 0)

        result = 31 * result + (featuredTitle?.hashCode() ?: 0)

        return result
    }


    override fun toString(): String =
        "ProductTag(" +
                "tagSeq=$tagSeq, " +
                "tagName=$tagName, " +
                "imageUrl=$imageUrl, " +
                "imageWidth=$imageWidth, " +
                "imageHeight=$imageHeight, " +
                "featuredTitle=$featuredTitle" +
                ")"
}

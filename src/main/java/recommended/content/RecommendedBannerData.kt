/*
 * Banner entry of the recommended screen. equals checks all six properties and hashCode combines
 * the same six, so banners compare and hash by value.
 */
package recommended.content

class RecommendedBannerData(
    val bannerId: String,
    val scheme: String,
    val mediaType: Int,
    val imageUrl: String,
    val width: Int,
    val height: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedBannerData) return false

        if (bannerId != other.bannerId) return false
        if (scheme != other.scheme) return false
        if (mediaType != other.mediaType) return false
        if (imageUrl != other.imageUrl) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    /**
     * The Int fields are added as they are, because an Int's hash is its own value. For example,
     * mediaType 1 after a running value of 100 gives 31*100 + 1 = 3101.
     */
    override fun hashCode(): Int {
        var result = bannerId.hashCode()
        result = 31 * result + scheme.hashCode()
        result = 31 * result + mediaType
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String =
        "RecommendedBannerData(bannerId=$bannerId, scheme=$scheme, mediaType=$mediaType, imageUrl=$imageUrl, " +
            "width=$width, height=$height)"
}

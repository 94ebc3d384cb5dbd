/*
 * Holds an optional image url and an optional scheme, with value equality where two nulls match.
 */
package app.model7

class NotiImage(
    val url: String?,
    val scheme: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotiImage) return false
        if (url != other.url) return false
        if (scheme != other.scheme) return false
        return true
    }

    override fun hashCode(): Int {
        // When both fields are null this gives 0, then 31 * 0 + 0 = 0.
        var result = url?.hashCode() ?: 0
        result = 31 * result + (scheme?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotiImage(url=$url, scheme=$scheme)"
    }


}

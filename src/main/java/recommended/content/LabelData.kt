/*
 * Value holder for a content label's text and image link. Both equality and hashing use text and
 * then imageUrl, so labels built separately still compare equal.
 */
package recommended.content

class LabelData(
    val text: String,
    val imageUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelData) return false

        if (text != other.text) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String = "LabelData(text=$text, imageUrl=$imageUrl)"
}

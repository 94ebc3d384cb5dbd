/*
 * Value holder for a reviewer nickname and message with hand-written equality. Two instances are
 * equal when both strings match. hashCode uses the same two fields, so equal instances always hash
 * alike.
 */
package app.user.model

class SellerReviewAttribute2(
    val nickname: String,
    val message: String
) {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerReviewAttribute2) return false
        if (this.nickname != other.nickname) return false
        if (this.message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.nickname.hashCode()
        // Example: nickname "a" (hash 97) and message "b" (hash 98) give 97 * 31 + 98 = 3105.
        result = result * 31 + this.message.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("SellerPreviewReviewAttribute")
        builder.append("(")
        builder.append("nickname=")
        builder.append(this.nickname)
        builder.append(", ")
        builder.append("message=")
        builder.append(this.message)
        builder.append(")")
        return builder.toString()
    }
}

/*
 * Models displayable text as either a fixed string resource id or a literal message, both compared
 * by value.
 */
package common.ui

sealed class UiText {
    class Resource : UiText() {
        // String resource shown by this text
        val resId: Int = 2132019613

        /**
         * Equality uses only resId, which never changes, so all Resource instances are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resource) return false
            return resId == other.resId
        }

        override fun hashCode(): Int = resId.hashCode()

        override fun toString(): String = "Resource(resId=$resId)"
    }

    data class Text(val message: String) : UiText()
}

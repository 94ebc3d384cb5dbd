/*
 * Carries a cover-image validation outcome as an integer code and an optional message; two results
 * are equal when both parts match.
 */
package app.model7

class ValidateCoverImageResult(
    val code: Int,
    val message: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ValidateCoverImageResult) {
            return false
        }

        if (code != other.code) {
            return false
        }

        if (message != other.message) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        // A missing message adds 0, so code 3 with no message hashes to 3*31+0 = 93.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ValidateCoverImageResult(code=$code, message=$message)"
}

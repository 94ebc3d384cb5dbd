/*
 * Value holder for a category sequence number and name, with equality, hashing and text form over
 * both fields.
 */
package app.profile


class CategoryData(val categorySeq: Long, val categoryName: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryData) return false

        if (categorySeq != other.categorySeq) return false
        if (categoryName != other.categoryName) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the upper and lower 32 bits into one Int.
        var result = categorySeq.hashCode()
        result = 31 * result + categoryName.hashCode()
        return result
    }

    override fun toString() = StringBuilder("CategoryData(categorySeq=").append(categorySeq).append(", categoryName=").append(categoryName).append(")").toString()
}

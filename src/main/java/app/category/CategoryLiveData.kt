/*
 * Pairs a category's sequence number and name with a live flag.
 */
package app.category

public data class CategoryLiveData(
    val categorySeq: Int,
    val categoryName: String,
    val live: Boolean,
)

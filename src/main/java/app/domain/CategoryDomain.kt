/*
 * Holds a category's numeric sequence id together with its name.
 */
package app.domain

data class CategoryDomain(
    val categorySeq: Long,
    val categoryName: String
)

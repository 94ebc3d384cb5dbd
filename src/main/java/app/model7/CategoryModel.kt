/*
 * Holds one category's sequence number, name and live flag.
 */
package app.model7

data class CategoryModel(
    val sequence: Int,
    val name: String,
    val isLive: Boolean
)

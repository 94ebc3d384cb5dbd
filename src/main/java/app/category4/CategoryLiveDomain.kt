/*
 * A category entry holding its sequence, name and live flag.
 */
package app.category4

data class CategoryLiveDomain(val categorySeq: Int, val categoryName: String, val isLive: Boolean)

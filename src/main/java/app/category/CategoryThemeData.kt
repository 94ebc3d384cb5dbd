/*
 * Pairs a theme sequence number with an optional background image URL.
 */
package app.category

public data class CategoryThemeData(
    val sequence: Int,
    val backgroundImageUrl: String?,
)

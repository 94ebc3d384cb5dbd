/*
 * Holds a grade image URL with its width and height, defaulting to empty and zero.
 */
package cache2

data class UserGradeCache(
    val imageUrl: String = "",
    val imageWidth: Int = 0,
    val imageHeight: Int = 0
)

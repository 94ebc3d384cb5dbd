/*
 * Holds an image URL with its width and height, which default to an empty string and 0.
 */
package shopping

data class UserGrade(
    val imageUrl: String = "",
    val imageWidth: Int = 0,
    val imageHeight: Int = 0
)

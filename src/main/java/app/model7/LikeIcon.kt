/*
 * Immutable wrapper around a single image URL.
 */
package app.model7

data class LikeIcon constructor(
        val imageUrl: String
)

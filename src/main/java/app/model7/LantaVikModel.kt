/*
 * Immutable value for a logo: its sequence number, image URL, and start and end values.
 */
package app.model7

data class LantaVikModel constructor(
        val logoSeq: Int,
        val imageUrl: String,
        val startAt: Long,
        val endAt: Long
)

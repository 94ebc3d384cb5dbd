/*
 * Describes one shorts item: its title, author, cover and playback URLs, and an optional activated
 * product.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ShortsCurationEntry(
    val shortsId: String,
    val title: String,
    val userName: String,
    val profileUrl: String?,
    val coverUrl: String,
    val playbackUrl: String,
    val activatedProduct: ShortsActivatedProduct?,
    val userId: String,
)

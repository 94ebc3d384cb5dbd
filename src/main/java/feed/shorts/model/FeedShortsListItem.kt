/*
 * Immutable shorts list row: display text, media and profile URLs, an optional product and an
 * auto-play flag.
 */
package feed.shorts.model

import app.domain.entry.ProductEntryDomain

data class FeedShortsListItem(
    val shortsId: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String,
    val product: ProductEntryDomain?,
    val userName: String,
    val profileUrl: String,
    val feedId: String,
    val autoPlayEnabled : Boolean
)

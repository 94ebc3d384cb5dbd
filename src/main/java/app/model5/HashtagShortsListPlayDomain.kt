/*
 * Carries the starting short, cover image, hashtag and product flag for playing a hashtag's shorts
 * list.
 */
package app.model5

data class HashtagShortsListPlayDomain(
    val initialShortsId: String?,
    val coverUrl: String?,
    val hashtag: String,
    val openProduct: Boolean,
)

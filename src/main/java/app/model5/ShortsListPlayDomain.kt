package app.model5

/**
 * @param initialShortsId first play shorts id
 * @param coverUrl first shorts's cover image
 * @param openProduct if want to open products
 */
data class ShortsListPlayDomain(
    val initialShortsId: String,
    val userId: String?,
    val coverUrl: String,
    val commentSeq: Long? = null,
    val openProduct: Boolean = false,

    val stackId: Long? = null
)

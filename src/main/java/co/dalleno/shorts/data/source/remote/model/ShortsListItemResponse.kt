/*
 * Holds one shorts list entry; activatedProduct is the only nullable field, and every other field
 * defaults to an empty string.
 */
package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

/**
 * As a data class, it compares instances by all seven fields.
 */
@Keep
data class ShortsListItemResponse(
    val shortsId: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val playbackUrl: String = "",
    val activatedProduct: ActivatedProductResponse? = null,
    val userName: String = "",
    val profileUrl: String = "",
)

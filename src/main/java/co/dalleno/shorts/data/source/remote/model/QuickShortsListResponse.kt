package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

/**
 * One page of the quick shorts list; every field has a default, so missing JSON fields yield an
 * empty page with more false.
 */
@Keep
class QuickShortsListResponse(
    val cursor: Long = 0,
    val more: Boolean = false,
    val list: List<ShortsListItemResponse> = emptyList(),
)

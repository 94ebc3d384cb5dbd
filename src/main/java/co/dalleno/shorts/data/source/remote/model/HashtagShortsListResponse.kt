package co.dalleno.shorts.data.source.remote.model

import androidx.annotation.Keep

/**
 * Every field has a default, so missing JSON fields yield an empty page with more false.
 */
@Keep
class HashtagShortsListResponse(
    val cursor: Long = 0,
    val more: Boolean = false,             // 숏품 리스트에 더 불러올 아이템이 있는지 상태값
    val list: List<ShortsListItemResponse> = emptyList(),
    val title: String = "",                // 해시태그 명  // (제목)
    val total: Long = 0L,                  // 해당 해시태그 명에 존재하는 숏품 개수
)

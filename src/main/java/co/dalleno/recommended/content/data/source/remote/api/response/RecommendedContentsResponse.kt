package co.dalleno.recommended.content.data.source.remote.api.response

import androidx.annotation.Keep

/**
 * 커뮤니티 리스트 응답
 */
@Keep
internal data class RecommendedContentsResponse(

    /**
     * 다음 페이지 커서
     */
    val cursor: Long = 0,

    /**
     * 더보기 유무
     */
    val more: Boolean = false,

    /**
     * 순위 노출 여부
     */
    val ranking: Boolean = false,

    /**
     * 커뮤니티 리스트
     */
    val list: List<ContentResponse> = emptyList(),

    /**
     * 배너 리스트
     */
    val bannerList: List<BannerResponse> = emptyList()
)

package app.shorts.domain

import app.media.MediaInfo

/**
 * 업로드 캐시 도메인 (Domain Layer)
 */
data class ShortsUploadCacheDomain(
    /** 썸네일 URI 문자열 */
    val thumbnailUriString: String,
    
    /** 미디어 정보 */
    val mediaInfo: MediaInfo?,
    
    /** 선택된 상품 ID 목록 */
    val selectedProductIds: List<String>,
    
    /** 설명 텍스트 */
    val descText: String,
    
    /** 태그 텍스트 */
    val tagText: String,
    
    /** 선택된 예약 ID */
    val selectedReservationId: String?,
    
    /** 자동 예약 활성화 여부 */
    val isAutoReservationEnabled: Boolean,
    
    /** 라이브 예약 시작 시각 (밀리초) */
    val liveReservationStartMillis: Long?,
    
    /** ShortsMaker에서 왔는지 여부 */
    val isFromJalteTix: Boolean
)

package app.shorts.history

/**
 * Shorts 등록에 필요한 데이터를 담는 데이터 클래스입니다.
 *
 * @property coverPath 커버 이미지 경로.
 * @property videoPath 영상 파일 경로.
 * @property description 쇼츠 설명 텍스트.
 * @property tagList 해시태그 목록.
 * @property productIds 연결할 상품 ID 목록.
 * @property reservationId 예약 ID (nullable).
 */
data class ShortsRegisterData(
    val coverPath: String,
    val description: String,
    val videoPath: String,
    val tagList: List<String>,
    val productIds: List<String>,
    val reservationId: String?,
    val isAutoReservationEnabled: Boolean,
    val liveReservationStartMillis: Long?
)

package profile.live

import show.grip.domain.model.ContentType as ContentType2
import show.grip.domain.model.ResourceState as ResourceState2
import show.grip.domain.model.EventType
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

/**
 * 프로필 화면 라이브 탭 콘텐츠 아이템 데이터 모델
 *
 * 프로필 화면의 콘텐츠 목록을 표시하기 위한 데이터 모델입니다.
 */
data class ProfileLiveContentItem(
    val contentId: String,
    val contentType: ContentType2,                // 콘텐츠 타입
    val title: String,                            // 콘텐츠 제목
    val coverUrl: String,                         // 썸네일 URL
    val duration: Long,                           // 영상 길이

    val highlight: Boolean,                       // 하이라이트 표시
    val highlightDuration: Long,                  // 하이라이트 구간 길이

    // UI 상태
    val newMark: Boolean,                 // 신규 콘텐츠 마크
    val dateStr: String,                          // 날짜 문자열
    val createdAt: Long,                          // 생성 시간
    val eventType: EventType,

    // 재생 관련
    val videoUrl: String,                         // 재생 URL

    // 통계
    val viewCount: Long,                          // 조회수
    val likeCount: Long,                          // 좋아요 수

    val isPunished: Boolean,
    val isPublished: Boolean,           // 콘텐츠 공개 상태
    val resourceState: ResourceState2,           // 리소스 상태
) {
    // ContentKey 변환값
    val contentKey: ContentKeyWithCover = ContentKeyWithCover(
        contentId = contentId,
        contentType = ContentType.fromCode(contentType.code),
        coverUrl = coverUrl,
    )

}

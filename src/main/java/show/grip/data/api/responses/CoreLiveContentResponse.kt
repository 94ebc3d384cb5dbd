package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.ContentType
import show.grip.domain.model.EventType

// 활성화 중인 콘텐츠.
@Keep
data class CoreLiveContentResponse(
	// 콘텐츠 ID.
	val contentId:String = "",
	// 콘텐츠 타입.
	val contentType:ContentType = ContentType.UNKNOWN,

	// 콘텐츠 제목.
	val title:String = "",
	// 이미지 URL.
	val coverUrl:String = "",
	// 동영상 URL.
	val videoUrl:String = "",
	// 동영상 길이.
	val duration:Long = 0L,
	// 하이라이트 동영상 길이.
	val highlightDuration:Long = 0L,
	// 하이라이트 이미지 출력.
	val highlight:Boolean = false,
	// 상품 갯수.
	val productCount:Long = 0L,
	// 콘텐츠 조회 수.
	val viewCount:Long = 0L,
	// 콘텐츠 좋아요 수.
	val likeCount:Long = 0L,

	// 신규 마크.
	val newMark:Boolean = false,
	val createdAt:Long = 0L,
	// 날짜 텍스트.
	val dateStr:String? = null,
	// 이벤트 타입.
	val eventType:EventType = EventType.INVALID,
	// 유저 정보.
	val user:UserEntryResponse = UserEntryResponse.INVALID,
	// 상품 정보.
	val product:ProductEntryResponse? = null,
)

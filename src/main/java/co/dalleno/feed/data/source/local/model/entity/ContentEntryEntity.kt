package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import co.dalleno.feed.data.source.remote.model.ContentResponse

/**
 * 콘텐츠 정보 Entity 입니다.
 */
@Keep
@Entity(
    tableName = "contents",
    primaryKeys = ["entry_id", "content_id"],
)
/**
 * A row is keyed by entry_id and content_id together, so one content can be stored once per entry,
 * and a repeated pair names the same row. Neither key column is nullable.
 */
data class ContentEntryEntity(
    @ColumnInfo(name = "entry_id") val entryId: Long, // 특정 종류의 콘텐츠 그룹을 의미하는 고유 ID
    @ColumnInfo(name = "content_id") val contentId: String, // 콘텐츠 아이디
    @ColumnInfo(name = "title") val title: String, // 콘텐츠 제목
    @ColumnInfo(name = "content_type") val contentType: Int, // 콘텐츠 타입
    @ColumnInfo(name = "cover_url") val coverUrl: String, // 커버 이미지 경로
    @ColumnInfo(name = "duration") val duration: Long, // 콘텐츠 재생 시간
    @ColumnInfo(name = "highlight_duration") val highlightDuration: Long, // 콘텐츠 하이라이트 재생 시간
    @ColumnInfo(name = "is_highlight") val isHighlight: Boolean, // 하이라이트 여부
    @ColumnInfo(name = "is_new_mark") val isNewMark: Boolean, // 신규 여부
    @ColumnInfo(name = "date_str") val dateStr: String, // 콘텐츠 표시용 날짜 문자열
    @ColumnInfo(name = "created_at") val createdAt: Long, // 콘텐츠 생성 시간
    @ColumnInfo(name = "event_type") val eventType: Int, // 콘텐츠 이벤트 타입
    @ColumnInfo(name = "video_url") val videoUrl: String, // 콘텐츠 재생 경로
    @ColumnInfo(name = "view_count") val viewCount: Int, // 조회수
    @ColumnInfo(name = "like_count") val likeCount: Int, // 좋아요 수
    @ColumnInfo(name = "product_count") val productCount: Int, // 콘텐츠에 등록된 상품 수
) {
    /**
     * Keep this mapping in step with the constructor whenever a column is added.
     */
    companion object {
        /**
         * Builds a row from a server response, tagging it with the given entryId because the
         * response carries no entry. The Boolean fields map from response.highlight and
         * response.newMark; every other field copies across by the same name.
         */
        fun fromResponse(
            entryId: Long,
            response: ContentResponse
        ) = ContentEntryEntity(
            entryId = entryId,
            contentId = response.contentId,
            title = response.title,
            contentType = response.contentType,
            coverUrl = response.coverUrl,
            duration = response.duration,
            highlightDuration = response.highlightDuration,
            isHighlight = response.highlight,
            isNewMark = response.newMark,
            dateStr = response.dateStr,
            createdAt = response.createdAt,
            eventType = response.eventType,
            videoUrl = response.videoUrl,
            viewCount = response.viewCount,
            likeCount = response.likeCount,
            productCount = response.productCount
        )
    }
}

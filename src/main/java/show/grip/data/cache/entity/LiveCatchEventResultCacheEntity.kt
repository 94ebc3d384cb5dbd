package show.grip.data.cache.entity

import androidx.annotation.Keep

/**
 * 라이브 캐치 이벤트의 응모 결과 정보를 보관.
 */
@Keep
data class LiveCatchEventResultCacheEntity(
    val eventId: String,
    val success: Boolean,
    val couponName: String?,
    val content: String?,
    val requirements: String?,
    val imageUrlBg: String?,
    val darkTheme: Boolean?,
)

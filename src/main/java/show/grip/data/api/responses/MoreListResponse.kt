package show.grip.data.api.responses

import androidx.annotation.Keep

// more: 다음페이지 존재 여부
@Keep
data class MoreListResponse<T>(
    val cursor: Long = 0,
    val more: Boolean = false,
    val timestamp: Long = 0,
    val list: List<T> = emptyList(),
    val total: Long? = null,
)

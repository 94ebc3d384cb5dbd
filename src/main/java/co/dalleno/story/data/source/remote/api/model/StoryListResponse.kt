package co.dalleno.story.data.source.remote.api.model

import androidx.annotation.Keep

/**
 * 스토리 목록
 */
@Keep
data class StoryListResponse(
    val cursor: Long = 0L,
    val total: Long = 0L,
    val more: Boolean = false,
    val title: String = "",
    val userName: String = "",
    val followed: Boolean = true,
    val list: List<StoryResponse> = emptyList()
)

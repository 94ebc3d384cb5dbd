/*
 * Carries the editable live fields; fields declared in the body get fixed values, not caller
 * input.
 */
package live.grip.data.streamer.model.request

import androidx.annotation.Keep

/**
 * Grip Live
 * 라이브 수정 요청 모델
 */
@Keep
data class GripLiveUpdateStreamingRequest(
    val title: String?,
    val description: String?,
    val coverPath: String?,
    val tagList: List<String>?,
) {
    var liveType: Int = 0
        private set

    /**
     * Always holds one entry, ALL_CATEGORY_SEQUENCE; it sits outside the constructor, so equals
     * and copy ignore it.
     */
    val categorySeqList: List<Int> = listOf<Int>(ALL_CATEGORY_SEQUENCE)

    companion object {
        /**
         * 전체 카테고리 시퀀스
         */
        private const val ALL_CATEGORY_SEQUENCE: Int = 6
    }
}

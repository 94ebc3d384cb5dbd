/*
 * Live reservation section of the profile home response, as parsed by Gson: a title, the entries
 * from the JSON key reservationList, and the "more" flag stored in isMore.
 */
package co.dalleno.profile.data.source.remote.model.home

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * 라이브 예약 영역 응답
 */
@Keep
data class ProfileHomeLiveReservationResponse(
    val title: String = "",
    @field:SerializedName("reservationList")
    val reservations: List<LiveReservation> = emptyList(),
    @field:SerializedName("more")
    val isMore: Boolean = false,
) {
    /**
     * One item in reservationList. The JSON key "featured" maps to isFeatured, and every other key
     * must match its property name. Numeric fields default to 0, and the lists default to empty.
     */
    @Keep
    data class LiveReservation(
        val scheduleSeq: Long = 0,
        val reservationId: String = "",
        val userId: String = "",
        val userName: String = "",
        val profileUrl: String = "",
        val title: String = "",
        val imageUrl: String = "",
        val text1: String = "",
        val text2: String = "",
        val benefits: List<String> = emptyList(),
        @field:SerializedName("featured")
        val isFeatured: Boolean = false,
        val scheduledAt: Long = 0,
    )
}

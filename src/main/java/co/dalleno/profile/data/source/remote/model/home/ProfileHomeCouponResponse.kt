package co.dalleno.profile.data.source.remote.model.home

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * 쿠폰 영역 응답 (다운로드 가능 여부)
 */
@Keep
data class ProfileHomeCouponResponse(
    val message: String = "",
    @field:SerializedName("downloadable")
    val isDownloadable: Boolean = false,
)

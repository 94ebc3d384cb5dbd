package show.grip.data.api.responses

import androidx.annotation.Keep

/**
 * 로그인 화면 배너
 */
@Keep
data class LoginBannerResponse(
    val bannerId: String = "",
    val scheme: String? = null,
    val imageUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val bgColor1: String = "#FFFFFF",
    val bgColor2: String = "#FFFFFF"
)

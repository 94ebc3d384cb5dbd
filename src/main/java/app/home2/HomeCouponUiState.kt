package app.home2

data class HomeCouponUiState(
    val title: String = "",
    val isDownloadable: Boolean = false, // 쿠폰 다운로드 가능 여부
)

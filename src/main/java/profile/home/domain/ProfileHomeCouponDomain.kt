package profile.home.domain

/**
 * 프로필 홈 쿠폰 도메인
 * String title
 * boolean isDownloadable
 */
data class ProfileHomeCouponDomain(val title: String, val isDownloadable: Boolean)

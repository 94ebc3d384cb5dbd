package profilehome

/**
 * 홈 프로필 데이터
 */
data class ProfileHomeData(
    val emptyMessage: String?,
    val coupon: ProfileHomeCouponData?,
    val story: ProfileHomeStoryData?,
    val liveReservation: ProfileHomeLiveReservationData?,
    val product: ProfileHomeProductData?,
    val live: ProfileHomeLiveData?,
    val shorts: ProfileHomeShortsData?
)

package profile.home.domain

/**
 * 프로필 홈 도메인
 * String emptyMessage
 * ProfileHomeCouponDomain coupon
 * ProfileHomeStoryDomain story
 * ProfileHomeLiveReservationDomain liveReservation
 * ProfileHomeProductDomain product
 * ProfileHomeLiveDomain live
 * ProfileHomeShortsDomain shorts
 */
data class ProfileHomeDomain(
    val emptyMessage: String?,
    val coupon: ProfileHomeCouponDomain?,
    val story: ProfileHomeStoryDomain?,
    val liveReservation: ProfileHomeLiveReservationDomain?,
    val product: ProfileHomeProductDomain?,
    val live: ProfileHomeLiveDomain?,
    val shorts: ProfileHomeShortsDomain?
)

/*
 * Holds the owner's image and name, plus follow, coupon, live and monthly-seller flags.
 */
package app.shorts.model

data class ShortsProfileState(
    val imageUrl: String = "",
    val userNameText: CharSequence = "",
    val isFollowVisible: Boolean = false,
    val isFollowCouponVisible: Boolean = false,
    val isLive: Boolean = false,
    val isMonthlySeller: Boolean = false
)

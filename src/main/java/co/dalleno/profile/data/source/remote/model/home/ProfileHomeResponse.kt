/*
 * Models the profile home payload as seven optional sections, each defaulting to null when absent.
 */
package co.dalleno.profile.data.source.remote.model.home

import androidx.annotation.Keep

@Keep
data class ProfileHomeResponse(
    val message: String? = null,
    val coupon: ProfileHomeCouponResponse? = null,
    val story: ProfileHomeStoryResponse? = null,
    val reservation: ProfileHomeLiveReservationResponse? = null,
    val product: ProfileHomeProductResponse? = null,
    val live: ProfileHomeLiveResponse? = null,
    val shorts: ProfileHomeShortsResponse? = null
)

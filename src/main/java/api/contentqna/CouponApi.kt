/*
 * Lists the coupons that can be given to a user, gives one coupon away, and reads the coupon count
 * attached to a content item.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

import show.grip.data.api.apis.GiveCouponRequestBody
import show.grip.data.api.responses.CouponCountInfoResponse
import show.grip.data.api.responses.GiveableCouponInfoListResponse

interface CouponApi {
    @GET("coupon/giveable/list")
    fun getGiveableCoupons(@Query("userId") userId: String): Single<GiveableCouponInfoListResponse>

    /**
     * Giving a coupon is a PATCH on the coupon's id with a request body, and success shows only as
     * completion.
     */
    @PATCH("coupon/give/{couponId}")
    fun giveCoupon(@Path("couponId") couponId: String, @Body giveCouponRequestBody: GiveCouponRequestBody): Completable

    @GET("content/{contentId}/coupon")
    fun getCouponCount(@Path("contentId") contentId: String): Single<CouponCountInfoResponse>

}

/*
 * Declares statistics endpoints for app launch, banner clicks, shares, share inflows and content
 * switches. Each is a POST returning an RxJava 2 Completable with no response body.
 */
package api.contentqna

import io.reactivex.Completable
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StatApi {

    @POST("stat/launch")
    fun launchStat(): Completable

    @POST("stat/click/banner/{bannerId}")
    fun clickBanner(@Path("bannerId") bannerId: String): Completable

    /**
     * The shareType argument fills the "sharedFrom" path segment, so the parameter name differs
     * from the URL placeholder.
     */
    @POST("statistics/share/{liveId}/{sharedFrom}")
    fun recordShare(@Path("liveId") liveId: String,
                    @Path("sharedFrom") shareType: Int): Completable

    /**
     * referrerUserId and sdkUserId are nullable, and Retrofit leaves null query values out of the
     * URL.
     */
    @POST("stat/inflow/share/{shareType}/{shareId}")
    fun recordInflow(@Path("shareType") shareType: Int,
                     @Path("shareId") shareId: String,
                     @Query("sf") sharedFrom: Int,
                     @Query("rfr_uid") referrerUserId: String?,
                     @Query("sdk_uid") sdkUserId: String?): Completable

    @POST("stat/content/{contentId}/switch/{switchType}")
    fun recordContentSwitch(
        @Path("contentId") contentId: String,
        @Path("switchType") switchType: Int
    ): Completable
}

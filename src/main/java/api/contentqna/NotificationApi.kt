/*
 * Pages notifications of one type using a Long cursor.
 */
package api.contentqna

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import show.grip.data.api.responses.BannerPagingResponse
import show.grip.data.api.responses.NotiEntryResponse

// 앱 내 알림 시스템
interface NotificationApi {
    @GET("noti/list/{type}")
    fun getNotifications(@Path("type") type: String?, @Query("cursor") cursor: Long):
            Single<BannerPagingResponse<NotiEntryResponse>>
}

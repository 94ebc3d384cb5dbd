package api.contentqna

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

import show.grip.data.api.responses.ListResponse
import show.grip.data.api.responses.MoreListResponse
import show.grip.data.api.responses.ScheduleDayEntryResponse
import show.grip.data.api.responses.ScheduleEntryResponse

/**
 * The broadcast schedule: the days it covers and, per day, the scheduled entries.
 */
interface ScheduleApi {
    /**
     * One page of the schedules of a date (the `date` string each day entry carries), paged by
     * cursor.
     */
    @GET("schedules")
    fun fetch(@Query("date") date: String, @Query("cursor") cursor: Long): Single<MoreListResponse<ScheduleEntryResponse>>

    /**
     * The days of the current schedule, in tab order.
     */
    @GET("schedules/days")
    fun currentSession(): Single<ListResponse<ScheduleDayEntryResponse>>
}

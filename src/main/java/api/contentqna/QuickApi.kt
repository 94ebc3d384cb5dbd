package api.contentqna

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import show.grip.data.api.responses.ListResponse
import show.grip.data.api.responses.QuickEntryResponse

/**
 * The quick contents played one after another (`app.feed3.QuickEntryRepositoryImpl`), as the shorts' quick list
 * (`/shorts/list/quick`) is for shorts.
 */
interface QuickApi {
    @GET("content/list/quick")
    fun fetch(): Single<ListResponse<QuickEntryResponse>>
}

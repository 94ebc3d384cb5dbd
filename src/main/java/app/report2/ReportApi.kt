package app.report2

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The report end point of the grip API: report/{type}, type being the report kind's code (the
 * in-build content, chat, comment and shorts-comment APIs post to report/1, 2, 3 and 8).
 */
interface ReportApi {
    /** [request] is typed Any so that the converter writes the request's own (subclass) fields. */
    @POST("report/{type}")
    suspend fun report(@Path("type") type: Int, @Body request: Any)
}

/*
 * Drives ErrorHandlingCallAdapterFactory through a real Retrofit instance whose OkHttp interceptor
 * answers every request itself. Each test chooses the response or exception the interceptor
 * produces, calls the Api, and inspects the error the returned Single fails with. The factory gets
 * the same Gson as the converter, and uses it to read error bodies.
 */
package errorhandling

import apierror.ApiException
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import java.io.IOException

class ErrorHandlingCallAdapterFactoryTest {

    interface Api {
        @GET("me")
        fun me(): Single<String>

        @GET("me")
        fun plain(): Call<String>
    }

    /**
     * The interceptor returns answer's response without calling proceed, so the base URL is never
     * contacted. If answer throws, that exception becomes the call's failure.
     */
    private fun api(answer: (okhttp3.Request) -> Response): Api {
        val client = OkHttpClient.Builder().addInterceptor { answer(it.request()) }.build()
        val gson = Gson()
        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(gson))
            .build()
            .create(Api::class.java)
    }

    /**
     * Turns the Single into its error. A success is mapped to an AssertionError value, a failure
     * is returned as it is, and blockingGet waits for either.
     */
    private fun Single<String>.error(): Throwable = map<Throwable> { AssertionError("no error") }.onErrorReturn { it }.blockingGet()

    /**
     * Every response gets the message Bad Request whatever its code, and the 500 test expects that
     * text back as its fallback.
     */
    private fun response(request: okhttp3.Request, code: Int, body: String) = Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(code).message("Bad Request")
        .body(body.toResponseBody("application/json".toMediaType()))
        .build()

    @Test
    fun httpErrorBecomesApiExceptionWithTheServersMessage() {
        // The JSON body's message field becomes serverErrorMessage, and the HTTP code 400 becomes
        // code.
        val error = api { response(it, 400, """{"status":400,"message":"nickname taken"}""") }
            .me().error() as ApiException

        assertEquals(400, error.code)
        assertEquals("nickname taken", error.serverErrorMessage)
    }

    @Test
    fun unreadableErrorBodyFallsBackToTheHttpMessage() {
        // The body <html> cannot be parsed as the error JSON, so the message comes from the HTTP
        // status message instead.
        val error = api { response(it, 500, "<html>") }.me().error() as ApiException

        assertEquals(500, error.code)
        assertEquals("Bad Request", error.serverErrorMessage)
    }

    @Test
    fun nonHttpFailurePassesThrough() {
        val failure = IOException("offline")
        val error = api { throw failure }.me().error()

        // assertSame requires the very IOException thrown in the interceptor, not a wrapper.
        assertSame(failure, error)
    }

    @Test
    fun nonReactiveReturnTypeGetsRetrofitsOwnAdapter() {
        // plain returns Call, not Single, so the factory has to leave it to Retrofit's built-in
        // adapter. The body is a JSON string that decodes to ok.
        assertEquals("ok", api { response(it, 200, "\"ok\"") }.plain().execute().body())
    }
}

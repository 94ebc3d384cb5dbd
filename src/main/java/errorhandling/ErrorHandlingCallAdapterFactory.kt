package errorhandling

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.net.errorlog.HttpErrorMapper
import com.google.gson.Gson
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Wraps RxJava 3 adapters so every reactive return type gets its errors routed through
 * HttpErrorMapper built from the same Gson.
 */
class ErrorHandlingCallAdapterFactory(gson: Gson) : CallAdapter.Factory() {

    private val exceptionConverter: HttpErrorMapper = HttpErrorMapper(gson)

    /**
     * RxJava 3's create() is the asynchronous factory: the wrapped adapters run calls with
     * Call.enqueue rather than blocking the subscribing thread.
     */
    private val rxJavaAdapterFactory: RxJava3CallAdapterFactory = RxJava3CallAdapterFactory.create()

    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<Any, Any> {
        // Non-reactive return types are handed to the next adapter factory registered on Retrofit.
        val wrapped = rxJavaAdapterFactory[returnType, annotations, retrofit] as CallAdapter<Any, Any>?
            ?: return retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
        val exceptionConverter = exceptionConverter
        return ErrorHandlingCallAdapter(wrapped, exceptionConverter)
    }

    class ErrorHandlingCallAdapter(private val wrapped: CallAdapter<Any, Any>, val exceptionConverter: HttpErrorMapper) : CallAdapter<Any, Any> {

        override fun responseType(): Type = wrapped.responseType()

        override fun adapt(call: Call<Any>): Any {
            val adapted = wrapped.adapt(call)
            // The request is captured before subscription so error handlers can refer to it when
            // mapping a failure.
            val originalRequest = call.request()
            // Each reactive type needs its own onErrorResumeNext overload; any other adapted type
            // throws RuntimeException.
            return when (adapted) {
                is Completable -> adapted.onErrorResumeNext { Completable.error(exceptionConverter.toErrorResult(originalRequest, it)) }
                is Single<*> -> adapted.onErrorResumeNext { Single.error(exceptionConverter.toErrorResult(originalRequest, it)) }
                is Maybe<*> -> adapted.onErrorResumeNext { Maybe.error(exceptionConverter.toErrorResult(originalRequest, it)) }
                is Observable<*> -> adapted.onErrorResumeNext { Observable.error(exceptionConverter.toErrorResult(originalRequest, it)) }
                is Flowable<*> -> adapted.onErrorResumeNext { Flowable.error(exceptionConverter.toErrorResult(originalRequest, it)) }
                else -> throw RuntimeException("Observable Type not supported")
            }
        }
    }

}

/*
 * Retrofit declaration of a multipart POST to /upload/multipart that returns the parsed
 * GripLiveUploadResponse as a Single.
 */
package upload3

import io.reactivex.rxjava3.core.Single
import live.grip.data.upload.model.response.GripLiveUploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MultipartUploadApi {
    @Multipart
    @POST("/upload/multipart")
    fun uploadMultipart(
        @Part("imageType") imageType: RequestBody,
        @Part body: MultipartBody.Part,
    ): Single<GripLiveUploadResponse>
}

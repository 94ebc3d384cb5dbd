/*
 * Declares two multipart image uploads. Each sends an imageType text part and one file part and
 * returns an UploadResponse.
 */
package app.upload.api

import co.dalleno.upload.data.source.remote.model.UploadResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

internal interface UploadApi {

    /**
     * The leading slash resolves this path from the base URL's host root.
     */
    @Multipart
    @POST("/upload/temp")
    suspend fun uploadTempImage(
        @Part("imageType") imageType: RequestBody,
        @Part body: MultipartBody.Part,
    ): UploadResponse


    @Multipart
    @POST("/upload/multipart")
    suspend fun uploadMultipartImage(
        @Part("imageType") imageType: RequestBody,
        @Part body: MultipartBody.Part,
    ): UploadResponse
}

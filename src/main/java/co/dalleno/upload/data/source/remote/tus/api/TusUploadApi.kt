/*
 * Declares, through annotations tied to the same /temp path, a suspending upload of a URI string
 * that returns an UploadResponse, and a Flow of progress values for that same URI.
 */
package co.dalleno.upload.data.source.remote.tus.api

import androidx.annotation.Keep

import co.dalleno.upload.data.source.remote.model.UploadResponse

import app.convert.DecimalNumber

import kotlinx.coroutines.flow.Flow

import tus.TusProgress
import tus.TusUpload

@Keep
internal interface TusUploadApi {
    @TusUpload(
        path = "/temp"
    )
    suspend fun upload(uriString: String): UploadResponse

    @TusProgress(
        path = "/temp"
    )
    fun observeProgress(uriString: String): Flow<DecimalNumber>
}

/*
 * Sends media to a server in two ways: resumable uploads through the tus API, and multipart image
 * requests built from a content URI. For a multipart upload, the URI's content is copied into a
 * temp file, which goes out with the type code as a separate body and is deleted afterwards. A
 * batch of flash images is uploaded concurrently. The latest upload result lives in a state flow
 * that callers can update and observe.
 */
package upload.repository.impl

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import app.common2.copyUriToFile
import app.common2.getMimeType
import app.convert.DecimalNumber
import app.upload.api.UploadApi
import co.dalleno.upload.data.model.UploadTypeData
import co.dalleno.upload.data.source.remote.tus.api.TusUploadApi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import upload.UploadResult
import upload.UploadResultData
import upload.cache.UploadResultCacheDao

internal class UploadRepositoryImpl @Inject constructor(
    private val appContext: Context,
    private val api: UploadApi,
    private val tusUploadApi: TusUploadApi
) : UploadRepository {

    /**
     * Created by this repository rather than injected, so the result state comes from this
     * instance.
     */
    private val uploadResultCacheDao = UploadResultCacheDao()

    private fun makeUploadMultipart(fileUri: String): Pair<File, MultipartBody.Part> {
        val uri = fileUri.toUri()

        // A URI with no resolvable MIME type ends in IllegalStateException before any temp file is
        // created.
        uri.getMimeType(appContext)?.let { mimeType ->
            val file =
                File.createTempFile("temp", ".${MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)}")
            // The content is copied to a local file so OkHttp can stream it; the caller deletes the
            // temp file once the upload finishes.
            try {
                uri.copyUriToFile(appContext, file)
            } catch (e: Throwable) {
                // Removes the half-written temp file so a failed copy leaves nothing behind, then
                // rethrows to the upload caller.
                file.delete()
                throw e
            }
            // The temp file's generated name is used as the form field name and the file name.
            return file to MultipartBody.Part.createFormData(file.name, file.name, file.asRequestBody(mimeType.toMediaTypeOrNull()))
        } ?: throw IllegalStateException("mime type is null")
    }

    override fun observeUploadProgress(uriString: String): Flow<DecimalNumber> {
        // Progress is looked up by the same URI string, so callers must pass the string they
        // uploaded with.
        return tusUploadApi.observeProgress(uriString)
    }

    override suspend fun tusUploadMedia(filePath: String): UploadResultData {
        return UploadResultData(tusUploadApi.upload(filePath).path)
    }

    override suspend fun uploadImage(
        fileUri: String,
        imageData: UploadTypeData
    ): UploadResultData = withContext(Dispatchers.IO) {
        val videoType = imageData.code.toString().toRequestBody()
        // Runs on the IO dispatcher because building the part copies the whole file content to
        // disk.
        val (file, images) = makeUploadMultipart(fileUri)
        try {
            val uploadResponse = api.uploadMultipartImage(videoType, images)
            UploadResultData(uploadResponse.path)
        } finally {
            // Runs whether the request succeeds or throws, so the temp copy never outlives the
            // call.
            file.delete()
        }
    }

    override suspend fun uploadFlashImage(
        fileUri: String,
        imageData: UploadTypeData
    ): UploadResultData = withContext(Dispatchers.IO) {
        val videoType = imageData.code.toString().toRequestBody()
        val (file, images) = makeUploadMultipart(fileUri)
        try {
            UploadResultData(api.uploadTempImage(videoType, images).path)
        } finally {
            file.delete()
        }
    }

    override suspend fun uploadFlashImages(
        imagePaths: List<String>,
        imageData: UploadTypeData
    ): List<UploadResultData> = coroutineScope {
        // Each upload runs in its own coroutine and awaitAll keeps input order, so result i
        // matches imagePaths[i]. If one fails, coroutineScope cancels the others and rethrows. An
        // empty list gives an empty result.
        imagePaths.map { async { uploadFlashImage(it, imageData) } }.awaitAll()
    }

    override fun updateUploadState(state: UploadResult) {
        // StateFlow skips a value equal to the current one, so collectors see a repeated identical
        // result only once.
        uploadResultCacheDao.state.value = state
    }

    /**
     * The mutable flow itself is returned, so callers can set the state directly as well as
     * collect it.
     */
    override fun getUploadResultFlow(): MutableStateFlow<UploadResult> =
        uploadResultCacheDao.state
}

// Stand-in for the app's tus upload client (tus-java-client, which no registry serves, behind a
// reflective proxy of TusUploadApi; see README "Stand-ins"): a plain tus 1.0.0 upload over the app's
// OkHttp client. One creation POST to the method's @TusUpload path on the image server, then PATCH
// requests of 5 MiB chunks; the stored path is the server's "File-Path" header ("" when none came).
// Progress per uri is the percent sent, -1 before the upload starts.
package tus

import android.content.Context
import android.net.Uri
import app.common2.getFileSize
import app.convert.DecimalNumber
import app.debug.UrlProvider
import co.dalleno.upload.data.source.remote.model.UploadResponse
import co.dalleno.upload.data.source.remote.tus.api.TusUploadApi
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class TusUploadClient(
    private val context: Context,
    private val client: OkHttpClient,
    private val urlProvider: UrlProvider,
) : TusUploadApi {

    private val progress = ConcurrentHashMap<String, MutableStateFlow<DecimalNumber>>()

    private fun progressOf(uriString: String) = progress.getOrPut(uriString) { MutableStateFlow(NO_PROGRESS) }

    private val endpoint by lazy {
        val path = TusUploadApi::class.java.methods.first { it.name == "upload" }.getAnnotation(TusUpload::class.java).path
        urlProvider.img(path).toHttpUrl()
    }

    override suspend fun upload(uriString: String): UploadResponse = withContext(Dispatchers.IO) {
        val uri = Uri.parse(uriString)
        val file = if (uri.scheme == null) File(uriString) else null
        val size = file?.length() ?: uri.getFileSize(context)
        var filePath: String? = null
        val create = Request.Builder().url(endpoint)
            .header("Tus-Resumable", VERSION)
            .header("Upload-Length", size.toString())
            .post(ByteArray(0).toRequestBody())
            .build()
        val location = client.newCall(create).execute().use { response ->
            check(response.code == 201) { "tus create failed: ${response.code}" }
            filePath = response.header("File-Path")
            endpoint.resolve(checkNotNull(response.header("Location")) { "tus create: no Location" })!!
        }
        val progressFlow = progressOf(uriString)
        var offset = 0L
        (file?.inputStream() ?: checkNotNull(context.contentResolver.openInputStream(uri))).use { input ->
            val buffer = ByteArray(CHUNK_SIZE)
            while (offset < size) {
                var count = 0
                while (count < buffer.size) {
                    val read = input.read(buffer, count, buffer.size - count)
                    if (read < 0) break
                    count += read
                }
                if (count == 0) break
                val patch = Request.Builder().url(location)
                    .header("Tus-Resumable", VERSION)
                    .header("Upload-Offset", offset.toString())
                    .patch(buffer.toRequestBody(OFFSET_OCTET_STREAM, 0, count))
                    .build()
                client.newCall(patch).execute().use { response ->
                    check(response.code == 204) { "tus patch failed: ${response.code}" }
                    filePath = response.header("File-Path") ?: filePath
                }
                offset += count
                progressFlow.value = DecimalNumber((offset * 100.0 / size).toBigDecimal())
            }
        }
        UploadResponse(filePath.orEmpty())
    }

    override fun observeProgress(uriString: String): Flow<DecimalNumber> = progressOf(uriString)

    companion object {
        const val VERSION = "1.0.0"
        const val CHUNK_SIZE = 5 * 1024 * 1024
        val OFFSET_OCTET_STREAM = "application/offset+octet-stream".toMediaType()
        val NO_PROGRESS = DecimalNumber((-1.00).toBigDecimal())
    }
}

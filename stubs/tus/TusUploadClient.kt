// Stand-in for the app's tus upload client (a reflective proxy of TusUploadApi; see README),
// handing the tus 1.0.0 protocol to tus-java-client: TusClient resumes (in-memory URL store, keyed by
// uri and size) or creates the upload at the method's @TusUpload path on the image server, TusUploader
// PATCHes 5 MiB chunks. tus-java-client runs on HttpURLConnection, not the app's OkHttp client, so the
// headers the OkHttp interceptors add (User-Agent, G-Request-Timestamp, Authorization) are set on the
// TusClient here; a 401 is not refreshed. The stored path is the "File-Path" header of the last
// response that had one ("" when none came). Progress per uri is the percent sent, -1 before the upload starts.
package tus

import android.content.Context
import android.net.Uri
import app.common2.getFileSize
import app.convert.DecimalNumber
import app.debug.UrlProvider
import app.info3.GripLiveType
import co.dalleno.upload.data.source.remote.model.UploadResponse
import co.dalleno.upload.data.source.remote.tus.api.TusUploadApi
import device.DeviceInfo
import io.tus.java.client.TusClient
import io.tus.java.client.TusURLMemoryStore
import io.tus.java.client.TusUpload as TusFile
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import token.datastore.TokenDataStore

internal class TusUploadClient(
    private val context: Context,
    private val urlProvider: UrlProvider,
    private val tokenDataStore: TokenDataStore,
    private val device: DeviceInfo,
) : TusUploadApi {

    private val progress = ConcurrentHashMap<String, MutableStateFlow<DecimalNumber>>()

    private val urlStore = TusURLMemoryStore()

    private fun progressOf(uriString: String) = progress.getOrPut(uriString) { MutableStateFlow(NO_PROGRESS) }

    private val endpoint by lazy {
        val path = TusUploadApi::class.java.methods.first { it.name == "upload" }.getAnnotation(TusUpload::class.java).path
        URL(urlProvider.img(path))
    }

    override suspend fun upload(uriString: String): UploadResponse {
        val headers = mutableMapOf(
            "User-Agent" to device.userAgent(GripLiveType.GRIP_SHOW),
            "G-Request-Timestamp" to System.currentTimeMillis().toString(),
        )
        val accessToken = tokenDataStore.accessTokenFlow().first()
        if (accessToken.isNotBlank()) headers["Authorization"] = "${tokenDataStore.tokenTypeFlow().first()} $accessToken"
        return withContext(Dispatchers.IO) {
            val connections = mutableListOf<HttpURLConnection>()
            val client = object : TusClient() {
                override fun prepareConnection(connection: HttpURLConnection) {
                    super.prepareConnection(connection)
                    connection.readTimeout = TIMEOUT
                    connections += connection
                }
            }
            client.uploadCreationURL = endpoint
            client.connectTimeout = TIMEOUT
            client.headers = headers
            client.enableResuming(urlStore)
            client.enableRemoveFingerprintOnSuccess()
            val uri = Uri.parse(uriString)
            val file = if (uri.scheme == null) File(uriString) else null
            val upload = TusFile().apply {
                size = file?.length() ?: uri.getFileSize(context)
                inputStream = file?.inputStream() ?: checkNotNull(context.contentResolver.openInputStream(uri))
                fingerprint = "$uriString-$size"
            }
            val uploader = client.resumeOrCreateUpload(upload)
            uploader.chunkSize = CHUNK_SIZE
            uploader.requestPayloadSize = CHUNK_SIZE
            val progressFlow = progressOf(uriString)
            while (uploader.uploadChunk() > -1) {
                progressFlow.value = DecimalNumber((uploader.offset * 100.0 / upload.size).toBigDecimal())
            }
            uploader.finish()
            UploadResponse(connections.asReversed().firstNotNullOfOrNull { it.getHeaderField("File-Path") }.orEmpty())
        }
    }

    override fun observeProgress(uriString: String): Flow<DecimalNumber> = progressOf(uriString)

    companion object {
        const val CHUNK_SIZE = 5 * 1024 * 1024
        const val TIMEOUT = 30_000
        val NO_PROGRESS = DecimalNumber((-1.00).toBigDecimal())
    }
}

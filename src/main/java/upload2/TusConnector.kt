/*
 * Builds TUS upload requests aimed at an image URL resolved from a path. Each request gets a fixed
 * timeout and headers for the bearer token, the current time and the device user agent. Building
 * one suspends while it reads the access token. The companion holds the timeout and the progress
 * values that mark no progress and completion.
 */
package upload2

import android.content.Context
import app.convert.DecimalNumber
import app.debug.UrlProvider
import app.info3.ServiceType
import comment.EditCommentFactory
import device.DeviceInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import java.net.URL
import kotlin.time.Duration.Companion.seconds
import token.datastore.TokenDataStore
import tusclient.TusRequest
import upload.model.UploadKey
import upload.tus.TusHttpRequest

class TusConnector(
    private val context: Context,
    private val device: DeviceInfo,
    private val urlProvider: UrlProvider,
    private val tokenDataStore: TokenDataStore,
) {

    companion object {
        /**
         * Converted to whole milliseconds as an Int on each request, so 30 seconds becomes 30000.
         */
        val TIMEOUT = 30.seconds
        val NO_PROGRESS = DecimalNumber((-1.00).toBigDecimal())
        val COMPLETE_PROGRESS = DecimalNumber(100.00.toBigDecimal())
    }

    /**
     * With replay = 1, a new collector gets the latest progress map at once. The extra slot plus
     * DROP_OLDEST means emitters never suspend and older maps are discarded.
     */
    private val progressFlow = MutableSharedFlow<Map<UploadKey, DecimalNumber>>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val pendingUploads = mutableMapOf<UploadKey, UploadKey>()

    /**
     * Each call creates a new request, so the timestamp header reflects when that request was
     * built.
     */
    suspend fun sendRequest(path: String): TusRequest = TusHttpRequest().apply {
        enabled = true
        headers = EditCommentFactory().apply { entries = HashMap() }

        timeout = TIMEOUT.inWholeMilliseconds.toInt()
        url = URL(urlProvider.img(path))

        requestHeaders = mutableMapOf<String, String>().apply {
            // first() suspends until the token flow emits, takes that one value and stops
            // collecting.
            put("Authorization", "Bearer ${tokenDataStore.accessTokenFlow().first()}")
            put("G-Request-Timestamp", System.currentTimeMillis().toString())
            put("User-Agent", device.userAgent(ServiceType.GRIP_SHOW))
        }
    }
}

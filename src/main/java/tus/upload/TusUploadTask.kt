/*
 * Uploads one file with the tus resumable protocol as a RetryTask: doAction resumes or creates the
 * server-side upload, then streams the file over PATCH requests of at most 10485760 bytes each,
 * read in pieces of up to 5242880 bytes. After each piece the percentage done is stored in the
 * shared progress map under this task's key and emitted on progressFlow. At end of input the
 * File-Path header goes out on responseFlow, and the connection and stream are closed.
 */
package tus.upload

import app.retry.RetryTask
import co.dalleno.upload.data.source.remote.model.UploadResponse
import app.convert.DecimalNumber
import app.flow.MutableStateFlow
import app.flow.update
import app.upload.UploadKey
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.ProtocolException
import timber.log.Timber as Logger
import app.tusclient.TusResponseException
import app.tusclient.TusUnavailableException
import app.tusclient.TusUnsupportedException
import app.tusclient.TusUpload
import upload.tus.TusHttpRequest

class TusUploadTask(
    private val tusClient: TusHttpRequest,
    private val tusUpload: TusUpload,
    private val progressFlow: MutableStateFlow<MutableMap<UploadKey, DecimalNumber>>,
    private val progress: MutableMap<UploadKey, DecimalNumber>,
    private val key: UploadKey,
) : RetryTask(5, false) {
    /**
     * Null until an upload finishes; then the server's File-Path, or an empty path when that
     * header is missing.
     */
    val responseFlow = MutableStateFlow<UploadResponse?>(null)

    init {
        // Replaces the inherited backoffDelays with four increasing values; RetryTask decides how
        // they apply.
        backoffDelays = intArrayOf(500, 1000, 2000, 3000)
    }

    override fun doAction() {
        // Resumes first; an unsupported or unavailable resume, or a 404 for an upload the server
        // lacks, creates a new one instead, while other response errors propagate to RetryTask.
        val uploader = try {
            tusClient.resume(tusUpload)
        } catch (e: TusUnsupportedException) {
            tusClient.create(tusUpload)
        } catch (e: TusUnavailableException) {
            tusClient.create(tusUpload)
        } catch (e: TusResponseException) {
            if (e.connection?.responseCode == 404) {
                tusClient.create(tusUpload)
            } else {
                throw e
            }
        }

        // build chunk-sized byte buffer
        uploader.buffer = ByteArray(5242880)
        var bytesRead: Int
        while (true) {
            val input = uploader.input
            if (uploader.connection == null) {
                // open a new PATCH request for the following chunks
                uploader.bytesRemainingForRequest = 10485760
                // Marks the stream with a read limit equal to the request budget, so it can be
                // reset to this request's first byte.
                input.lastMark = input.totalBytesRead
                input.stream.mark(10485760)
                val proxy = uploader.proxy
                val uploadURL = uploader.uploadURL
                if (proxy != null) {
                    uploader.connection = uploadURL.openConnection(proxy) as HttpURLConnection
                } else {
                    uploader.connection = uploadURL.openConnection() as HttpURLConnection
                }
                uploader.client.prepareConnection(uploader.connection)
                uploader.connection.setRequestProperty("Upload-Offset", uploader.offset.toString())
                uploader.connection.setRequestProperty("Content-Type", "application/offset+octet-stream")
                uploader.connection.setRequestProperty("Expect", "100-continue")
                try {
                    // HttpURLConnection rejects PATCH with a ProtocolException; the request then
                    // goes out as POST with a PATCH override header.
                    uploader.connection.requestMethod = "PATCH"
                } catch (e: ProtocolException) {
                    uploader.connection.requestMethod = "POST"
                    uploader.connection.setRequestProperty("X-HTTP-Method-Override", "PATCH")
                }
                uploader.connection.doOutput = true
                // Streams the body in default-size chunks because its length is not known
                // beforehand.
                uploader.connection.setChunkedStreamingMode(0)
                try {
                    uploader.output = uploader.connection.outputStream
                } catch (e: ProtocolException) {
                    if (uploader.connection.responseCode != -1) {
                        uploader.finishConnection()
                        uploader.input.stream.close()
                    }
                    throw e
                }
            }

            // For example, a 12000000-byte file is read as 5242880 and 5242880, spending the first
            // request's budget, then 1514240 in a second request, then -1, assuming full reads.
            val bytesToRead = Math.min(uploader.buffer.size, uploader.bytesRemainingForRequest)
            bytesRead = input.stream.read(uploader.buffer, 0, bytesToRead)
            input.totalBytesRead += bytesRead
            if (bytesRead != -1) {
                uploader.output.write(uploader.buffer, 0, bytesRead)
                uploader.output.flush()
                uploader.offset += bytesRead
                uploader.bytesRemainingForRequest -= bytesRead
                if (uploader.bytesRemainingForRequest <= 0) {
                    uploader.finishConnection()
                }
            }
            // Placed after the write block, so the final -1 read skips the progress update.
            if (bytesRead <= -1) break

            val totalSize = tusUpload.size
            val uploadedSize: Long = uploader.offset
            // For example, an offset of 2621440 in a 10485760-byte file gives 25.
            val progressValue = uploadedSize.toDecimal() / totalSize.toDecimal() * 100L.toDecimal()
            progress[key] = progressValue
            progressFlow.tryEmit(progress)
        }

        val headerFields = tusClient.connection.headerFields
        Logger.tag("TusConnector").d("upload done: $headerFields $key")
        val response = headerFields.getOrDefault("File-Path", emptyList<String>())
            .firstOrNull()
            ?.let { UploadResponse(it) }
        responseFlow.update {
            response ?: UploadResponse("")
        }

        // close the connection and the input stream
        uploader.finishConnection()
        uploader.input.stream.close()
    }

    private fun Long.toDecimal(): DecimalNumber {
        return DecimalNumber(BigDecimal.valueOf(this))
    }

    companion object {
        val NEGATIVE_ONE: DecimalNumber = DecimalNumber(BigDecimal((-1.0).toString()))
    }
}

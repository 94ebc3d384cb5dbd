package app.logging.body

import app.logging.isPrintableText
import okhttp3.Headers
import okhttp3.RequestBody
import okio.Buffer
import java.nio.charset.StandardCharsets

/**
 * Writes one request body, or one part of a multipart body, for the request log.
 */
class BodyLogCreator {

    /**
     * The part's headers when there are any, then the body read as text in its content type's
     * charset (UTF-8 when it names none); a body that does not read as text gives only its size.
     */
    fun bodyToString(headers: Headers?, body: RequestBody): String = buildString {
        if (headers != null) {
            append("HEADERS: ")
            append(headers.toString())
            append("\n")
        }
        val buffer = Buffer()
        body.writeTo(buffer)
        if (buffer.isPrintableText()) {
            val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            append(buffer.readString(charset))
        } else {
            append("(binary ${buffer.size}-byte body omitted)")
        }
    }
}

/*
 * Copies the content behind a URI into a temporary file and wraps it as a multipart part for
 * upload. The MIME type must resolve, or call throws IllegalStateException. That type also chooses
 * the temp file's extension and the body's media type.
 */
package app.upload3

import android.net.Uri
import android.webkit.MimeTypeMap
import app.common2.UriUtil
import java.io.File
import java.util.concurrent.Callable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UriToTempFileCallable(
    val uriString: String,
    val resolver: ContentUriResolver,
) : Callable<MultipartBody.Part> {
    override fun call(): MultipartBody.Part {
        val uri = Uri.parse(uriString)
        val context = resolver.context
        val mimeType = UriUtil.getMimeType(context, uri) ?: error("mimeType is null")
        val file = File.createTempFile(
            "temp",
            "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType),
        )
        UriUtil.copyToFile(uri, context, file)
        return MultipartBody.Part.a(
            file.name, file.asRequestBody(MediaType.b(mimeType))
        )
    }
}

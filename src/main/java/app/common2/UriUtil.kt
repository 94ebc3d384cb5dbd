/*
 * Reads a uri's MIME type and size, and copies its content into a local file. copyToTempFile takes
 * the extension from getMimeType, creates a "picked" temp file in the cache directory and fills it
 * through copyUriToFile. UriUtil forwards to these extensions.
 */
package app.common2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import app.convert.copyStreamToFile
import java.io.File
import java.io.IOException

fun Uri.copyToTempFile(context: Context): Uri {
    // The !! throws when the uri has no known MIME type or that type has no extension, so this
    // fails before any file is created.
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getMimeType(context))!!
    val tempFile = File.createTempFile("picked", ".$extension", context.cacheDir)
    copyUriToFile(context, tempFile)
    return tempFile.toUri()
}

@Throws(IOException::class)
fun Uri.copyUriToFile(context: Context, destination: File) {
    // Deleting first means the exists check below reflects only this copy.
    if (destination.exists()) {
        destination.delete()
    }

    // A null stream writes nothing, so the check below then throws IOException.
    context.contentResolver.openInputStream(this)?.use {
        destination.copyStreamToFile(it)
    }

    if (!destination.exists()) {
        throw IOException("copyUriToFile failed - uri : $this, destPath : ${destination.absolutePath}")
    }
}

fun Uri.getMimeType(context: Context): String? {
    val path = path
    return when {
        scheme == "content" -> context.contentResolver.getType(this)
        // For file uris the text after the last dot, or an empty extension if there is no dot,
        // maps to a type; android.resource uris are always image/png.
        scheme == "file" && path != null -> {
            val file = File(path)
            val extension = file.name.substringAfterLast('.', "")
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        scheme == "android.resource" -> "image/png"
        else -> null
    }
}

fun Uri.getFileSize(context: Context): Long {
    val returnCursor = context.contentResolver.query(this, null, null, null, null)
    return returnCursor?.use {
        // A null cursor, an empty cursor or a missing SIZE column all give 0.
        it.getColumnIndex(OpenableColumns.SIZE).let { idx ->
            if (idx >= 0 && it.moveToFirst()) it.getLong(idx) else 0L
        }
    } ?: 0L
}

/**
 * Static entry points for callers that pass the context and the uri as arguments (Java and the
 * file-chooser, upload and transcoder callers); each one runs the extension function above.
 */
object UriUtil {

    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String? = uri.getMimeType(context)

    @JvmStatic
    fun getFileSize(context: Context, uri: Uri): Long = uri.getFileSize(context)

    @JvmStatic
    @Throws(IOException::class)
    fun copyToFile(uri: Uri, context: Context, destination: File) =
        uri.copyUriToFile(context, destination)

    /** A local file copy (in cacheDir) of a picked uri, as a file uri. */
    @JvmStatic
    fun toLocalUri(context: Context, uri: Uri): Uri = uri.copyToTempFile(context)
}

/*
 * Bridges a media3 Transformer export to a suspended coroutine. The listener holds the waiting
 * continuation and the file being written, and resumes it once: with the file's URI string on
 * success, or with the export exception on failure.
 */
package app.audio.effect

import androidx.core.net.toUri
import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FileExportCallback(
    private val continuation: Continuation<String>,
    private val outputFile: File
) : Transformer.Listener {
    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        // The caller receives a file URI string, not a plain path.
        continuation.resume(outputFile.toUri().toString())
    }

    override fun onError(
        composition: Composition,
        exportResult: ExportResult,
        exportException: ExportException
    ) {
        continuation.resumeWithException(exportException)
    }
}

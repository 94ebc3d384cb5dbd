/*
 * Carries the path field of an upload response, which defaults to empty.
 */
package co.dalleno.upload.data.source.remote.model

import androidx.annotation.Keep

@Keep
internal data class UploadResponse(
    val path: String = ""
)

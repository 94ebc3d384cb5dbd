/*
 * Holds the path from an upload, empty when none is given.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class UploadResponse(
    val path: String = ""
)

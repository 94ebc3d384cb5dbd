/*
 * Upload response carrying a single path, which defaults to empty when omitted.
 */
package live.grip.data.upload.model.response

import androidx.annotation.Keep

@Keep
data class GripLiveUploadResponse(
  val path: String = "",
)

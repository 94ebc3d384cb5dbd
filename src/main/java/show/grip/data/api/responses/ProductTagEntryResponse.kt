/*
 * Describes one tag entry with an optional icon and its size, and gives callers a single icon link
 * through one getter.
 */
package show.grip.data.api.responses

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ProductTagEntryResponse(
    val tagSeq: Long,
    val tagName: String,
    @SerializedName("iconUrl") val _iconUrl: String?,
    @SerializedName("iconPath") val _iconPath: String?,
    val iconWidth: Int?,
    val iconHeight: Int?,
    val live: Boolean
) {
    constructor() : this(0L, "", null, null, null, null, false)

    /**
     * Uses the iconUrl JSON field first and falls back to iconPath, so the result is null only
     * when both are absent.
     */
    val iconUrl: String?
        get() = _iconUrl ?: _iconPath
}

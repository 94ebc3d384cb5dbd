/*
 * Pairs a user entry with that user's content entries, which may come under either the
 * "contentList" or the "contents" JSON key.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserWithContentsEntryResponse(
    val user: UserEntryResponse,
    @SerializedName("contentList") val _contentList: List<ContentEntryResponse>,
    @SerializedName("contents") val _contents: List<ContentEntryResponse>,
) {
    /**
     * Starts with the INVALID user entry and both lists empty, so contentList yields an empty
     * list.
     */
    constructor() : this(UserEntryResponse.INVALID, emptyList(), emptyList())

    // Falls back to "contents" when "contentList" is empty.
    val contentList: List<ContentEntryResponse>
        get() = _contentList.ifEmpty { _contents }
}

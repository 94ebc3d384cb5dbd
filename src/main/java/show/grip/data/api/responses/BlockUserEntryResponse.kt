/*
 * Describes one blocked user from the API, where the tag and profile URL may be null.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class BlockUserEntryResponse(
    val userId: String,
    val userTag: String?,
    val userName: String,
    val profileUrl: String?
) {

    constructor() : this("", null, "", null)

    companion object {
        // INVALID is one shared instance with an empty id and name.
        val INVALID = BlockUserEntryResponse()
    }
}

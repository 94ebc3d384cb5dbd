/*
 * One carousel tab: paging cursor and more flag, link scheme, ranking flag and its MediaResponse
 * items.
 */
package show.grip.data.api.responses.discover.carousel

import androidx.annotation.Keep

@Keep
data class MediaTabResponse(
    val tabSeq: Long = 0,
    val tabName: String = "",
    val cursor: Long = 0,
    val more: Boolean = false,
    val scheme: String = "",
    val ranking: Boolean = false,
    val mediaList: List<MediaResponse> = listOf(),
)

/*
 * Generic wrapper for responses carrying one list, empty by default.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ListResponse<T>(
    val list: List<T> = emptyList()
)

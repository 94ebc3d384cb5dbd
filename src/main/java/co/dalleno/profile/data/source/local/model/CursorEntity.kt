/*
 * Paging state for one entry list; all fields default, allowing no-argument construction.
 */
package co.dalleno.profile.data.source.local.model

import androidx.annotation.Keep

@Keep
data class CursorEntity(
    val entryListId: String = "",
    val cursor: Long = 0,
    val more: Boolean = false,
) {
    companion object
}

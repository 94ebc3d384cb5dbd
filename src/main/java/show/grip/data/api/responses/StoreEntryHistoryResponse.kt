/*
 * History store entry with an optional title and a paged product list, typed HISTORY.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import app.model7.EntryTopicsHolder

/**
 * Title may be omitted, but list must always be supplied.
 */
@Keep
data class StoreEntryHistoryResponse @JvmOverloads constructor(
    val title: String? = null,
    val list: MoreListResponse<ProductEntryResponse>
) : StoreEntryResponse(EntryTopicsHolder.HISTORY)

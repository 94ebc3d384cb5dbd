/*
 * Immutable customer-service section with id, title, guide text, optional detail items and an
 * optional extra item.
 */
package app.info

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList as ListState

@Immutable
data class InfoCsModel(
    val id : String,
    val title : String,
    val csGuide : String,
    val customerServiceDetails: ListState<InfoCsItemModel>?,
    val etc : InfoCsItemModel?
)

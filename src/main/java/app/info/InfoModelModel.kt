/*
 * Compose-stable model section: an id and title plus a persistent list of model items.
 */
package app.info

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList as ListState

@Stable
data class InfoModelModel(
    val id : String,
    val title: String,
    val list : ListState<InfoModelItemModel>
)

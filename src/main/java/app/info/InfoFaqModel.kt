/*
 * Compose-stable FAQ section: an id and title plus a persistent list of question-answer items.
 */
package app.info

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList as ListState

@Stable
data class InfoFaqModel(
    val id : String,
    val title: String,
    val list : ListState<InfoFaqItemModel>
)

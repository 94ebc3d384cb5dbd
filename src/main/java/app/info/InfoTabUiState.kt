/*
 * Holds the info tab's screen state. The header list defaults to empty, the store introduction to
 * a default model, and the other sections to null.
 */
package app.info

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class InfoTabUiState(
    val infoHeaderList: ImmutableList<InfoHeaderItemModel> = persistentListOf(),
    val infoModel: InfoModelModel? = null,
    val infoFaq: InfoFaqModel? = null,
    val infoStoreIntroduction: InfoStoreIntroductionModel = InfoStoreIntroductionModel(),
    val infoCs: InfoCsModel? = null,
)

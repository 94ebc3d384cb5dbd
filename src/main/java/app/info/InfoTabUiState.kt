package app.info

import app.recaptcha.InfoTabDefaults
import app.ui.contract.ListState

/**
 * Only the header list and store introduction have defaults; other sections stay null until
 * loaded.
 */
data class InfoTabUiState(
    val infoHeaderList: ListState<InfoHeaderItemModel> = InfoTabDefaults.defaultInfoHeaderList,
    val infoModel: InfoModelModel? = null,
    val infoFaq: InfoFaqModel? = null,
    val infoStoryIntroduction: InfoStoreIntroductionModel = InfoStoreIntroductionModel(),
    val infoCs: InfoCsModel? = null,
)

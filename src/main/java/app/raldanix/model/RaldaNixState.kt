package app.raldanix.model

import booster.domain.BoosterRankingDomain
import booster.domain.RaldaNixDomain
import booster.domain.RaldaNixMoreInfoDomain
import show.grip.domain.model.BlockType
import app.booster.ui2.SendBoosterArgs

/**
 * What the booster history dialog shows: the content's booster histories and totals, its sender
 * ranking, the title, and the outcome of the last report, block or login check (a send for a signed-in viewer).
 */
data class RaldaNixState(
    val title: String = "",
    val boosterHistories: List<RaldaNixDomain> = emptyList(),
    val rankings: List<BoosterRankingDomain> = emptyList(),
    val moreInfo: RaldaNixMoreInfoDomain? = null,
    val authUserId: String? = null,
    val isLoggedIn: Boolean = false,
    val isEnabled: Boolean = true,
    val isReported: Boolean = false,
    val blockedUserName: String? = null,
    val blockType: BlockType? = null,
    val raldaNixDomain: RaldaNixDomain? = null,
    val errorMessage: String? = null,
    /** The booster send dialog to open: a signed-in viewer asked to send a booster. */
    val sendBoosterArgs: SendBoosterArgs? = null,
)

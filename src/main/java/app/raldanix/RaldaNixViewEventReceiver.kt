package app.raldanix

import booster.domain.RaldaNixDomain
import show.grip.domain.model.BlockType
import show.grip.domain.model.ReportType

/**
 * What the booster history dialog's views may ask of [RaldaNixViewModel], its one implementer (the
 * view model's `RaldaNixListener`; the dialog's navigator holds it as `ViewEventReceiver`).
 */
interface RaldaNixViewEventReceiver {
    fun disableActions()

    fun removeBoosterMessage(historyId: Long)

    fun reportBooster(raldaNixDomain: RaldaNixDomain, reportType: ReportType, reportGroupCode: String?)

    fun blockUser(userName: String, userId: String, blockType: BlockType)

    fun checkLoginState()

    fun setRaldaNix(raldaNixDomain: RaldaNixDomain)

    fun logBoosterListEvent(eventItemId: String)
}

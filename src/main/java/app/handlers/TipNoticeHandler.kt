/*
 * Posts a notice dialog event for a viewer and logs a tip action, both depending on whether index
 * falls inside the gallery's tip list.
 */
package app.handlers

import analytics.AnalyticsEvent
import app.common2.StringHelper
import app.model7.GalnoTo
import show.grip.domain.model.ContentViewingType
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogArgs
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogFragment
import show.grip.presentation.galnoto.GalnoToViewModel

class TipNoticeHandler(@JvmField val presenter: GalnoToViewModel) : (String, Int, GalnoTo) -> Unit {
    override fun invoke(viewerId: String, index: Int, galnoTo: GalnoTo) {
        val hasTipSeq = index < galnoTo.tips.size
        // An index at or past the end of tips gives hasTipSeq false and seq 0. E.g. with three
        // tips, index 2 uses the third tip's seq and logs admin_tip_seq:<seq>, while index 3 logs
        // user_tip.
        val tipSeq: Long = galnoTo.tips.getOrNull(index)?.seq ?: 0L

        val vm = presenter
        vm.noticeDialogEvent.postValue(TorvaDexWithQnADialogArgs(
            TorvaDexWithQnADialogFragment.Param(
                StringHelper.orEmpty(vm.galnoToId), viewerId, viewerId,
                ContentViewingType.LIVE_CAST,
                false, hasTipSeq,
                tipSeq))
        )

        val actionLabelValue = when {
            hasTipSeq -> "admin_tip_seq:$tipSeq"
            else -> "user_tip"
        }
        vm.logEvent(
            "body",
            "tip",
            AnalyticsEvent(
                action_info = actionLabelValue
            )
        )
    }
}

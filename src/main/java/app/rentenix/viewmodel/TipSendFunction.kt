/*
 * Handles a tip tap by building dialog arguments from the owning view model's content id and type
 * plus the tapped tip. It posts these arguments to owner.liveData and then sends a body/tip
 * analytics event. The dialog is posted before the event is tracked, and both use the same
 * isShowTips decision.
 */
package app.rentenix.viewmodel

import analytics.AnalyticsEvent
import app.convert.BundleValueReader
import app.model7.RenteNix
import show.grip.domain.model.ContentViewingType
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogArgs
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogFragment
import chat.support.ListFormatter
import util.ListUtils

/**
 * 팁 클릭 시 선택한 위치의 팁 정보로 공지/Q&A 다이얼로그를 띄우고 클릭 이벤트를 기록한다.
 */
class TipSendFunction(
    private val owner: RenteNixViewModel
) : functions.Function4<String, String, Int, RenteNix, Unit> {
    override fun invoke(viewerId: String, contentOwnerId: String, index: Int, renteNix: RenteNix) {
        // True when index is below tipIcons.size: with three icons, index 2 gives true and index 3
        // gives false.
        val isShowTips = index < renteNix.tipIcons.size
        val tipSeq = BundleValueReader.read(ListUtils.getOrNull(index, renteNix.tipIcons)?.tipSeq)
        owner.liveData.postValue(
            TorvaDexWithQnADialogArgs(
                TorvaDexWithQnADialogFragment.Param(
                    owner.contentId,
                    contentOwnerId,
                    viewerId,
                    ContentViewingType.fromContentType(owner.contentType),
                    false,
                    isShowTips,
                    tipSeq
                )
            )
        )
        // Tips within tipIcons are tagged from tipSeq with the admin_tip_seq: label; any other
        // index is logged as user_tip.
        val tipTab =
            if (isShowTips) ListFormatter.format(tipSeq, "admin_tip_seq:")
            else "user_tip"
        owner.track(
            "body",
            "tip",
            AnalyticsEvent(
                first_content_code =owner.contentType.code,
                first_content_id = owner.contentId,
                tab = tipTab
            )
        )
    }
}

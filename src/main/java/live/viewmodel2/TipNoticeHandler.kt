/*
 * Kind 0 takes a tip selection made of a tip id, receiver id, icon index and live. It publishes
 * the tip dialog event with those values and logs a tip analytics event. Other kinds ignore the
 * Boolean input and return the status fetch from the view model's use case.
 */
package live.viewmodel2

import analytics.AnalyticsEvent
import app.convert.Quadruple
import app.convert.orZero
import app.model7.Live
import usecase.fetch
import show.grip.domain.model.ContentViewingType
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogFragment
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnAEvent

class TipNoticeHandler(
    val owner: LiveViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val items = p1 as Quadruple<*, *, *, *>
                val selectedTipId = items.first as String
                val receiverId = items.second as String
                val selectedIconIndex = items.third as Int
                val live = items.fourth as Live
                // An index past the end of the icon list means no icon. For example, index 2 with
                // 2 icons gives false and seq 0, while index 1 uses the second icon's seq, or 0 if
                // that seq is null.
                val hasTipIcon = selectedIconIndex < live.tipIcons.size
                val selectedIcon = live.tipIcons.getOrNull(selectedIconIndex)
                val tipIconSeq = (selectedIcon?.seq).orZero()
                val viewModel = owner
                val param = TorvaDexWithQnADialogFragment.Param(
                    viewModel.liveId,
                    receiverId,
                    selectedTipId,
                    ContentViewingType.LIVE,
                    false,
                    hasTipIcon,
                    tipIconSeq,
                )
                viewModel.torvaDexEvent.value = TorvaDexWithQnAEvent(param)
                // The log attributes carry the icon seq only when an icon exists; otherwise they
                // carry a fixed user-tip marker.
                val attributes = if (hasTipIcon) "admin_tip_seq:$tipIconSeq" else "user_tip"
                val code = viewModel.logPage.code
                val entityId = viewModel.liveId
                viewModel.sendLog(
                    "body",
                    "tip",
                    AnalyticsEvent(
                        attributes = attributes,
                        entityId = entityId,
                        code = code,
                    ),
                )
                return Unit
            }
            else -> {
                p1 as Boolean
                return fetch(owner.statusUseCase)
            }
        }
    }
}

/*
 * Bundles several zero-argument callbacks into one class. actionType picks the branch in invoke,
 * and arg1 and arg2 carry the receiver and value that branch casts them to. DialogActionHandler
 * builds one with a fixed code, and if the args do not match that code the casts throw
 * ClassCastException.
 */
package app.sign.dialog

import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import listitem.ListItem
import notice.NoticeHolder
import player.ShortsPlayerHost
import shortslist.ShortsListHost
import signevent.SignSelectEvent
import signresult.SignSelectOutcome
import almelia.viewmodel.AlmeLiaViewModel
import zoom.ZoomValue

/**
 * actionType에 따라 클릭 등의 콜백 동작을 실행한다.
 */
class CallbackRunnable(
    val actionType: Int,
    val arg1: Any?,
    val arg2: Any?,
) : () -> Unit {
    override operator fun invoke() {
        // Code 4 and any other unmatched code reach the last branch, which expects a
        // ShortsListHost and a ListItem and passes on the item's data id.
        when (actionType) {
            0 -> (arg1 as ShortsMenuDeps).viewEventReceiver.onActionSelected(arg2 as String, true)
            1 -> (arg1 as NoticeHolder).listener.onNoticeClicked(arg2 as String)
            2 -> ShortsPlayerHost.applyZoom(arg1 as ShortsPlayerHost, arg2 as ZoomValue)
            3 -> {
                val viewModel = (arg1 as AlmeLiaDialogFragment).viewModel
                val result = arg2 as SignSelectOutcome.AlmeLiaResult
                val joinInfo = AlmeLiaViewModel.toJoinInfo(result)
                // 두 번째 값은 비우고 세 번째 값은 false로 바꾼 가입 정보로 가입 이벤트를 보낸다.
                viewModel.eventRelay.accept(
                    SignSelectEvent.Join(
                        joinInfo.copy(joinInfo.component1(), null, false),
                        viewModel.source,
                    ),
                )
            }

            else -> (arg1 as ShortsListHost).listener.onItemSelected((arg2 as ListItem).data.id)
        }
    }
}

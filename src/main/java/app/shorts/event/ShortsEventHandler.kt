/*
 * Acts as one two-argument callable whose branch is fixed by index: it sets a toast label, reacts
 * to a comment UI event, or refreshes the promotion shorts list. In each branch the bound receiver
 * is cast to the type that branch needs, and the first argument carries the payload. Comment
 * events become selector dialogs, a sign-in dialog, navigation, a delayed keyboard action, a
 * confirm dialog, or a leave-and-block step.
 */
package app.shorts.event

import androidx.core.os.bundleOf
import app.R
import app.comment.CommentUiEvent
import app.common.view.ViewActionRunnable
import app.compose.DispatchingAction
import app.compose.DispatchingCallback
import app.common2.safeNavigate
import app.lazy.factory.MultiCommandFunction
import app.lazy.factory.MultiStepFunction
import app.lazy.factory.MultiTaskFunction
import app.live.callbacks.ActionDispatcher
import app.live.ui.ActionRouter
import app.shorts.navigation.Destination
import app.shorts.promotion2.ShortsPromotionViewModel
import shorts.usecase.ShortsKeyDomain
import app.ui.event.CommentCancelAction
import app.ui.event.UiEventObserver
import dialog.commonConfirmDialog
import app.resources.OthersMenuCancelOption
import app.resources.OthersMenuOption
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.flow.update

/**
 * Extending the function-reference base makes the receiver passed at construction available as
 * receiver inside invoke; index never changes after construction.
 */
class ShortsEventHandler(
    arity: Int,
    receiver: Any?,
    clazz: Class<*>,
    name: String?,
    sign: String,
    flags: Int,
    private val index: Int
) : AdaptedFunctionReference(arity, receiver, clazz, name, sign, flags), Function2<Any?, Any?, Any?> {

    /**
     * 0 : CommonBrabeLiaViewModel.showTopPrimaryToast
     * 1 : UiEventObserver comment event handling
     * 2 : ShortsPromotionViewModel shorts list update
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any index other than 0 or 1 takes the last, list-update branch.
        when (index) {
            0 -> {
                val message = p1 as String
                p2 as Continuation<*>
                (receiver as CommonBrabeLiaViewModel).setLabel(message)
            }
            1 -> {
                val event = p1 as CommentUiEvent
                p2 as Continuation<*>

                // Context and the fragment-manager provider are read once for all menu branches;
                // the provider is invoked only when a dialog is shown, so it yields the manager
                // current at that moment.
                val observer = (receiver as UiEventObserver)
                val context = observer.context
                val fragmentManagerProvider = observer.fragmentManagerProvider

                when (event) {
                    is CommentUiEvent.MyMenu -> {
                        // Each menu item wraps the observer and this event, so the chosen action
                        // applies to the tapped comment.
                        val dialog = SelectorDialogFragment.newInstance()
                        dialog.addItem(context, R.string.settings_category_delete, MultiTaskFunction(5, observer, event))
                        dialog.addItem(context, R.string.common_edit, MultiCommandFunction(2, event, observer), )
                        dialog.addItem(context, R.string.action_comment, MultiStepFunction(8, event, observer))
                        dialog.showDialog(fragmentManagerProvider.invoke(), null)
                    }
                    is CommentUiEvent.OthersMenu -> {
                        val dialog = SelectorDialogFragment.newInstance()
                        // The menu for others' comments offers delete, report and cancel, in that
                        // order.
                        dialog.addItem(context, R.string.settings_category_delete, OthersMenuOption(6, observer, event))
                        dialog.addItem(context, R.string.action_report, ActionDispatcher(2, observer, event))
                        dialog.addItem(context, R.string.action_cancel, OthersMenuCancelOption(6, observer, event))
                        dialog.showDialog(fragmentManagerProvider.invoke(), null)
                    }
                    is CommentUiEvent.SellerMenu -> {
                        val dialog = SelectorDialogFragment.newInstance()
                        // The seller menu shows the same three labels as the others' menu but
                        // routes each to its own handler.
                        dialog.addItem(context, R.string.settings_category_delete, ActionRouter(4, observer, event))
                        dialog.addItem(context, R.string.action_report, DispatchingAction(4, observer, event))
                        dialog.addItem(context, R.string.action_cancel, DispatchingCallback(5, observer, event))
                        dialog.showDialog(fragmentManagerProvider.invoke(), null)
                    }
                    is CommentUiEvent.ShowLoginDialog -> {
                        val signInHost = observer.signInHost
                        val dialog = AlmeLiaDialogFragment()
                        // The referrer argument is present but null, and the dialog is hosted on
                        // the sign-in host's child fragment manager, not on the provider's
                        // manager.
                        dialog.arguments = bundleOf("referrer" to null)
                        dialog.showDialog(signInHost.fragment.childFragmentManager, null)
                    }
                    is CommentUiEvent.Report -> {
                        val nav = observer.navControllerProvider
                        val navId = event.navId
                        // Builds the report destination from the event's navId and navigates with
                        // the shared nav options.
                        nav.invoke().safeNavigate(Destination.Report.buildUriRequest(context, navId), Destination.createNavOption())
                    }
                    is CommentUiEvent.ShowKeyboard -> {
                        val commentMessage = observer.commentBinding.invoke().commentMessage
                        // Posts the view action on the message field to run 200 ms later through
                        // the view's queue instead of at once.
                        commentMessage.postDelayed(ViewActionRunnable(commentMessage, 4), 200L)
                    }
                    is CommentUiEvent.CommentCancel -> {
                        // The confirm dialog carries a CommentCancelAction bound to the observer.
                        commonConfirmDialog(
                                fragmentManagerProvider.invoke(),
                                null,
                                CommentCancelAction(observer, 0)
                            )
                    }
                    is CommentUiEvent.NavigateBack -> {
                        val id = event.userId
                        val nav = observer.navControllerProvider
                        // Pops the back stack first, then blocks the event's user id through the
                        // block repository.
                        nav.invoke().popBackStack()
                        val blockRepository = observer.blockRepository
                        blockRepository.block(id)
                    }
                    is CommentUiEvent.ShowBlockToast -> {
                        // Fills the block-user string's placeholder with the event's userName and
                        // passes the text to callbackSink.
                        val message = context.getString(R.string.common_block_user, event.userName)
                        observer.callbackSink.setMessage(message)
                    }
                }
            }
            else /* 2 */ -> {
                val itemList = p1 as List<ShortsKeyDomain>
                p2 as Continuation<*>

                val viewModel = receiver as ShortsPromotionViewModel
                // update applies the lambda atomically and retries it if the state changed
                // meanwhile; copy keeps the other fields and sets shortsItems to one fragment info
                // per key in input order, so an empty list clears it.
                viewModel.listState.update { state ->
                    state.copy(
                        shortsItems = itemList.map { item ->
                            ShortsPromotionViewModel.createFragmentInfo(item)
                        },
                    )
                }
            }
        }
        // All branches return Unit, whatever the called method produced.
        return Unit
    }
}

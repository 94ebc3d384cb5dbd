/*
 * Routes each value it is invoked with to a handler chosen by page: coupon list events, report
 * button states, profile tab changes, or comment view states. It extends AdaptedFunctionReference,
 * so the receiver held by the reference is the object each handler acts on. Both the receiver and
 * the value are cast to the types the page expects, so a mismatch throws ClassCastException. The
 * handlers apply each value directly to views or callbacks reached through the receiver's
 * providers.
 */
package app.couponlist

import android.view.View
import app.analytics4.StoryCommentItem
import app.comment.CommentViewState
import app.common2.DensityUtils
import app.common2.onNextPreDraw
import app.common2.setProgressVisible
import app.coupon.dialog.CouponListDependencies
import app.domain.ProfileTabType
import app.lazy.factory.ContentScrollFunction
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import commentadapter.CommentListAdapter
import commentui.UiStateObserver
import coupon.ui.CouponListEvent
import dialogcontent.CouponDialogContent
import kotlin.jvm.internal.AdaptedFunctionReference
import dialog.commonConfirmDialog
import profile.ui.buttons.ButtonSet
import reportdialog.ReportDialogHolder
import viewaction.ViewAction

/**
 * The first six parameters are passed unchanged to AdaptedFunctionReference. Only page is kept,
 * and it chooses the branch in invoke.
 */
class StateDispatcher(
    arity: Int,
    receiver: Object,
    clazz: Class<*>,
    call: String,
    name: String,
    flags: Int,
    val page: Int
) : AdaptedFunctionReference(arity, receiver, clazz, call, name, flags), suspend (Object) -> Object {
    /**
     * Pages 0 to 2 are matched exactly, and every other value is handled as a comment view state.
     */
    override suspend fun invoke(value: Object): Object {
        when (page) {
            0 -> {
                val event = value as CouponListEvent
                couponListEventReceived(receiver as CouponListDependencies, event)
            }
            1 -> {
                val reportState = value as ButtonSet
                reportStateChanged(receiver as ReportDialogHolder, reportState)
            }
            2 -> {
                val profile = value as ProfileTabType
                (receiver as ProfileViewModel).onProfileTabChanged(profile)
            }
            else -> {
                val state = value as CommentViewState
                commentViewChanged(receiver as UiStateObserver, state)
            }
        }
        // Each branch returns Unit, so callers get no result beyond the side effects.
        return Unit as Object
    }

    /**
     * ShowCouponDialog opens a confirm dialog on the host supplied by the launcher, Close runs the
     * close callback, and the two Open events navigate by ID. Any other event subtype throws
     * NoWhenBranchMatchedException.
     */
    private fun couponListEventReceived(dependencies: CouponListDependencies, event: CouponListEvent) {
        when (event) {
            is CouponListEvent.ShowCouponDialog -> {
                val couponName = event.couponName
                val launcher = dependencies.dialogLauncher
                val userName = event.userName
                commonConfirmDialog(
                    launcher.hostProvider.invoke(),
                    null,
                    CouponDialogContent(launcher, userName, couponName, 2)
                )
            }
            is CouponListEvent.Close -> {
                dependencies.close.invoke()
            }
            is CouponListEvent.OpenCouponDetail -> {
                dependencies.navigator.openCouponDetail(event.couponId)
            }
            is CouponListEvent.OpenUserProfile -> {
                dependencies.navigator.openUserProfile(event.userId)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The binding is fetched once and reused for all seven buttons.
     */
    private fun reportStateChanged(holder: ReportDialogHolder, state: ButtonSet) {
        val binding = holder.bindingProvider.invoke()
        // Only the Expanded state changes the height. Every other state leaves the layout height
        // as it was last set.
        if (state is ButtonSet.Expanded) {
            // The expanded variant uses a fixed 290dp height
            val layoutParams = binding.reportLayout.layoutParams
            // 290 dp is converted to pixels for the current screen density before it is assigned.
            layoutParams.height = DensityUtils.dpToPx(290)
            binding.reportLayout.layoutParams = layoutParams
        }
        val root = binding.root
        // Each button follows the same pattern: its label comes from the state's text resource,
        // and it is hidden with GONE, which also frees its layout space, when the state marks it
        // invisible.
        binding.obsceneMaterialReportButton.text = root.context.getText(state.obsceneMaterial.textResId)
        binding.obsceneMaterialReportButton.visibility =
            if (state.obsceneMaterial.isVisible) View.VISIBLE else View.GONE
        binding.swearWordReportButton.text = root.context.getText(state.swearWord.textResId)
        binding.swearWordReportButton.visibility =
            if (state.swearWord.isVisible) View.VISIBLE else View.GONE
        binding.violenceReportButton.text = root.context.getText(state.violence.textResId)
        binding.violenceReportButton.visibility =
            if (state.violence.isVisible) View.VISIBLE else View.GONE
        binding.badProductReportButton.text = root.context.getText(state.badProduct.textResId)
        binding.badProductReportButton.visibility =
            if (state.badProduct.isVisible) View.VISIBLE else View.GONE
        binding.propertyReportButton.text = root.context.getText(state.property.textResId)
        binding.propertyReportButton.visibility =
            if (state.property.isVisible) View.VISIBLE else View.GONE
        binding.spamReportButton.text = root.context.getText(state.spam.textResId)
        binding.spamReportButton.visibility =
            if (state.spam.isVisible) View.VISIBLE else View.GONE
        binding.etcReportButton.text = root.context.getText(state.etc.textResId)
        binding.etcReportButton.visibility =
            if (state.etc.isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Every branch calls bindingProvider again rather than caching the binding.
     */
    private fun commentViewChanged(observer: UiStateObserver, state: CommentViewState) {
        val bindingProvider = observer.bindingProvider
        when (state) {
            is CommentViewState.Loading -> {
                // The local name page shadows the class field; the flag is read from the Loading
                // object itself.
                val page = CommentViewState.Loading
                bindingProvider.invoke().contentLoadingProgressBar.setProgressVisible(page.enabled)
            }
            is CommentViewState.CommentItems -> {
                // The spinner is hidden before the list or the empty layout is shown.
                bindingProvider.invoke().contentLoadingProgressBar.setProgressVisible(false)
                val binding = bindingProvider.invoke()
                val hasItems = state.hasItems
                // The list and the empty layout are always opposite, so exactly one of them is
                // visible.
                binding.recyclerView.setVisibility(if (hasItems) View.VISIBLE else View.GONE)
                binding.emptyLayout.setVisibility(if (hasItems) View.GONE else View.VISIBLE)
                bindingProvider.invoke().numberInput.numberText = state.commentCount.toString()
                // If the adapter is missing or is not a CommentListAdapter, the submit below is
                // skipped without error.
                val adapter = bindingProvider.invoke().recyclerView.adapter as? CommentListAdapter
                // Each comment is wrapped with the owner, focused comment and current user IDs
                // taken from the same state.
                adapter?.submitList(
                    state.items.map { comment ->
                        StoryCommentItem(
                            comment,
                            state.ownerId,
                            state.focusedCommentId,
                            state.myUserId
                        )
                    })
                val scroll = state.scrollPosition
                // With no scroll position the list keeps its current offset.
                if (scroll != null) {
                    with(bindingProvider.invoke().recyclerView) {
                        // The scroll is deferred to the next pre-draw pass of the RecyclerView
                        // instead of being applied at once.
                        onNextPreDraw(
                            ContentScrollFunction(
                                1,
                                this,
                                scroll
                            ), this
                        )
                    }
                }
            }
            is CommentViewState.CommentEditText -> {
                val message = state.commentEditData.message
                val binding = bindingProvider.invoke()
                // Focus is requested before the text is set, and the delayed action then runs 200
                // ms later on the same view.
                binding.commentMessage.requestFocus()
                binding.commentMessage.setText(message)
                val commentMessage = bindingProvider.invoke().commentMessage
                commentMessage.postDelayed(ViewAction(1, commentMessage), 200)
            }
            is CommentViewState.ReplyEditText -> {
                // Handled the same way as comment editing, but the text comes from the reply edit
                // data.
                val message = state.replyEditData.message
                val binding = bindingProvider.invoke()
                binding.commentMessage.requestFocus()
                binding.commentMessage.setText(message)
                val commentMessage = bindingProvider.invoke().commentMessage
                commentMessage.postDelayed(ViewAction(1, commentMessage), 200)
            }
            is CommentViewState.CreateReplyText -> {
                // Unlike the two edit states, this leaves the text unchanged and only schedules
                // the delayed action.
                val commentMessage = bindingProvider.invoke().commentMessage
                commentMessage.postDelayed(ViewAction(1, commentMessage), 200)
            }
            is CommentViewState.ResetComment -> {
                // intentionally no-op
            }
            is CommentViewState.DismissDialog -> {
                // Runs the observer's dismiss callback. Any other state subtype throws
                // NoWhenBranchMatchedException.
                observer.dismissDialog.invoke()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

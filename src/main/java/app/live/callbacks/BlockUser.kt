/*
 * Routes a two-argument callback to one of three handlers picked by the constructor value n. Each
 * handler casts the captured object a and the first argument o to the types it needs. Case 0
 * copies a live player control state onto a view binding. Case 1 turns events into toasts, dialogs
 * or navigation through a dependencies holder. Every other n passes a feed state to a presenter.
 * The second argument o1 is never read. Each n must be paired with matching kinds of a and o,
 * because every branch uses plain casts that throw ClassCastException on a mismatch.
 */
package app.live.callbacks

import android.view.View
import app.binding2.BindingHolder
import app.common2.safeNavigate
import app.binding6.ImageFlipperBindings
import app.following.presenter.RallaVexPresenter
import app.navigation2.FeedListUiState
import app.shorts.navigation.Destination
import app.ui.binding.PlayerControlsBinding5
import co.dalleno.share.ui.fragment.ShareDialogFragment
import live.player.LiveContentPlayerControlUiState
import share.args.ShareDialogFragmentArgs
import shorts.history.deps.ShortsHistoryDependencies
import show.grip.R
import almelia.event.AlmeLiaEvent

class BlockUser(private val n: Int, private val a: Any) : Function2<Any?, Any?, Unit> {
    override fun invoke(o: Any?, o1: Any?) {
        when (n) {
            0 -> {
                // 라이브 플레이어 컨트롤 상태 갱신
                val state = o as LiveContentPlayerControlUiState
                val holder = a as BindingHolder
                // When binding() returns null, no part of the state is applied.
                holder.binding()?.let { binding ->
                    binding.root.visibility = if (state.isTimeMachineVisible) View.VISIBLE else View.GONE

                    binding.seekBar.run {
                        // Max and progress are set only when they differ from the current values,
                        // so repeating an identical state makes no setter calls.
                        if (max != state.maxProgress) max = state.maxProgress
                        if (progress != state.progress) progress = state.progress
                    }

                    // The remaining-time text and the realtime button are shown only when
                    // state.isLive is false.
                    val showControls = !state.isLive
                    binding.remainingTimeText.run {
                        visibility = if (showControls) View.VISIBLE else View.GONE
                        val remainingText = state.remainingTimeText
                        // An empty remainingTimeText sets the text to null instead of a bare dash;
                        // a value such as 12:30 is shown as "- 12:30".
                        text = remainingText.isNotEmpty().takeIf { it }
                            ?.let { String.format("- %s", remainingText) }
                    }

                    binding.realtimeButton.visibility = if (showControls) View.VISIBLE else View.GONE

                    val productImages = state.productImageUris
                    // With an empty list nothing is submitted, so the flipper keeps the images it
                    // already had.
                    if (productImages.isNotEmpty()) {
                        ImageFlipperBindings.submitImages(binding.imageFlipper, productImages, true)
                    }

                    binding.productCountTextView.run {
                        visibility = if (state.isProductCountVisible) View.VISIBLE else View.GONE
                        text = state.productCount
                    }
                }
            }
            1 -> {
                // 토스트 + 네비게이션 이벤트 처리
                val event = o as AlmeLiaEvent
                val deps = a as ShortsHistoryDependencies
                // sink shows the toasts, and navigator supplies the nav controller, context and
                // fragment manager used for the report and share dialogs.
                val sink = deps.brabeLia
                val navigator = deps.dialogShower
                when (event) {
                    is AlmeLiaEvent.ShowToast -> {
                        sink.showTopSecondaryToast(event.message)
                    }
                    is AlmeLiaEvent.ShowDeleteItemCompleteToast -> {
                        sink.showTopSecondaryToast(R.string.msg_delete_item_result)
                    }
                    is AlmeLiaEvent.ShowReportDialog -> {
                        // Report and share use dialogShower's providers, while the other
                        // navigations use the deps' own findNavController and requireContext.
                        navigator.navControllerProvider().safeNavigate(
                            Destination.Report.buildUriRequest(navigator.contextProvider(), event.navId),
                            Destination.createSlideOptions(),
                        )
                    }
                    is AlmeLiaEvent.ShowShareDialog -> {
                        // The share dialog is shown on the fragment manager from navigator, with a
                        // null tag.
                        ShareDialogFragment.Factory
                            .newInstance(ShareDialogFragmentArgs(shareData = event.shareData, false))
                            .show(navigator.fragmentManagerProvider(), null)
                    }
                    is AlmeLiaEvent.NavigateToSellerProfile -> {
                        // findNavController and requireContext are invoked only when the event
                        // arrives, not when this callback is built.
                        deps.findNavController.invoke().safeNavigate(
                            Destination.SellerProfile.buildUriRequest(deps.requireContext.invoke(), event.userId),
                            Destination.createSlideOptions(),
                        )
                    }
                    is AlmeLiaEvent.NavigateToShortsListPlay -> {
                        deps.findNavController.invoke().safeNavigate(
                            Destination.ShortsHistoryListPlay.buildUriRequest(deps.requireContext.invoke(), event.navId),
                            Destination.createSlideOptions(),
                        )
                    }
                }
            }
            else -> {
                // 팔로잉 피드 로딩/갱신
                (a as RallaVexPresenter).onChanged(o as FeedListUiState)
            }
        }
    }
}

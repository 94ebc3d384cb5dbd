/*
 * Turns one callback type into five behaviours, picked by actionType. argument, host and p1 are
 * untyped and cast inside each branch, so the caller must pair the actionType with matching object
 * types or the call throws ClassCastException. Branches 0 and 1 fill in a ConfirmDialogBuilder and
 * return Unit. Branch 2 seeks a player and forwards the progress. Branch 3 returns a Completable
 * for navigation, and every other value returns a product fetch stream wrapped with loading hooks.
 */
package app.live.callbacks

import dialog.ConfirmDialogBuilder
import io.reactivex.rxjava3.core.Completable
import kotlin.math.roundToLong
import player.SeekablePlayer
import ui.shorts.actions.ShortsNavigator
import show.grip.R
import show.grip.domain.model.LiveActivatedInfo
import show.grip.domain.model.ProductSortType
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import state.ValueState
import usecase.ProductsByExhibitionPagingUseCase

class DialogActionHandler(
    private val actionType: Int,
    private val argument: Any?,
    private val host: Any?
) : Function1<Any?, Any?> {
    /**
     * Only reorders a String-first call into the primary constructor; the differing parameter
     * types keep the two overloads apart.
     */
    constructor(
        argument: String,
        actionType: Int,
        host: Any?
    ) : this(actionType, argument, host)

    /**
     * The Function1<Float, Unit> cast in branch 2 can only check the Function1 type at runtime, so
     * a mismatched parameter type would fail only when the function is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (actionType) {
        0 -> {
            (p1 as ConfirmDialogBuilder).apply {
                // Read once so the dialog title and the link opened on confirm are the same
                // string.
                val title = argument as String
                setTitle { title }
                setTheme { R.style.BasicDialog }
                setColor({ R.color.alert_dialog_button }, false)
                val fragment = host as LiveFragment
                addPositiveButton {
                    fragment.navigateToWebLinkWithDialog(title)
                }
            }
            Unit
        }
        // Same dialog style as branch 0, with a label and hint in place of a title; argument is
        // the id passed to suppressVoiceReco.
        1 -> {
            (p1 as ConfirmDialogBuilder).apply {
                setLabel { app.merge.R.string.alert_inquiry_dialog_title_short }
                setHint { app.merge.R.string.alert_inquiry_dialog_hint }
                setTheme { R.style.BasicDialog }
                setColor({ R.color.alert_dialog_button }, false)
                val navigator = host as ShortsNavigator
                val targetId = argument as String
                addPositiveButton {
                    navigator.suppressVoiceReco(targetId)
                }
            }
            Unit
        }
        // A null player value skips the seek, but the callback below still receives the progress;
        // for example 1234.6f seeks to 1235.
        2 -> {
            val progress = p1 as Float
            ((host as ValueState<*>).value as SeekablePlayer?)?.seekTo(progress.roundToLong())
            (argument as Function1<Float, Unit>).invoke(progress)
            Unit
        }
        // Nothing navigates until the returned Completable is subscribed. A null or blank liveId
        // opens the profile of the user id in argument; otherwise the content key is looked up by
        // liveId, and its value goes to the quick player before being dropped.
        3 -> {
            (p1 as LiveActivatedInfo).let { activatedInfo ->
                val liveId = activatedInfo.liveId
                with(host as FollowingUserListViewModel) {
                    if (liveId.isNullOrBlank()) {
                        val userId = argument as String
                        Completable.fromAction { navigateToUserProfile(userId) }
                    } else {
                        getContentKeyWithCover.findByLiveId(liveId)
                            .doOnSuccess(navigator::navigateToQuickPlayer)
                            .ignoreElement()
                    }
                }
            }
        }
        else -> {
            // Any actionType other than 0 to 3 lands here, with argument as the view model and
            // host as its ContentState.
            val sortType = p1 as ProductSortType
            val fetch = (argument as ProductExhibitionViewModel).productsByExhibitionPagingUseCase.fetchOnce(
                ProductsByExhibitionPagingUseCase.ProductParam(sortType),
                true
            )
            val contentState = host as ProductExhibitionViewModel.ContentState
            // Loading shows on subscribe, and doFinally hides it on completion, error or disposal
            // alike.
            fetch
                .doOnSubscribe { contentState.showLoading() }
                .doFinally { contentState.hideLoading() }
        }
    }
}

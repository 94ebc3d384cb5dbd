/*
 * Turns each incoming event into a navigation, toast, share dialog or upload-state update,
 * according to the integer kind fixed at construction. invoke first casts target to the dependency
 * type for that kind, then casts the event to the matching event type and matches its subtype.
 * Kinds 0 and 1 read the nav controller and context from the deps providers for each event, so
 * those values are fetched at dispatch time. Every other kind hands the event to an
 * UploadStateHandler as an UploadState.
 */
package app.factory5

import app.common2.safeNavigate
import app.effects.UiEffect
import app.shorts.navigation.Destination
import app.shorts.tag2.TagShortsListDeps
import app.shorts.calvira.CalviRaNavigation
import zendetec.UploadState
import app.upload.UploadStateHandler
import co.dalleno.share.ui.fragment.ShareDialogFragment
import share.args.ShareDialogFragmentArgs
import shorts.user.list.CalviRaListDependencies

/**
 * target and kind are never reassigned, and each invoke re-casts target, so a target that does not
 * fit its kind fails with ClassCastException on the first event, not when the object is built.
 */
class EventDispatchFunction(
    val target: Any,
    val kind: Int,
) : suspend (Any) -> Unit {
    /**
     * In kinds 0 and 1 the event is also cast before matching, and a subtype not listed in the
     * branch reaches else and throws NoWhenBranchMatchedException.
     */
    override suspend fun invoke(event: Any) {
        when (kind) {
            0 -> {
                val deps = target as TagShortsListDeps
                when (val effect = event as UiEffect) {
                    is UiEffect.NavigateToCalvaRixView -> safeNavigate(
                        navController = deps.navControllerProvider(),
                        uri = Destination.TagShortsListPlay.buildUriRequest(
                            context = deps.contextProvider(),
                            effect.navId,
                        ),
                        navOptions = Destination.createSlideOptions(),
                    )
                    is UiEffect.ShowToast -> deps.brabeLia.showTopPrimaryToast(effect.message)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Play view and report dialog both use slide options. Each share event builds and
            // shows a new dialog on deps.fragmentManager with a null tag.
            1 -> {
                val deps = target as CalviRaListDependencies
                when (val navigation = event as CalviRaNavigation) {
                    is CalviRaNavigation.NavigateCalviRaListPlayView -> safeNavigate(
                        navController = deps.navControllerProvider(),
                        uri = Destination.CalviRaListPlay.buildUriRequest(
                            context = deps.contextProvider(),
                            navigation.navId,
                        ),
                        navOptions = Destination.createSlideOptions(),
                    )
                    is CalviRaNavigation.ShowReportDialog -> safeNavigate(
                        navController = deps.navControllerProvider(),
                        uri = Destination.Report.buildUriRequest(
                            context = deps.contextProvider(),
                            navigation.navId,
                        ),
                        navOptions = Destination.createSlideOptions(),
                    )
                    is CalviRaNavigation.ShowToast -> deps.brabeLia.showTopPrimaryToast(navigation.message)
                    is CalviRaNavigation.ShowShareDialog -> ShareDialogFragment.newInstance(
                        ShareDialogFragmentArgs(
                            shareData = navigation.shareData,
                            isLink = false,
                        ),
                    ).show(deps.fragmentManager, null)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> (target as UploadStateHandler).handle(
                state = event as UploadState,
            )
        }
    }
}

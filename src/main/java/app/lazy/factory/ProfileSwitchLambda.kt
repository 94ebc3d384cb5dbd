/*
 * Runs one of four actions chosen by kind and returns the result. Kind 0 navigates to a profile
 * content item. Kind 1 returns a formatted string. Kind 2 scrolls a list. Any other kind opens
 * content through the navigator of MyContentsDialogHelper's view model.
 */
package app.lazy.factory

import app.R
import show.grip.domain.model.ContentType as ContentType2
import app.mycontents.MyContentsDialogHelper
import app.profile.event.NavDestination
import app.ui.binding2.RefreshListBinding2
import profile.live.ProfileLiveContentItem
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment

class ProfileSwitchLambda(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val contentItem = target as ProfileLiveContentItem
                // Items whose contentType is VIDEO_LIVE or UNKNOWN send no event. Every other type
                // sends NavDestination.Content to the navigator taken from arg.
                if (contentItem.contentType != ContentType2.VIDEO_LIVE && contentItem.contentType != ContentType2.UNKNOWN) {
                    val navigatorViewModel = (arg as ProfileContentActions).navigatorViewModel
                    val event = NavDestination.Content(contentItem)
                    navigatorViewModel.navigationEvents.send(event)
                }
                Unit
            }
            1 -> {
                val reviewDetail = arg as ReviewDetail.User
                val reviewDetailNavDestFragment = target as ReviewDetailNavDestFragment
                // This branch returns the string from getString, with the user's name as the
                // format argument, instead of Unit.
                reviewDetailNavDestFragment.getString(R.string.review_user_name_with_comment, reviewDetail.userName)
            }
            2 -> {
                val refreshListBinding = target as RefreshListBinding2
                // arg is the list position to scroll to, and smoothScrollToPosition animates the
                // move rather than jumping.
                refreshListBinding.list.smoothScrollToPosition(arg as Int)
                Unit
            }
            else -> {
                val dialogHelper = target as MyContentsDialogHelper
                val contentEntry = arg as ContentEntry
                val navigator = dialogHelper.viewModel.navigator
                val contentId = contentEntry.contentId
                val contentType = contentEntry.contentType
                // contentId and contentType are taken from the ContentEntry and passed to
                // openContent unchanged.
                navigator.openContent(contentId, contentType)
                Unit
            }
        }
    }
}

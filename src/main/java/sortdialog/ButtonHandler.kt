/*
 * Bundles several unrelated no-argument click actions into one class: the constructor's kind picks
 * a branch, and first and second are cast to that branch's receiver and data. Side-effect branches
 * return Unit, while kind 5 returns a message string. If a kind's casts do not match its
 * arguments, invoking it fails with ClassCastException.
 */
package sortdialog

import show.grip.R
import app.common2.removeOnPauseFragmentManager
import dialog.commonConfirmDialog
import app.dispatch2.LambdaAdapter
import app.feed3.ChatSession
import app.image.callbacks.ProfileDependencies
import app.invite.InviteLinkState
import app.lazy.factory.MultiActionFunction
import app.layout.model.ReviewMoreAction
import app.model7.ContentAndUserEntry
import app.option.OptionItem
import app.profile.event.ProfileDestination
import app.profile.state.ProfileEvent
import app.story2.StoryAction
import story.StoryItemModel
import app.storymenu.StoryMenuPresenter
import co.dalleno.sign.ui.signin.view.fragment.InviteAlmeLiaFragment
import show.grip.data.database.entities.FollowingEntity
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.producerreviews.ProducerReviewsNavDestFragment
import show.grip.presentation.search.result.content.SearchContentFragment

// Holds several no-argument callbacks; kind selects which one runs.
class ButtonHandler(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind outside 0 to 6, negatives included, falls to the else branch, which opens the
        // confirmation dialog for a review's writer.
        return when (kind) {
            0 -> {
                (first as (OptionItem) -> Unit).invoke(second as OptionItem)
                Unit
            }

            1 -> {
                (first as StoryMenuPresenter).router
                    .openOtherStoryMenu((second as StoryAction.Menu.OtherStoryListMenu).story.id)
                Unit
            }

            2 -> {
                (first as CaptureBelteFenFragment)
                    .captureViewModel.selectCategories(second as List<Nothing>)
                Unit
            }

            3 -> {
                val viewModel = (first as SearchContentFragment).searchContentViewModel
                val contentAndUser = second as ContentAndUserEntry
                val content = contentAndUser.content
                val user = contentAndUser.user
                // Shares using the content's key, title, cover and view count plus the uploader's
                // profile URL and user name.
                viewModel.contentActionViewModel
                    .shareContent(content.contentKey, content.title, content.coverUrl, user.profileUrl, user.userName, content.viewCount)
                Unit
            }

            4 -> {
                val session = first as ChatSession
                val userId = second as String
                // Records the user as followed, then removes reservation push entries written by
                // that same user id.
                session.followingDao.insert(FollowingEntity(userId, true))
                session.reservationPushDao.deleteByWriterId(userId)
                Unit
            }

            // Returns text rather than Unit: the localized invite prompt, a line break, then the
            // email from the successful link state.
            5 -> {
                (first as InviteAlmeLiaFragment).getString(R.string.invite_sign_select_send_content) +
                    "\n" + (second as InviteLinkState.Success).email
            }

            6 -> {
                val navigatorViewModel = (first as ProfileDependencies).navigatorViewModel
                val storyId = (second as StoryItemModel).storyId
                // The navigator hands back a request id, which is then sent as a Navigate event,
                // so navigation must be requested before the event can carry its id.
                val requestId = navigatorViewModel.navigator.navigate(ProfileDestination.StoryReportDialog(storyId))
                navigatorViewModel.events.send(ProfileEvent.Navigate(requestId))
                Unit
            }

            else -> {
                val writerId = (second as ReviewMoreAction).writerId
                val fragment = first as ProducerReviewsNavDestFragment
                val manager = fragment.removeOnPauseFragmentManager()
                // The confirm callback captures the fragment and writer id now, when the button is
                // clicked, rather than when the dialog is confirmed.
                val onBlockButtonClicked = MultiActionFunction(7, fragment, writerId)
                commonConfirmDialog(manager, null, LambdaAdapter(onBlockButtonClicked, 2))
                Unit
            }
        }
    }
}

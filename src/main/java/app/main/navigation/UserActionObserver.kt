/*
 * Connects a UserActionViewModel's seven event streams to the responses they trigger: sign-in,
 * share and confirm dialogs, a follow toast, and an unblock run. observeViewModel must be called
 * once the fragment has a view, because each stream is observed with the fragment's
 * viewLifecycleOwner, which also ends the subscriptions when that view is destroyed. Each nested
 * handler is a plain function object wrapped by Observer, and dialogs go to the FragmentManager
 * from hideOnUserStayPauseFragmentManager.
 */
package app.main.navigation

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.common2.hideOnUserStayPauseFragmentManager
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import dialog.commonConfirmDialog
import share.args.ShareDialogFragmentArgs
import show.grip.R

class UserActionObserver(private val userActionViewModel: UserActionViewModel) {

    fun observeViewModel(fragment: Fragment){

        // Reading viewLifecycleOwner throws IllegalStateException if the fragment has no view yet.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val manager = fragment.hideOnUserStayPauseFragmentManager()

        // Calling this again for a new view adds a fresh set of observers bound to that view's
        // lifecycle.
        userActionViewModel.refreshSignal.observe(viewLifecycleOwner, Observer(SignInDialogOpener(manager)))
        userActionViewModel.messageEvent.observe(viewLifecycleOwner, Observer(UnfollowUserReference(userActionViewModel)))
        userActionViewModel.followResultEvent.observe(viewLifecycleOwner, Observer(FollowResultToast(userActionViewModel)))
        userActionViewModel.unfollowResultEvent.observe(viewLifecycleOwner, Observer(DialogResultHandler(manager,fragment, userActionViewModel)))
        userActionViewModel.blockResultEvent.observe(viewLifecycleOwner, Observer(BlockConfirmOpener(manager, userActionViewModel)))
        userActionViewModel.shareDataEvent.observe(viewLifecycleOwner, Observer(ShareDataHandler(manager)))
        userActionViewModel.unblockResultEvent.observe(viewLifecycleOwner, Observer(UnblockConfirmOpener(manager, fragment, userActionViewModel)))

    }

    /** refreshSignal (a logged-out user's action): opens the sign-in dialog, referrer null. */
    private class SignInDialogOpener(private val manager: FragmentManager) : Function1<Any, Unit> {
        override fun invoke(signal: Any) {
            AlmeLiaDialogFragment().apply {
                // The referrer key is present with a null value, and the dialog is shown without a
                // tag.
                arguments = bundleOf("referrer" to null)
            }.show(manager, null)
        }
    }

    /**
     * Handles messageEvent (posted by unblockUser) by running the unblock for the user id, only
     * through runIfLoggedIn.
     */
    private class UnfollowUserReference(private val viewModel: UserActionViewModel) : Function1<String, Unit> {
        override fun invoke(userId: String) {
            // The same id is passed as both the second and third arguments of UnblockUserTask.
            viewModel.runIfLoggedIn(UnblockUserTask(viewModel, userId, userId))
        }
    }

    /** followResultEvent (name, id): the followed-user toast. */
    private class FollowResultToast(private val viewModel: UserActionViewModel) : Function1<Pair<String, String>, Unit> {
        override fun invoke(p1: Pair<String, String>) {
            // The first element fills the message_followed_user format argument.
            viewModel.commonBrabeLia.showMiddleToast(
                viewModel.getApplication<Application>().getString(R.string.message_followed_user, p1.first)
            )
        }
    }

    /** blockResultEvent (id, name): the block confirm dialog; confirming blocks the user. */
    private class BlockConfirmOpener(private val manager: FragmentManager, private val viewModel: UserActionViewModel) : Function1<Pair<String, String>, Unit> {
        override fun invoke(p1: Pair<String, String>) {
            // The first element becomes the userId and the second the nickname of the confirm
            // configurer.
            commonConfirmDialog(manager, null, UserActionConfirmDialogConfigurer(viewModel, p1.first, p1.second))
        }
    }

    /** shareDataEvent: the share dialog with those arguments. */
    private class ShareDataHandler(private val manager: FragmentManager) : Function1<ShareDialogFragmentArgs, Unit> {
        override fun invoke(args: ShareDialogFragmentArgs) {
            // A new ShareDialogFragment is made for each event and shown with no tag.
            ShareDialogFragment.Factory.newInstance(args).show(manager, null)
        }
    }

    /** unblockResultEvent (id, name), as blockResultEvent: the confirm dialog ConfirmDialogBuilder fills. */
    private class UnblockConfirmOpener(private val manager: FragmentManager, private val fragment: Fragment, private val viewModel: UserActionViewModel) : Function1<Pair<String, String>, Unit> {
        override fun invoke(p1: Pair<String, String>) {
            val nasId = p1.first
            val displayUsername = p1.second
            // The display name goes second and the id fourth in ConfirmDialogBuilder's arguments,
            // and no tag is given.
            commonConfirmDialog(manager, null, ConfirmDialogBuilder(fragment, displayUsername, viewModel, nasId))
        }
    }
}

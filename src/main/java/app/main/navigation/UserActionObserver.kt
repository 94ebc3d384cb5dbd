package app.main.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.following.list.MultiActionLambda
import app.common2.hideOnUserStayPauseFragmentManager
import app.dispatch.MultiCaseFunction
import app.auth.sign.ActionDispatcher
import app.handlers.OpenWebHandler
import app.inject.apppush.ShareDataHandler
import app.question.MyQuestionResultReference

/**
 * Wires each UserActionViewModel event stream to its handler for one fragment.
 */
class UserActionObserver(private val userActionViewModel: UserActionViewModel) {

    fun observeViewModel(fragment: Fragment){

        // Observing with the view lifecycle owner drops the observers when the fragment view is
        // destroyed, so repeated view creation does not stack duplicates.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // All handlers share this one fragment manager so dialogs and sheets open from the same
        // place.
        val manager = fragment.hideOnUserStayPauseFragmentManager()

        // The int arguments select which case the shared handler classes run.
        userActionViewModel.refreshSignal.observe(viewLifecycleOwner, Observer(ActionDispatcher(manager, 26)))
        userActionViewModel.messageEvent.observe(viewLifecycleOwner, Observer(UnfollowUserReference(userActionViewModel)))
        userActionViewModel.followResultEvent.observe(viewLifecycleOwner, Observer(MultiCaseFunction(6, manager, userActionViewModel)))
        userActionViewModel.unfollowResultEvent.observe(viewLifecycleOwner, Observer(DialogResultHandler(manager,fragment, userActionViewModel)))
        userActionViewModel.blockResultEvent.observe(viewLifecycleOwner, Observer(OpenWebHandler(5, manager, userActionViewModel)))
        userActionViewModel.shareDataEvent.observe(viewLifecycleOwner, Observer(ShareDataHandler(manager, 24)))
        userActionViewModel.unblockResultEvent.observe(viewLifecycleOwner, Observer(MultiActionLambda(manager, fragment, userActionViewModel, 1)))

    }

    /**
     * Handles messageEvent by running MyQuestionResultReference case 1 for the user id, only
     * through runIfLoggedIn.
     */
    private class UnfollowUserReference(private val viewModel: UserActionViewModel) : Function1<String, Unit> {
        override fun invoke(userId: String) {
            viewModel.runIfLoggedIn(MyQuestionResultReference(1, viewModel, userId))
        }
    }
}

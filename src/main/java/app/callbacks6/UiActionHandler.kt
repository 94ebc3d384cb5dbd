/*
 * Runs one of five UI actions chosen by kind, casting target to the view model, fragment or
 * presenter it acts on. Kinds above 3 show AlmeLiaDialogFragment from the comment dialog. Only
 * kind 2 reads input, an EditVodFragmentArgs whose vodId feeds the navigation action.
 */
package app.callbacks6

import app.bundle.BundleBuilder
import app.common2.EventUtils
import app.common2.hideOnUserStayPauseFragmentManager
import app.nav.editvod.EditVodFragmentArgs
import navigation.NavControllerFinder
import app.reservation.ReservationSelectionPresenter
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import navigation2.ActionToVodModificationArgs
import show.grip.presentation.comment.content.ContentCommentDialogFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.contents.ContentsNavDestFragment

class UiActionHandler(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val vm = target as ContentPlayProductsViewModel
            vm.navigator.close()
            Unit
        }

        1 -> {
            val livePlayViewModel = target as ContentPlayProductsViewModel2
            EventUtils.post(livePlayViewModel.dismissLiveData)
            Unit
        }

        2 -> {
            val fragment = target as ContentsNavDestFragment
            val args = input as EditVodFragmentArgs
            NavControllerFinder.find(fragment).navigate(
                ActionToVodModificationArgs(args.vodId)
            )
        }

        3 -> {
            val presenter = target as ReservationSelectionPresenter
            // The click is forwarded to the presenter's listener; the handler itself keeps no
            // state.
            presenter.listener.onViewClicked()
            Unit
        }

        else -> {
            AlmeLiaDialogFragment().apply {
                // The bundle carries the key referrer with a null value. The dialog is shown with
                // no tag, through the fragment manager that hideOnUserStayPauseFragmentManager
                // returns.
                arguments = BundleBuilder.build(Pair("referrer", null))
            }.show(
                (target as ContentCommentDialogFragment).hideOnUserStayPauseFragmentManager(),
                null
            )
        }
    }
}

/*
 * Base fragment for card-list screens that subclasses supply with a view model and two handlers.
 * It inflates a swipe-list binding laid out as a grid and binds it to the view model's store. It
 * then forwards the view model's pending actions and messages to the subclass's handlers.
 */
package show.grip.presentation.main.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.layout.model.ReviewMoreAction
import app.ui.binding.SwipeListBinding2
import ui.setupGrid

abstract class CardListFragment : Fragment() {
    abstract val cardListViewModel: CardListViewModel

    /** Handles an action the view model posts on pendingActions. */
    abstract fun handlePendingAction(action: Any)

    /** Handles a review's more-menu request the view model posts on pendingMessages. */
    abstract fun showSnackBar(action: ReviewMoreAction)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return SwipeListBinding2.inflate(inflater, container, false).apply {
            setupGrid()
            // Tying the binding to the view's lifecycle, not the fragment's, stops bound updates
            // once the view is destroyed while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = cardListViewModel.store
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops these observers with the view, so a recreated
        // view does not stack duplicate handlers.
        cardListViewModel.let { vm ->
            vm.pendingActions.observe(viewLifecycleOwner, ::handlePendingAction)
            vm.pendingMessages.observe(viewLifecycleOwner, ::showSnackBar)
        }
    }
}

package co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel.ValnoLioSharedViewModel
import show.grip.R

/**
 * Trailing page of the gripper pager, added once a gripper user is followed; its button pushes a
 * refresh into the shared view model's refresh stream.
 */
class ValnoLioConfirmFragment : Fragment() {

    private val viewModel: ValnoLioSharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.valno_lio_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.confirm_button).setOnClickListener { viewModel.mutableRefreshes.tryEmit(Unit) }
    }
}

/*
 * Shows the schedule as swipeable day tabs whose list comes from ScheduleViewModel. createBinding
 * wires the pager to the tabs and binds the view model's pages holder, which first creates the
 * view model, and onViewCreated then hooks up the back button.
 */
package show.grip.presentation.main.discover.schedule

import app.ui.flipper.ReviewTabsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.binding.ProgressTabBinding
import javax.inject.Inject
import show.grip.presentation.main.discover.schedule.list.ScheduleListSharedViewModel
import tabs.SwitcherController
import app.viewmodel2.ViewModelFactoryProducer

class ScheduleFragment : Hilt_ScheduleFragment() {

    @Inject
    lateinit var viewModelFactory: ScheduleViewModel.ScheduleViewModelFactory

    /**
     * Built lazily by the injected factory from the two activity-scoped models below, so it shares
     * their state with other fragments of the same activity.
     */
    private val viewModel: ScheduleViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(toastViewModel, listSharedViewModel) }
    )

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val listSharedViewModel: ScheduleListSharedViewModel by activityViewModels()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val binding: ProgressTabBinding = ProgressTabBinding.inflate(inflater, container, false)
        val pager = binding.viewSwitcher
        val tabs = binding.tabLayout
        // The day pages are managed by childFragmentManager, so they live inside this fragment.
        pager.adapter = ReviewTabsAdapter(childFragmentManager)
        SwitcherController(tabs, pager, null)
            .attach()
        // Lets the bound LiveData update the layout only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.progressViewModel = viewModel.pagesHolder
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because createBinding always returns a ProgressTabBinding.
        val binding: ProgressTabBinding = requireBinding() as ProgressTabBinding
        binding.titleBar.leftButtonClickListener = View.OnClickListener { requireActivity().onBackPressed() }
    }
}

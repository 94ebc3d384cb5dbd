/*
 * Shows one day's schedule as a vertical list of schedule entries and content holders bound to a
 * view model. createBinding registers a view holder per model class, sets type-pair spacing and
 * binds the layout to contentViewModel. The view models are built lazily through injected
 * factories: contentViewModel needs listViewModel, which needs the activity-scoped sign-in and
 * toast view models. The page's arguments must be set before the view is created, because binding
 * is the first access to contentViewModel. onViewCreated then starts observing user actions.
 */
package show.grip.presentation.main.discover.schedule.list

import adapter.BindingModelListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.binding.ProgressListBinding3 as ProgressListBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import contentitem.ContentHolderViewHolder
import dagger.hilt.android.AndroidEntryPoint
import app.recycler.grid.SpacingItemDecoration
import app.common2.dpToPx
import javax.inject.Inject
import app.model4.ContentHolderModel
import app.model4.ScheduleEntryModel
import scheduleitem.ScheduleEntryViewHolder
import show.grip.presentation.UserActionResultSharedViewModel
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.main.navigation.UserActionObserver
import app.main.navigation.UserActionViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ScheduleListFragment : Hilt_ScheduleListFragment<ProgressListBinding>() {

    /**
     * Used only to build contentViewModel, with the page's date and next-day flag.
     */
    @Inject
    lateinit var navigatorFactory: ScheduleListViewModel.ScheduleListViewModelFactory

    /**
     * Builds listViewModel from the sign-in, toast and user-action result view models.
     */
    @Inject
    lateinit var listViewModelFactory: UserActionViewModel.Factory
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProgressListBinding {
        val binding = ProgressListBinding.inflate(inflater, container, false)
        binding.itemList.adapter = BindingModelListAdapter().apply {
            // Each model class is matched to its own view holder, so the list holds both kinds in
            // one adapter.
            registerBindingModel(ScheduleEntryModel::class.java) { parent -> ScheduleEntryViewHolder(parent) }
            registerBindingModel(ContentHolderModel::class.java) { parent -> ContentHolderViewHolder(parent) }
        }
        // Vertical spacing between neighbouring item types
        binding.itemList.addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(
            ItemSpaceResolver().apply {
                // Space between two consecutive schedule entries is 17dp.
                putSpaceInfo(ScheduleEntryModel::class.java, ScheduleEntryModel::class.java, SpacingItemDecoration.SpaceInfo(17.dpToPx))
                // A content holder that follows a schedule entry gets a larger 35dp gap.
                putSpaceInfo(ScheduleEntryModel::class.java, ContentHolderModel::class.java, SpacingItemDecoration.SpaceInfo(35.dpToPx))
                putSpaceInfo(ContentHolderModel::class.java, PlayerConstants2::class.java, SpacingItemDecoration.SpaceInfo(60.dpToPx))
            },
            false
        ))
        // Tying the binding to the view's lifecycle stops observed updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // This first read of contentViewModel runs its factory, which reads the arguments.
        binding.viewModel = contentViewModel.streams
        return binding
    }

    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: ScheduleListNavigatorViewModel by activityViewModels()
    private val sharedViewModel: ScheduleListSharedViewModel by activityViewModels()
    private val signInResultViewModel: SignInResultSharedViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the activity-scoped view models above, so each page keeps
     * its own results.
     */
    private val userActionResultViewModel: UserActionResultSharedViewModel by viewModels()
    private val listViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { listViewModelFactory.create(signInResultViewModel, commonToastViewModel, userActionResultViewModel) }
    )
    private val contentViewModel: ScheduleListViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // The day's date and whether a next day follows come from the page's arguments.
            val arguments = ArgumentsProvider(this).invoke()
            // A missing "date" throws here, while a missing "nextDayButtonVisible" reads as false.
            navigatorFactory.create(commonToastViewModel, navigatorViewModel, sharedViewModel, listViewModel,
                requireNotNull(arguments.getString("date")), arguments.getBoolean("nextDayButtonVisible"))
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts only after the view exists.
        UserActionObserver(listViewModel).observeViewModel(this)
    }

    class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            // Throws IllegalStateException when no arguments were set.
            return fragment.arguments ?: error("Fragment $fragment has null arguments")
        }
    }
}

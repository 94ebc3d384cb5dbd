/*
 * Builds the search result screen. It inflates a binding that holds a tab pager and a list, then
 * connects both to the data. The fragment-scoped result view model is created by an injected
 * factory from two activity-scoped view models and the navigation arguments, query and search
 * type. The list adapter maps each model class to the binding that draws it.
 */
package show.grip.presentation.search.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.search3.SearchResultFragmentArgs
import app.model4.ContentToggleModel
import app.ui.binding.SearchTabsBinding
import app.ui.binding.AvatarCardBinding
import app.ui.binding.DetailBaseBinding
import app.ui.contract.EmptyMarker
import app.ui.flipper.ReviewTabsAdapter
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject
import show.grip.presentation.search.SearchResultSharedViewModel
import adapter.BindingModelListAdapter

class SearchResultFragment : Hilt_SearchResultFragment<SearchTabsBinding>() {
    /**
     * Activity scope lets this instance be shared with other fragments in the same activity.
     */
    private val sharedViewModel by activityViewModels<SearchResultSharedViewModel>()
    private val navigatorViewModel by activityViewModels<SearchResultNavigatorViewModel>()

    @Inject
    lateinit var itemFactory: SearchResultViewModel.Factory

    /**
     * The factory lambda runs lazily on first access, after injection has set itemFactory and the
     * arguments exist.
     */
    private val homeViewModel: SearchResultViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            val args by navArgs<SearchResultFragmentArgs>()
            itemFactory.create(sharedViewModel, navigatorViewModel, args.query, args.searchType)
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchTabsBinding {
        val fragmentManager = childFragmentManager
        val binding: SearchTabsBinding = DataBindingUtil.inflate(inflater, 2131559205, container, false)
        return binding.apply {
            // Child fragment manager, so the pager's pages are nested inside this fragment.
            viewPager.setAdapter(ReviewTabsAdapter(fragmentManager))
            recyclerView.setAdapter(
                BindingModelListAdapter().apply {
                    // ContentToggleModel rows are drawn with AvatarCardBinding and EmptyMarker
                    // rows with DetailBaseBinding.
                    registerBindingModel(
                        ContentToggleModel::class.java,
                        { parent -> AvatarCardBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
                    )
                    registerBindingModel(EmptyMarker::class.java) { parent -> DetailBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
                }
            )
            // Attach the binding to the view's lifecycle owner
            lifecycleOwner = viewLifecycleOwner
            // First access here creates homeViewModel through the factory above.
            setCategories(homeViewModel)
        }
    }
}

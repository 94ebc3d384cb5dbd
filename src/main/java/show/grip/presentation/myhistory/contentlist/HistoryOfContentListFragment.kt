/*
 * Shows a content list: createBinding inflates the list layout bound to the list view model's
 * listState, and onViewCreated passes each content id that view model emits to showMediaContent
 * and hooks up the content action view model. The list view model is built lazily from two
 * activity-scoped view models, the fragment-scoped action view model and an injected factory.
 */
package show.grip.presentation.myhistory.contentlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.main.navigation.ContentActionViewModel
import useraction.observeContentActionViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ListBinding
import javax.inject.Inject
import app.ui.contract.ContentListInflater.inflateContentList
import navigation.showMediaContent
import show.grip.presentation.myhistory.MyHistoryNavigatorViewModel
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class HistoryOfContentListFragment : Hilt_HistoryOfContentListFragment<ListBinding>() {

    /**
     * Lazy; it is first read in createBinding, after Hilt has injected the factories, so
     * viewModelFactory and the three view models it takes are ready by then.
     */
    val historyOfContentListViewModel: HistoryOfContentListViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, _ ->
            viewModelFactory.create(
                myHistoryNavigatorViewModel,
                commonBrabeLiaViewModel,
                contentActionViewModel,
                lifecycleHandle
            )
        }
    )
    private val contentActionViewModel: ContentActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { contentActionFactory.create(commonBrabeLiaViewModel) }
    )
    private val myHistoryNavigatorViewModel: MyHistoryNavigatorViewModel by activityViewModels()
    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    @Inject
    lateinit var viewModelFactory: HistoryOfContentListViewModel.HistoryOfContentListViewModelFactory

    @Inject
    lateinit var contentActionFactory: ContentActionViewModel.ContentActionViewModelFactory

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListBinding {
        val view = inflateContentList(inflater, container)
        // Lets the binding's LiveData stop with the view rather than the fragment, which outlives
        // its view on the back stack.
        view.lifecycleOwner = viewLifecycleOwner
        view.listModel = historyOfContentListViewModel.listState
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed on the view lifecycle so that a recreated view does not add a second observer.
        historyOfContentListViewModel.pagingData.observe(viewLifecycleOwner) { content ->
            showMediaContent(this, content)
        }

        observeContentActionViewModel(contentActionViewModel, this)
    }
}

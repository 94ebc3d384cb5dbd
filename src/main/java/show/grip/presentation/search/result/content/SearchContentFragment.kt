package show.grip.presentation.search.result.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.main.navigation.ContentActionViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listcontent.inflateListContentBinding
import util.hostFragmentManager
import viewmodel.LifecycleViewModelFactoryProducer
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class SearchContentFragment : Hilt_SearchContentFragment() {

    @Inject
    lateinit var contentActionViewModelFactory: ContentActionViewModel.ContentActionViewModelFactory

    @Inject
    lateinit var searchContentViewModelFactory: SearchContentViewModel.Factory

    private val commonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val navigatorViewModel by activityViewModels<SearchContentNavigatorViewModel>()

    private val contentActionViewModel: ContentActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { contentActionViewModelFactory.create(commonBrabeLiaViewModel) }
    )

    /**
     * Built with the fragment-scoped content action model and activity-scoped toast and navigator
     * models, so navigation and toasts reach observers outside this fragment. The query is read
     * from the nav args only when the model is first created.
     */
    private val searchContentViewModel: SearchContentViewModel by viewModels(
        factoryProducer = LifecycleViewModelFactoryProducer(this) { lifecycleHandle ->
            searchContentViewModelFactory.create(
                contentActionViewModel,
                commonBrabeLiaViewModel,
                navigatorViewModel,
                lifecycleHandle,
                navArgs<SearchContentFragmentArgs>().value.query
            )
        }
    )

    /**
     * The binding stays bound to the view lifecycle rather than the fragment's, so it stops
     * observing once the view is destroyed, even while the fragment lives on in the back stack.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        inflateListContentBinding(inflater, container).apply {
            lifecycleOwner = this@SearchContentFragment.viewLifecycleOwner
            listModel = this@SearchContentFragment.searchContentViewModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered against viewLifecycleOwner, so a recreated view does not leave
        // duplicate observers behind.
        searchContentViewModel.toastEvents.observe(viewLifecycleOwner) {
            commonBrabeLiaViewModel.publish(it)
        }

        val lifecycleOwner = viewLifecycleOwner
        // The host manager is captured once and shared by all three event handlers below.
        val manager = hostFragmentManager()
        contentActionViewModel.apply {
            doneEvents.observe(lifecycleOwner) { event -> event.show(manager) }
            contentIdCountEvents.observe(lifecycleOwner) { event -> event.show(manager, this) }
            shareEvents.observe(lifecycleOwner) { event -> event.show(manager) }
        }
    }
}

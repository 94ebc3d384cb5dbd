/*
 * Shows the content list for one tag inside an IconHeaderView binding. The screen's view model
 * comes from an injected factory. The factory receives three view models scoped to the activity,
 * the lifecycle handle and the tagSeq from the navigation arguments. Content taps and profile taps
 * therefore go to the navigator shared by the activity, not to this fragment.
 */
package show.grip.presentation.tagcontents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.ui.binding.IconHeaderView
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.content.TagContentsArgs
import app.ui.contract.ContentListSetup.setupContentList
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.presentation.shared.ScrollControlSharedViewModel
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class TagContentsFragment: Hilt_TagContentsFragment<IconHeaderView>() {
    /**
     * The factory lambda runs only on first access to viewModel, in createBinding. By then Hilt
     * has injected viewModelFactory, and navArgs can read the arguments.
     */
    private val viewModel by viewModels<TagContentsViewModel>(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, _ ->
            viewModelFactory.create(scrollControlViewModel, toastViewModel, navigatorViewModel, lifecycleHandle,
                navArgs<TagContentsArgs>().value.tagSeq)
        },
    )
    private val scrollControlViewModel by activityViewModels<ScrollControlSharedViewModel>()
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val navigatorViewModel by activityViewModels<TagContentsNavigatorViewModel>()

    @Inject
    lateinit var viewModelFactory: TagContentsFactory

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): IconHeaderView {
        val binding = IconHeaderView.inflate(inflater, group, false)
        // The content list is set up on the new binding before the model is assigned.
        setupContentList(binding)
        binding.apply {
            // Using the view lifecycle stops the layout's LiveData bindings when the view is
            // destroyed, even if the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            model = viewModel.contentsState
        }
        return binding
    }
}

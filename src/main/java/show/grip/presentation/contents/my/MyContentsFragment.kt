package show.grip.presentation.contents.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.ListBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.main.navigation.ContentActionViewModel
import app.ui.contract.ContentListInflater.inflateContentList
import dagger.hilt.android.AndroidEntryPoint
import app.common2.hideOnUserStayPauseFragmentManager
import javax.inject.Inject
import app.mycontents.MyContentsDialogHelper
import useraction.observeContentActionViewModel
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class MyContentsFragment : Hilt_MyContentsFragment<ListBinding>() {

    @Inject
    lateinit var myContentsViewModelFactory: MyContentsViewModel.ViewModelFactory
    private val myContentsViewModel: MyContentsViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, _ ->
            myContentsViewModelFactory.create(contentActionViewModel, brabeLiaViewModel, navigatorViewModel, lifecycleHandle)
        }
    )

    @Inject
    lateinit var contentActionViewModelFactory: ContentActionViewModel.ContentActionViewModelFactory
    private val contentActionViewModel: ContentActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            contentActionViewModelFactory.create(brabeLiaViewModel)
        }
    )
    /**
     * Shared at activity scope so toasts and navigation requests are observed outside this
     * fragment.
     */
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val navigatorViewModel: MyContentsNavigatorViewModel by activityViewModels()

    /**
     * Lazy because the helper reads the context and fragment manager, which exist only once the
     * fragment is attached; it is first touched in onViewCreated. Getters are passed as references
     * so each call reads the current values (R8 ProviderSwitch).
     */
    private val contentObserver = lazy {
        MyContentsDialogHelper(this::requireContext, this::hideOnUserStayPauseFragmentManager, myContentsViewModel)
    }

    /**
     * The list layout binds to the view lifecycle and to myContentsViewModel as its list model, so
     * LiveData in the layout stops updating once the view goes away.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListBinding {
        val binding = inflateContentList(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listModel = myContentsViewModel
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view does not get duplicate observers.
        // A row's more button opens its menu.
        myContentsViewModel.toastEvents.observe(viewLifecycleOwner, contentObserver.value::showMoreDialog)
        //** a. 컨텐츠 액션 이벤트 */
        observeContentActionViewModel(contentActionViewModel, this)
    }
}

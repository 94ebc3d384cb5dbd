package show.grip.presentation.contents.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.binding.ListBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.main.navigation.ContentActionViewModel
import contentlist.inflateContentList
import dagger.hilt.android.AndroidEntryPoint
import app.common2.hideOnUserStayPauseFragmentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mycontents.MyContentsDialogHelper
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class MyContentsFragment : Hilt_MyContentsFragment<ListBinding>() {

    @Inject
    lateinit var myContentsViewModelFactory: MyContentsViewModel.ViewModelFactory
    private val myContentsViewModel: MyContentsViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { myContentsViewModelFactory.create() }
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
     * Lazy because the helper reads the view lifecycle owner and context, which exist only once
     * the view is created; it is first touched in onViewCreated. Getters are passed as references
     * so each call reads the current view's values.
     */
    private val contentObserver =  lazy {
        MyContentsDialogHelper(
            /** View */
            viewLifecycleOwner = this::getViewLifecycleOwner,
            /** Data */
            contentsViewModel = this::myContentsViewModel,
            toastViewModel = this::brabeLiaViewModel,
            navigatorViewModel = this::navigatorViewModel,
            /** UI */
            parentFragmentManager = this::getParentFragmentManager,
            simpleCopy = ClipboardCopy.SimpleClipboard(this::requireContext)
        )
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
        myContentsViewModel.toastEvents.observe(viewLifecycleOwner, contentObserver.value::receiveToastShowEvents)
        //** a. 컨텐츠 액션 이벤트 */
        contentActionViewModel.run {
            // One fragment manager is shared by the done, dialog and share handlers so they all
            // act on the same manager.
            val fragmentManager = this@MyContentsFragment.hideOnUserStayPauseFragmentManager()
            doneEvents.observe(viewLifecycleOwner, hideOnUserSwitchPause(fragmentManager))
            contentIdCountEvents.observe(viewLifecycleOwner) {
                showContentActionDialog(fragmentManager, this, it)
            }
            shareEvents.observe(viewLifecycleOwner) {
                showShareSheet(fragmentManager, it)
            }
        }

        //** b. 리스트 액션 처리 */
        myContentsViewModel.actionFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { action ->
                when(action) {
                    is MyContentsViewModel.Action.Remap ->
                        (binding as? CommonAdapterViewDataBinding)
                            ?.scrollToFirst()
                    is MyContentsViewModel.Action.ContentList.NavigateUserList -> {
                        // userId is passed as the content id argument of openContentListOfType.
                        this.navigatorViewModel.openContentListOfType(action.userId, action.contentType)
                    }
                    is MyContentsViewModel.Action.ContentList.ContentItemEvent.Play -> {
                        // Every action is listed so the when stays exhaustive; actions not handled
                        // here map to Unit.
                        this.navigatorViewModel.openContentWithCover(action.userId, action.content)
                    }
                    is MyContentsViewModel.Action.ContentList.MenuEvent.GoToDortaTia -> {
                        // Only clip and live VOD content types lead anywhere; other types are
                        // ignored by the navigator.
                        this.navigatorViewModel.openContentOfType(action.content.id, action.content.type)
                    }
                    is MyContentsViewModel.Action.ContentList.ContentItemEvent.ShowCover,
                    is MyContentsViewModel.Action.ContentList.ContentItemEvent.NavigateUserPage,
                    is MyContentsViewModel.Action.ContentList.MenuEvent.OpenDetail,
                    is MyContentsViewModel.Action.ContentList.MenuEvent.DeleteContent,
                    is MyContentsViewModel.Action.ContentList.MenuEvent.DisplayPrivateDialog,
                    is MyContentsViewModel.Action.ContentList.MenuEvent.SwitchPrivate,
                    is MyContentsViewModel.Action.ContentList.MenuEvent.ChangePrivateAndDeleteContent,
                    is MyContentsViewModel.Action.ContentList.MenuEvent.PrivateActionFinished,
                    is MyContentsViewModel.Action.ContentList.MenuEvent.PublishContent,
                    is MyContentsViewModel.Action.ContentList.MenuEvent.PublishActionFinished,
                    is MyContentsViewModel.Action.ContentList.MenuEvent.ChangePermission,
                    is MyContentsViewModel.Action.ContentList.DoContentAction,
                    is MyContentsViewModel.Action.ContentList.DoUserAction -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

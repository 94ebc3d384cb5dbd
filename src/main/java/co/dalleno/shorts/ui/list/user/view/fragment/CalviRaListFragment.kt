/*
 * Shows a pull-to-refresh list. It inflates a recycler layout, wires the retry and refresh
 * controls, then renders view model UI state and handles one-off events while the view is at least
 * STARTED. Helpers are built lazily on first use, so none touches the context or binding before
 * the view exists. They live once per fragment instance and reach the binding through a property
 * reference.
 */
package co.dalleno.shorts.ui.list.user.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding5.RecyclerRefreshListBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.list.user.viewmodel.CalviRaListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import liststate.UserShortsListUiStateManager
import listui.UserShortsListItemBinder
import listui.UserShortsListUiEventHandler
import androidx.navigation.fragment.findNavController
import app.neterror.ErrorMessageConverter

@AndroidEntryPoint(Fragment::class)
class CalviRaListFragment : Hilt_CalviRaListFragment() {

  private val viewModel: CalviRaListViewModel by viewModels()
  private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

  private var _binding: RecyclerRefreshListBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, so binding access is limited to the
   * view's lifetime.
   */
  private val binding get() = requireNotNull(_binding)


  @Inject
  lateinit var navigator: ErrorMessageConverter

  private val adapterLazy: Lazy<CalviRaListRequestAdapter> = lazy {
    // Navigation is passed as a function reference, so the controller is looked up at click time.
    // Item clicks go to viewModel.onShortsClick.
    CalviRaListRequestAdapter(this::findNavController, viewModel::onShortsClick)
  }

  private val layoutManagerLazy: Lazy<RecyclerView.LayoutManager> = lazy {
    LinearLayoutManager(requireContext())
  }

  private val eventLoggerLazy: Lazy<EventLogger> = lazy {
    EventLogger(::requireContext)
  }

  private val emptyStateLazy: Lazy<ListEmptyViewItemBinderHolder> = lazy {
    ListEmptyViewItemBinderHolder(::requireContext)
  }

  private val presenterLazy: Lazy<UserShortsListUiStateManager> = lazy {
    // Takes the binding as a property reference, not a value, so it reads the current binding on
    // each use and stays valid after the view is recreated.
    UserShortsListUiStateManager(::binding)
  }

  private val itemBinderLazy: Lazy<UserShortsListItemBinder> = lazy {
    UserShortsListItemBinder(
      ::binding,
      adapterLazy.value,
      layoutManagerLazy.value,
      emptyStateLazy.value,
      this::findNavController
    )
  }

  private val eventHandlerLazy: Lazy<UserShortsListUiEventHandler> = lazy {
    UserShortsListUiEventHandler(
      this::findNavController,
      eventLoggerLazy.value,
      brabeLiaViewModel,
      navigator
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Passes false for attachToParent because the fragment manager adds the returned root to the
    // container itself.
    _binding = RecyclerRefreshListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the destroyed view. The binding getter throws from here until the next onCreateView.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // 빈 리스트 뷰의 재시도 버튼
    presenterLazy.value.bindRetryButton()

    // 리스트 새로고침
    presenterLazy.value.bindRefresh()

    // Collection pauses below STARTED. It is cancelled with the view lifecycle scope, so each new
    // view gets a fresh collector. Reading itemBinderLazy here also builds the adapter and layout
    // manager.
    viewModel.uiStateFlow.flowWithLifecycle(
      viewLifecycleOwner.lifecycle,
      Lifecycle.State.STARTED
    ).onEach(
      itemBinderLazy.value::bind
    ).launchIn(
      viewLifecycleOwner.lifecycleScope
    )

    // Events follow the same lifecycle rules and go to the event handler.
    viewModel.eventFlow.flowWithLifecycle(
      viewLifecycleOwner.lifecycle,
      Lifecycle.State.STARTED
    ).onEach(
      eventHandlerLazy.value::onReceived
    ).launchIn(
      viewLifecycleOwner.lifecycleScope
    )
  }
}

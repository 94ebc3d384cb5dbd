package co.dalleno.shorts.ui.play.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import binder.ShortsViewBinder

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.R
import co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel
import co.dalleno.shorts.ui.play.viewmodel.ShortsNavigatorViewModel
import co.dalleno.shorts.ui.play.viewmodel.ShortsSharedViewModel
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel

import databinding.ShortsBinding

import event.ShortsUiEventHandler

import intent.ShortsIntent

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import navigation.ShortsExternalNavigator
import navigation.ShortsNavigator

import shorts.ui.observer.ShortsUiStateContainer

import provider.CommentListPresenter
import shorts.play.di.ShortsDependencies
import provider.ShortsStateStoreHolder

import util.findOnBackPressedDispatcherOwner

class ShortsFragment : Hilt_ShortsFragment() {

  @Inject
  lateinit var dependencies: ShortsDependencies

  @Inject
  lateinit var commentListPresenter: CommentListPresenter

  @Inject
  lateinit var stateStoreHolder: ShortsStateStoreHolder

  private var _binding: ShortsBinding? = null
  private val binding: ShortsBinding
    get() = requireNotNull(_binding)

  private val listPlaySharedViewModel: ShortsListPlaySharedViewModel by activityViewModels()
  private val navigatorViewModel: ShortsNavigatorViewModel by activityViewModels()
  private val sharedViewModel: ShortsSharedViewModel by activityViewModels()
  private val viewModel: ShortsViewModel by viewModels()
  private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

  private val viewBinder: ShortsViewBinder by lazy {
    // Takes a reference to binding rather than its value, so each read sees the current view's
    // binding.
    ShortsViewBinder(::binding, viewModel, sharedViewModel)
  }
  private val uiStateContainer: ShortsUiStateContainer by lazy {
    ShortsUiStateContainer(::binding, ::getViewLifecycleOwner)
  }
  private val navigator: ShortsNavigator by lazy { ShortsNavigator(::requireContext) }
  private val externalNavigator: ShortsExternalNavigator by lazy {
    ShortsExternalNavigator(::requireContext)
  }
  private val uiEventHandler: ShortsUiEventHandler by lazy {
    ShortsUiEventHandler(::binding, navigator, externalNavigator, navigatorViewModel, brabeLiaViewModel)
  }

  // Enabled only while the fragment is resumed.
  private val backPressedCallback = object : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
      viewModel.intents.dispatch(ShortsIntent.CloseStorePanelOrNavigateUp)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_shorts, container, false)
    _binding = ShortsBinding.bind(view)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Visibility is cleared before the binding is released, since ShortsSharedViewModel is
    // activity-scoped and outlives this view.
    sharedViewModel.setVisible(false)
    // Released so the destroyed view is not retained; binding throws if read after this point.
    _binding = null
  }

  override fun onPause() {
    super.onPause()
    backPressedCallback.isEnabled = false
    viewModel.onPause()
  }

  override fun onResume() {
    super.onResume()
    backPressedCallback.isEnabled = true
    viewModel.onResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A missing argument becomes an empty string instead of null.
    val coverUrl = arguments?.getString("coverUrl").orEmpty()
    viewBinder.bind(coverUrl)

    viewModel.onViewCreated()

    uiStateContainer.observe(viewModel.stateContainer)

    // Events are collected only while the view is at least STARTED, so handlers never touch the
    // binding after onDestroyView.
    viewModel.uiEvent
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
      .onEach(uiEventHandler::onReceived)
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Registered against the view lifecycle, so the callback is removed when the view is destroyed
    // and re-added for each new view.
    findOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    // Runs after the sliding panel has restored its open state, so playback resumes only when the
    // panel is closed.
    listPlaySharedViewModel.setPlaying(!binding.slidingPanel.isOpen)
    sharedViewModel.setVisible(!binding.slidingPanel.isOpen)
  }

  override fun setMenuVisibility(visible: Boolean) {
    super.setMenuVisibility(visible)
    // setMenuVisibility can be called before the fragment is attached, when its view model cannot
    // be reached yet.
    if (isAdded) viewModel.onMenuVisibilityChanged(visible)
  }

}

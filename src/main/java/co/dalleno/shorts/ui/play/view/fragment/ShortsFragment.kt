/*
 * Runs the shorts player screen: it inflates a sliding-panel layout, connects lazily built helpers
 * to the view models and turns lifecycle callbacks into view model calls. The helpers receive
 * function references such as ::binding rather than the binding itself, so they read the current
 * view on each use and work only while a view exists. On view creation it binds the cover URL,
 * starts the view model, observes UI state and collects one-off events while the view is STARTED.
 * Back presses are handed to the view model.
 */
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

import androidx.navigation.fragment.findNavController

import app.factory7.ContentCommentDialogFactory
import app.factory7.ProductListDialogFactory
import app.factory7.ProfileFragmentFactory
import app.sign.dialog.ShortsMenuDeps
import app.sign.dialog.ShortsNavigatorDeps
import app.ui.binding5.SlidingPanelBinding

import calvarix.CalvaRixHolder

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.R
import co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel
import co.dalleno.shorts.ui.play.viewmodel.ShortsNavigatorViewModel
import co.dalleno.shorts.ui.play.viewmodel.ShortsSharedViewModel
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import shorts.ui.observer.ShortsUiStateContainerObserver as ShortsUiStateContainer

import shorts.play.di.ShortsDependencies

import fragment.value.factory.PlayEventHandler

import app.common2.findBackPressedOwner

class ShortsFragment : Hilt_ShortsFragment() {

  @Inject
  lateinit var shortsProductListAndCartDialogCreator: ProductListDialogFactory

  @Inject
  lateinit var shortsCommentDialogCreator: ContentCommentDialogFactory

  @Inject
  lateinit var shortsProfileFragmentCreator: ProfileFragmentFactory

  /**
   * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
   * window.
   */
  private var _binding: SlidingPanelBinding? = null
  private val binding: SlidingPanelBinding
    get() = requireNotNull(_binding)

  /**
   * These activity-scoped view models are shared with other fragments of the host activity and
   * outlive this fragment, while viewModel belongs to this fragment alone.
   */
  private val listPlaySharedViewModel: ShortsListPlaySharedViewModel by activityViewModels()
  private val navigatorViewModel: ShortsNavigatorViewModel by activityViewModels()
  private val sharedViewModel: ShortsSharedViewModel by activityViewModels()
  private val viewModel: ShortsViewModel by viewModels()
  private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

  /**
   * Each lazy helper is first built in onViewCreated, after Hilt has filled the injected creator
   * fields that some of them take.
   */
  private val viewBinder: CalvaRixHolder by lazy {
    CalvaRixHolder(::binding, viewModel, sharedViewModel, listPlaySharedViewModel)
  }
  private val uiStateContainer: ShortsUiStateContainer by lazy {
    ShortsUiStateContainer(::binding, ::getViewLifecycleOwner)
  }
  private val navigator: ShortsNavigatorDeps by lazy {
    ShortsNavigatorDeps(::requireContext, ::findNavController, navigatorViewModel)
  }
  private val externalNavigator: ShortsMenuDeps by lazy {
    ShortsMenuDeps(
      ::requireContext, ::findNavController, brabeLiaViewModel, shortsProductListAndCartDialogCreator,
      shortsCommentDialogCreator, childFragmentManager, viewModel
    )
  }
  private val uiEventHandler: ShortsDependencies by lazy {
    ShortsDependencies(::binding, navigator, externalNavigator, shortsProfileFragmentCreator, childFragmentManager)
  }

  // Enabled only while the fragment is resumed.
  private val backPressedCallback = object : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
      viewModel.onBackPressed()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_shorts, container, false)
    _binding = SlidingPanelBinding.bind(view)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Reports the screen as hidden before the view reference is dropped.
    sharedViewModel.setVisible(false)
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

    // A missing arguments bundle or key gives an empty string, which is passed to bind unchanged.
    val coverUrl = arguments?.getString("coverUrl").orEmpty()
    viewBinder.bind(coverUrl)

    viewModel.onViewCreated()

    uiStateContainer.observe(viewModel.uiStateHolder)

    // flowWithLifecycle pauses collection below STARTED and resumes it on the next start. launchIn
    // on the view lifecycle scope cancels collection when the view is destroyed.
    viewModel.eventFlow
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
      .onEach(uiEventHandler.PlayEventHandler())
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. If no owner
    // is found, back presses are not intercepted.
    findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    // Runs after saved view state is restored, so it reads the panel's restored selection. For
    // example, selected true gives setPlaying(false) here and setVisible(false) below.
    listPlaySharedViewModel.setPlaying(!binding.slidingPanel.selected)
    sharedViewModel.setVisible(!binding.slidingPanel.selected)
  }

  override fun setMenuVisibility(visible: Boolean) {
    super.setMenuVisibility(visible)
    // The change is forwarded only while the fragment is added, so calls made before attach or
    // after removal are dropped.
    if (isAdded) viewModel.onMenuVisibilityChanged(visible)
  }

}

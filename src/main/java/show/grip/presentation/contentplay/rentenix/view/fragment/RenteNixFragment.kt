package show.grip.presentation.contentplay.rentenix.view.fragment

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.ui.binding.MultiSectionBinding
import app.ui.binding.ZoomBinding
import co.dalleno.common.ui.fragment.BindingFragment
import app.common2.findBackPressedOwner
import app.common2.requireValue
import app.callbacks6.ProductListAndCartDialogFragmentArgs
import app.common2.hideOnPipModeFragmentManager
import app.common2.removeOnPauseFragmentManager
import app.common2.showSafely
import androidx.core.os.bundleOf
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponFragment
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment
import app.rentenix.viewmodel.RenteNixViewModel
import contentplay.rentenix.ui.RenteNixInflateListener
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs
import app.player.control.ContentPlayerControlViewInitiator
import binding.provider.BindingProvider
import binding.provider.ContextBindingProvider
import co.dalleno.common.ui.widget.player.VideoPlayerView

/**
 * Subclasses supply the view model and setupContent; binding creation and the pause and resume
 * handling are final so every subclass keeps the same back-press behaviour.
 */
abstract class RenteNixFragment : BindingFragment<ViewBinding>() {
  var binding: MultiSectionBinding? = null

  abstract val viewModel: RenteNixViewModel

  private val initializer2 by lazy {
    { backPressCallback.isEnabled = true }
  }

  private val createFunction by lazy {
    ::requireContext
  }

  private val getInitializer by lazy {
    { viewModel }
  }

  /**
   * Created enabled; onResume and onPause then switch it so that only a resumed fragment takes
   * back presses.
   */
  private val backPressCallback =
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        val viewModel = this@RenteNixFragment.viewModel
        // While back is locked the page handles it; otherwise leave and log the back action
        if (viewModel.isBackLocked.requireValue()) {
          // The page model's close event is its onHide (EventfulScreenState); null while no model implements it.
          viewModel.pageModel?.onHide?.postValue(Unit)
        } else {
          viewModel.getNavigator().onBack()
          viewModel.sendAnalytics(
            section = "body",
            action = "back",
            event = AnalyticsEvent(
              screenCode = viewModel.screenType.code,
              contentId = viewModel.contentId,
            ),
          )
        }
      }
    }

  final override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
    val viewBinding = ZoomBinding.inflate(inflater, group, false)
    // Layout transitions in these two views animate only their own children, not their parent
    // views.
    viewBinding.header.rootLayout.layoutTransition.setAnimateParentHierarchy(false)
    viewBinding.zoomView.layoutTransition.setAnimateParentHierarchy(false)
    // Binding to the view lifecycle lets bound data update the views only while the view exists.
    viewBinding.lifecycleOwner = viewLifecycleOwner
    viewBinding.itemModel = viewModel.itemModel
    viewBinding.stateModel = viewModel.stateModel
    viewBinding.pageModel = viewModel.pageModel

    val listener = RenteNixInflateListener(this)
    viewBinding.touchHandler.setOnInflateListener(listener)
    return viewBinding
  }

  protected abstract fun setupContent()

  final override fun onResume() {
    super.onResume()
    backPressCallback.isEnabled = true
  }

  final override fun onPause() {
    super.onPause()
    // Disabled while paused so back presses pass to other callbacks or the default handling.
    backPressCallback.isEnabled = false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Registered against the view lifecycle, so the callback is removed when the view is
    // destroyed; if no owner is found, back presses are not intercepted.
    findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressCallback)
    // Observers are tied to the view lifecycle, so a recreated view adds new ones without keeping
    // the old ones.
    viewModel.rouletteCouponEvent.observe(viewLifecycleOwner) { showRouletteCoupon(it) }
    viewModel.productListEvent.observe(viewLifecycleOwner) { showProductList(it) }
    viewModel.signInEvent.observe(viewLifecycleOwner) { showSignIn() }
    // The page's interaction layer (the stub's layout, which the pages' panels go into) is put in once the content's
    // details are there; this observer comes before the pages' own, which add those panels.
    viewModel.renteNixState.observe(viewLifecycleOwner) {
      (requireBinding() as ZoomBinding).touchHandler.run { if (!isInflated) viewStub?.inflate() }
    }
    // A tap in the more-contents list opens the tapped content through the page's navigator; only
    // the shown (resumed) page takes it.
    viewModel.recommendedContentSharedViewModel.playRequests
      .filterIsInstance<RecommendedContentsPlayNavDestFragmentArgs>()
      .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
      .onEach(viewModel.getNavigator()::openRecommend)
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  // What RenteNixInflateListener reads once the page's stub is inflated.

  /**
   * The controls' initiator: the controls are the page binding's header, its coroutines run in the
   * view lifecycle scope and its events go to the view model's receivers. Created on first read,
   * which needs the page binding.
   */
  val controlViewInitiator: Lazy<ContentPlayerControlViewInitiator> = lazy {
    val pageBinding = requireNotNull(binding)
    ContentPlayerControlViewInitiator(
      this,
      { pageBinding.header },
      { viewLifecycleOwner.lifecycleScope },
      viewModel.controlState,
      viewModel.controlEvents,
    )
  }

  /** Renders the view model's control state on the header controls while they exist. */
  val controlBindingProvider: Lazy<BindingProvider> = lazy {
    BindingProvider { binding?.header }
  }

  /**
   * Hands the page player's progress to the view model (what the first build's
   * app.rentenix.viewmodel.ViewModelCallback kind 1 does with the player's progress callback).
   */
  fun setUpPlayer() {
    (requireBinding() as ZoomBinding).header.videoPlayer.onProgressChanged = {
      viewModel.playerProgressSubject.onNext(it as VideoPlayerView.PlayerProgress)
    }
  }

  /** Renders the product preview on the header controls' product card. */
  val productBindingProvider: Lazy<ContextBindingProvider> = lazy {
    ContextBindingProvider({ requireNotNull(binding).header.infoPanel }, ::requireContext)
  }

  // The view model's dialog requests (the first build's observers that cast to
  // RenteNixFragment: DispatchingCallback 12, DispatchFunction 13, SwitchLambda 9).

  private fun showRouletteCoupon(value: Pair<LiveRouletteCouponFragment.Param, Boolean>) {
    val fragment = LiveRouletteCouponFragment()
    fragment.arguments = Bundle().apply {
      // The param is passed as a copy, so the fragment does not share the caller's instance.
      putParcelable("CONTENT_ID", value.first.copy())
    }
    fragment.showSafely(hideOnPipModeFragmentManager(), null)
  }

  private fun showProductList(args: ProductListAndCartDialogFragmentArgs) {
    ProductListAndCartDialogFragment.newInstance(args).show(hideOnPipModeFragmentManager(), null)
  }

  private fun showSignIn() {
    AlmeLiaDialogFragment().apply {
      // The "referrer" key is always set, with a null value.
      arguments = bundleOf(Pair("referrer", null))
    }.show(removeOnPauseFragmentManager(), null)
  }
}

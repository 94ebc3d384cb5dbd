/*
 * Shows one video card: it inflates a ProductVideoCardBinding, fills static content from its
 * argument bundle and ties video playback to its own pause and resume. Its ValnoLioViewModel is
 * built by the injected factory from bundle arguments plus an activity-scoped shared view model.
 * State and one-off events from that view model are collected while the view is at least STARTED
 * and passed to separate holder objects that read the binding on demand.
 */
package co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment

import app.viewmodel2.ViewModelFactoryProducer
import app.feed3.FourDependencies
import app.binding8.ProductVideoCardBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel.ValnoLioSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import feed.ui.valnolio.ValnoLioBindingHolder
import feed.ui.valnolio.ValnoLioDependencies
import recommend.ui.ValnoLioPresenter
import valnolio.ValnoLioViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ValnoLioFragment : Hilt_ValnoLioFragment() {

    /**
     * The factory lambda runs on first access of viewModel, so it needs the injected dependency to
     * be set by then, and it also creates sharedViewModel at that point.
     */
    private val viewModel: ValnoLioViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // A missing argument bundle or key yields an empty string (0 for the index).
            dependency.create(
                arguments?.getString("userId") ?: "",
                arguments?.getString("userName") ?: "",
                arguments?.getString("videoUrl") ?: "",
                arguments?.getString("viewId") ?: "",
                arguments?.getInt("index") ?: 0,
                sharedViewModel
            )
        }
    )

    private val sharedViewModel: ValnoLioSharedViewModel by activityViewModels()

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws
     * IllegalArgumentException outside that window.
     */
    private var binding: ProductVideoCardBinding? = null

    @Inject
    lateinit var dependency: FourDependencies

    /**
     * The presenter gets a lambda rather than the binding, so each call resolves the binding of
     * the current view even though the presenter itself is created once per fragment.
     */
    private val contentPresenter: ValnoLioPresenter by lazy {
        ValnoLioPresenter({ requireBinding }, viewModel)
    }

    private val stateObserver: ValnoLioBindingHolder by lazy {
        ValnoLioBindingHolder { requireBinding }
    }

    private val eventObserver: ValnoLioDependencies by lazy {
        ValnoLioDependencies(toastViewModel, childFragmentManager, this::findNavController, this::requireContext)
    }

    private val requireBinding: ProductVideoCardBinding
        get() = requireNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return ProductVideoCardBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference to the destroyed view tree is
        // dropped here.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPausePlayer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onPlayVideo()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Static content is bound before the state and event collectors start.
        renderUi()
        bindUiState()
        bindUiEvent()
    }

    private fun renderUi() {
        val userName = arguments?.getString("userName") ?: ""
        val profileUrl = arguments?.getString("profileUrl") ?: ""
        val introduction = arguments?.getString("introduction") ?: ""
        val videoCoverUrl = arguments?.getString("videoCoverUrl") ?: ""
        // Stays nullable, and is null only when there is no bundle; with a bundle but no key,
        // getInt gives 0.
        val sellerGrade = arguments?.getInt("sellerGrade")

        contentPresenter.bind(
            profileUrl = profileUrl,
            userName = userName,
            introduction = introduction,
            videoCoverUrl = videoCoverUrl,
            sellerGrade = sellerGrade
        )
    }

    private fun bindUiState() {
        // Collection stops below STARTED and restarts on return, and the coroutine is cancelled
        // with the view lifecycle scope.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(stateObserver::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bindUiEvent() {
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(eventObserver::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}

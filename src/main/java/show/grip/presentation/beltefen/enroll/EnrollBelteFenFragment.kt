package show.grip.presentation.beltefen.enroll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.common2.findBackPressedOwner
import app.beltefen.enroll.EnrollBackCallback
import app.beltefen.recommend.RecommendAdapter
import app.telterio.AiRecommendVisibilityController
import app.recycler.scroll.VisibleRangeScrollListener
import app.ui.binding.FormBinding5
import app.viewmodel2.ViewModelFactoryProducer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import show.grip.presentation.beltefen.BelteFenViewModel
import ui.widget.KeyboardDetector

@AndroidEntryPoint
internal class EnrollBelteFenFragment :
    Hilt_EnrollBelteFenFragment<FormBinding5>() {
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val navigatorViewModel by viewModels<EnrollBelteFenNavigatorViewModel>()
    /**
     * Shares the BelteFenViewModel instance scoped to the parent fragment, so this screen and
     * its siblings see the same state; requireParentFragment throws if this fragment is not
     * nested.
     */
    private val belteFenViewModel by viewModels<BelteFenViewModel>(ownerProducer = {
        requireParentFragment()
    })

    @Inject
    lateinit var belteFenFactory: EnrollBelteFenViewModel.EnrollViewModelFactory
    /**
     * Built through the injected factory, so belteFenFactory must be injected before the first
     * access; Hilt does this in onAttach.
     */
    private val enrollViewModel by viewModels<EnrollBelteFenViewModel>(
        factoryProducer = ViewModelFactoryProducer { belteFenFactory }
    )

    private val recommendedAdapter by lazy { RecommendAdapter() }

    private val keyboardDetector by lazy { KeyboardDetector(requireActivity()) }

    // Reports the recommended tags shown up to the last visible position.
    private val visiblePositionListener = object : VisibleRangeScrollListener(1) {
        override fun onVisibleRangeChanged(
            recyclerView: RecyclerView,
            firstVisibleItemPosition: Int,
            lastVisibleItemPosition: Int,
        ) = enrollViewModel.onVisibleRangeChanged(
            recommendedProductTags = recommendedAdapter.currentList,
            lastVisibleItemPosition = lastVisibleItemPosition,
        )
    }

    /**
     * Lazy so that binding, viewLifecycleOwner and the view models are only touched after the view
     * exists, on the first call in onViewCreated.
     */
    private val bindingHelper by lazy {
        AiRecommendVisibilityController(
            bindingProvider = ::binding,
            viewLifecycleOwnerProvider = { viewLifecycleOwner },
            navSharedViewModel = belteFenViewModel,
            viewModel = enrollViewModel,
            brabeLia = toastViewModel,
            adapter = recommendedAdapter,
            keyboardDetector = keyboardDetector,
            visiblePositionListener = visiblePositionListener,
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormBinding5 {
        return FormBinding5.inflate(
            inflater,
            container,
            false,
        ).apply {
            // Without a lifecycle owner, LiveData in the layout bindings would never update.
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(enrollViewModel.uiState)
        }
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView, while binding is still reachable; the listener
        // object outlives the view, so leaving it attached would keep the old RecyclerView.
        binding.recyclerView.removeOnScrollListener(visiblePositionListener)
        super.onDestroyView()
        keyboardDetector.removeListeners()
        keyboardDetector.hide()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initialize first, and the scroll listener is added last, after the
        // RecyclerView is configured.
        bindingHelper.initialize()
        bindingHelper.configureRecyclerView()
        bindingHelper.configureInputMonitoring()
        bindingHelper.startCollectingRecommendations()
        bindingHelper.addScrollListener()

        findBackPressedOwner(this@EnrollBelteFenFragment)
            ?.onBackPressedDispatcher
            ?.addCallback(
                viewLifecycleOwner,
                EnrollBackCallback(this),
            )
        navigatorViewModel.navigationEvents.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
        enrollViewModel.titleEvents.observe(viewLifecycleOwner) { event ->
            event.action {
                binding.tertiaryInput.setText(it)
                // Puts the cursor at the end of the inserted title.
                binding.tertiaryInput.setSelection(it.length)
            }
        }
        enrollViewModel.actionEvents.observe(viewLifecycleOwner) { event ->
            event.action {
                startActivity(
                    ShowDetailAct.getIntent(
                        packageName = BuildConfig.APPLICATION_ID,
                        productEnroll = it,
                    ),
                )
            }
        }
    }
}

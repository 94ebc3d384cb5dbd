/*
 * Shows the enrollment form, bound to enrollViewModel.uiState, and feeds it three view models: the
 * activity-wide toast model, this fragment's own navigator model and the dialog-wide
 * BelteFenViewModel. EnrollBelteFenViewModel is built from these by the injected factory. In
 * onViewCreated, AiRecommendVisibilityController sets up the recommendation list, input monitoring
 * and scroll reporting. Observers then react to the view models: a navigation event pops the back
 * stack, a title event rewrites the input, and an action event opens ShowDetailAct. Tapping a
 * recommendation inserts its text at the cursor, limited to 40 characters.
 */
package show.grip.presentation.beltefen.enroll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.common2.findAncestorFragment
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
import recommend.RecommendItem
import show.grip.R
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.shared.NavOwnDialogFragment
import ui.widget.KeyboardDetector

@AndroidEntryPoint
class EnrollBelteFenFragment :
    Hilt_EnrollBelteFenFragment<FormBinding5>() {
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val navigatorViewModel by viewModels<EnrollBelteFenNavigatorViewModel>()
    /**
     * Shares the BelteFenViewModel instance scoped to the enclosing dialog, which creates it with
     * its factory, so this screen and its siblings see the same state.
     */
    val belteFenViewModel by viewModels<BelteFenViewModel>(ownerProducer = {
        requireNotNull(findAncestorFragment<NavOwnDialogFragment<*>>(NavOwnDialogFragment::class.java))
    })

    @Inject
    lateinit var belteFenFactory: EnrollBelteFenViewModel.EnrollViewModelFactory
    /**
     * Built through the injected factory, so belteFenFactory must be injected before the first
     * access; Hilt does this in onAttach.
     */
    private val enrollViewModel by viewModels<EnrollBelteFenViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            // navigatorViewModel implements EnrollBelteFenViewModel.NavigationListener, so it is
            // the path by which the enroll view model's navigation requests reach
            // navigationEvents, observed in onViewCreated.
            belteFenFactory.create(navigatorViewModel, belteFenViewModel, toastViewModel)
        }
    )

    /**
     * Created on first use; each item click is routed to onRecommendItemClick.
     */
    private val recommendedAdapter by lazy { RecommendAdapter(::onRecommendItemClick) }

    /**
     * Lazy because requireActivity only works once the fragment is attached, so this must not be
     * read before then.
     */
    private val keyboardDetector by lazy { KeyboardDetector(requireActivity().window.decorView) }

    // Reports the recommended tags shown up to the last visible position.
    private val visiblePositionListener = object : VisibleRangeScrollListener(1) {
        // Only the last visible position is used; the first is ignored and the whole current list
        // is passed, so the view model decides which tags count as shown.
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
     * requireBinding and viewLifecycleOwner are passed as lambdas, so the controller reads them
     * when it runs rather than capturing them at construction.
     */
    private val bindingHelper by lazy {
        AiRecommendVisibilityController(
            requireBinding = ::requireBinding,
            getViewLifecycleOwner = { viewLifecycleOwner },
            navSharedViewModel = belteFenViewModel,
            viewModel = enrollViewModel,
            brabeLia = toastViewModel,
            adapter = recommendedAdapter,
            keyboardDetector = keyboardDetector,
            visiblePositionChangeListener = visiblePositionListener,
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormBinding5 {
        return FormBinding5.inflate(
            inflater,
            container,
            false,
        ).apply {
            // Lets LiveData in the layout update for as long as the view lifecycle is active.
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(enrollViewModel.uiState)
        }
    }

    override fun onDestroyView() {
        // visiblePositionListener is a fragment field that outlives each view, so it is detached
        // from the old recycler view here.
        requireBinding().recyclerView.removeOnScrollListener(visiblePositionListener)
        super.onDestroyView()
        // Drops keyboard listeners and hides the keyboard once the view is gone.
        keyboardDetector.removeListeners()
        keyboardDetector.hide()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller's setup steps run in this fixed order on every new view.
        bindingHelper.initialize()
        bindingHelper.configureRecyclerView()
        bindingHelper.configureInputMonitoring()
        bindingHelper.startCollectingRecommendations()
        bindingHelper.addScrollListener()

        // Tied to viewLifecycleOwner, so the callback is removed with the view; if no owner is
        // found, no callback is added.
        findBackPressedOwner(this@EnrollBelteFenFragment)
            ?.onBackPressedDispatcher
            ?.addCallback(
                viewLifecycleOwner,
                EnrollBackCallback(this),
            )
        // Any emission pops this screen, and its value is ignored.
        navigatorViewModel.navigationEvents.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
        enrollViewModel.titleEvents.observe(viewLifecycleOwner) { event ->
            event.action {
                // The cursor is moved to the end, e.g. "abc" gives selection 3.
                requireBinding().tertiaryInput.setText(it)
                requireBinding().tertiaryInput.setSelection(it.length)
            }
        }
        enrollViewModel.actionEvents.observe(viewLifecycleOwner) { event ->
            event.action {
                startActivity(
                    ShowDetailAct.getIntent(
                        packageName = requireContext().packageName,
                        productEnroll = it,
                    ),
                )
            }
        }
    }

    // A recommended tag goes into the product name at the cursor, followed by a space, unless the
    // name would then pass 40 characters.
    private fun onRecommendItemClick(item: RecommendItem) {
        val editText = requireBinding().tertiaryInput
        val selectionStart = editText.selectionStart
        val editable = editText.text
        val suffixed = item.text + " "
        // The limit counts the whole existing text plus the suffix, e.g. "shoes " is 6 characters:
        // 35 existing characters give 41 and show the toast, while 34 give 40 and are allowed.
        if (suffixed.length + editable.length > 40) {
            toastViewModel.show(getString(R.string.flash_product_enroll_recommend_too_long))
        } else {
            // insert changes the Editable itself, then the cursor goes after the inserted text,
            // e.g. a start of 3 plus 6 gives 9.
            editText.setText(editable.insert(selectionStart, suffixed))
            editText.setSelection(suffixed.length + selectionStart)
        }
    }
}

/*
 * Shows a paged list of promotion shorts. The view binding exists only between onCreateView and
 * onDestroyView, and lazily built binders read it through a property reference. After the view is
 * created, ShortsPagerBinder is bound, then three collectors run while the view is at least
 * STARTED: UI state goes to the promotion pager binder, UI events go to the event receiver, and
 * the shared playing flag toggles user input on the pager. The view model is built from a
 * saved-state handle, while toast and playing state come from activity-scoped view models.
 */
package co.dalleno.shorts.ui.listplay.promotion.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import binder.ShortsPagerBinder
import binder.PromotionShortsPagerBinder as TagShortsPagerBinder
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel
import databinding.FragmentPromotionShortsListPlayBinding
import app.factory7.ContentCommentDialogFactory
import app.factory7.ProductListDialogFactory
import event.PromotionShortsListPlayUiEventReceiver
import app.viewmodel2.SavedStateViewModelFactoryProducer
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pager.TagShortsVideoPagerBinder
import app.shorts.promotion2.PromotionShortsListPlayViewModel

class PromotionShortsListPlayFragment : Hilt_PromotionShortsListPlayFragment() {

    private var _binding: FragmentPromotionShortsListPlayBinding? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView, so every reader must run while
     * the view exists.
     */
    private val binding: FragmentPromotionShortsListPlayBinding get() = requireNotNull(_binding)

    private val mainViewModel: ShortsListPlaySharedViewModel by activityViewModels()

    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val viewModel: PromotionShortsListPlayViewModel by viewModels(
        factoryProducer = SavedStateViewModelFactoryProducer(this) { savedStateHandle ->
            factory.create(savedStateHandle)
        }
    )

    @Inject
    lateinit var factory: PromotionShortsListPlayViewModel.Factory

    @Inject
    lateinit var tagShortsVideoPagerBinder: TagShortsVideoPagerBinder

    @Inject
    lateinit var tagSetDialogFactory: ContentCommentDialogFactory

    @Inject
    lateinit var productListDialogFactory: ProductListDialogFactory

    @Inject
    lateinit var creatorSetDialogFactory: ContentCommentDialogFactory

    /**
     * Gets ::binding rather than a binding value, so each read gets the current view's binding;
     * this lazy instance lives as long as the fragment, longer than any one view.
     */
    private val tagShortsPagerBinder: TagShortsPagerBinder by lazy {
        TagShortsPagerBinder(
            fragment = this,
            binding = ::binding,
            tagSetDialogFactory = tagSetDialogFactory,
            productListDialogFactory = productListDialogFactory,
            creatorSetDialogFactory = creatorSetDialogFactory,
            tagShortsVideoPagerBinder = tagShortsVideoPagerBinder
        )
    }

    private val shortsBinder: ShortsPagerBinder by lazy {
        ShortsPagerBinder(
            fragment = this,
            binding = ::binding,
            callback = viewModel,
            tagSetDialogFactory = tagSetDialogFactory,
            creatorSetDialogFactory = creatorSetDialogFactory,
            productListDialogFactory = productListDialogFactory
        )
    }

    /**
     * Gets childFragmentManager, which belongs to this fragment rather than its host.
     */
    private val listActionViewModelFactory: PromotionShortsListPlayUiEventReceiver by lazy {
        PromotionShortsListPlayUiEventReceiver(
            commonBrabeLiaViewModel = commonToastViewModel,
            productListDialogFactory = productListDialogFactory,
            fragmentManager = childFragmentManager
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPromotionShortsListPlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view's binding from being held until the
        // fragment itself goes away.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every onViewCreated, so after the view is recreated the same lazy binder is
        // bound again and reads the new binding.
        shortsBinder.bind()

        // Collection pauses below STARTED, resumes when started again and ends with the view
        // lifecycle, so state is never pushed into a destroyed binding.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(tagShortsPagerBinder::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.uiEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(listActionViewModelFactory::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted value goes straight to setUserInputEnabled: a true value lets the user
        // swipe the pager and a false value blocks it.
        mainViewModel.playing
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(binding.pVideo::setUserInputEnabled)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

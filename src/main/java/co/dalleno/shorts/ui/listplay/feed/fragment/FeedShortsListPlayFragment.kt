/*
 * Shows the feed's shorts in a full-screen pager. The fragment builds its view model from the
 * navigation arguments and injected services, then runs the startup helper. While the view is at
 * least STARTED, it collects three flows: UI state is rendered into the pager, one-shot effects
 * become a toast or a product dialog, and the shared playing flag turns swiping on or off. Views
 * exist only between onCreateView and onDestroyView, so helpers reach the binding through a
 * property reference rather than a captured value.
 */
package co.dalleno.shorts.ui.listplay.feed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.analytics2.GripLogger
import app.common2.showSafely
import app.domain.entry.ResourceIds2
import app.factory7.ProductListDialogFactory
import app.feed.actions.FeedActions
import app.feed.usecase.FeedContentsPagingUseCase
import app.neterror.ErrorMessageConverter
import app.shorts.listplay.StartupRunner
import java.net.URLDecoder
import shorts.effect.ShortsEffect
import shorts.ui2.TagShortsPagerBinder
import shorts.usecase.ShortsKeyDomain
import app.ui.binding5.ViewPagerBinding
import viewmodel.FeedShortsListPlayViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.viewmodel2.SavedStateViewModelFactoryProducer

@AndroidEntryPoint
class FeedShortsListPlayFragment : Hilt_FeedShortsListPlayFragment() {
    private var _binding: ViewPagerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any use outside the view's
     * lifetime fails at once rather than touching stale views.
     */
    private val binding: ViewPagerBinding
        get() = requireNotNull(_binding)

    /**
     * Scoped to the activity, so another screen in the same activity can stop paging here by
     * setting playing to false.
     */
    private val sharedViewModel: ShortsListPlaySharedViewModel by activityViewModels()
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    /**
     * The factory lambda runs only when the view model is first created, after Hilt has injected
     * its fields. The arguments are the feed player's destination arguments (the cover url comes
     * URL-encoded, as it travels inside the navigation uri).
     */
    private val feedViewModel: FeedShortsListPlayViewModel by viewModels(
        factoryProducer = SavedStateViewModelFactoryProducer(this) { handle ->
            val args = requireArguments()
            // The route writes a missing category tag as the text "null", which navigation reads as null.
            val feedSeq = args.getString("categoryTagSeq")?.toLongOrNull() ?: 0L
            // The same tab type feeds both the paging use case and the view model, so both work on
            // one tab.
            val tabType = ResourceIds2.from(args.getString("tabType"))
            // feedSeq is passed twice, into the paging source and to the view model, with 0
            // standing in for a missing or non-numeric tag.
            FeedShortsListPlayViewModel(
                feedActions,
                errorMessageConverter,
                gripLogger,
                pagingUseCaseFactory.create(tabType, args.getString("feedId").orEmpty(), feedSeq, "SHORTS"),
                ShortsKeyDomain(args.getString("shortsId").orEmpty(), URLDecoder.decode(args.getString("coverUrl").orEmpty(), "UTF-8")),
                feedSeq,
                args.getInt("startTime"),
                tabType,
                args.getString("productId"),
                handle,
            )
        }
    )

    /**
     * Used inside the view model factory lambda, so they must be injected before feedViewModel is
     * first read; here that first read happens in onViewCreated.
     */
    @Inject
    lateinit var feedActions: FeedActions

    @Inject
    lateinit var errorMessageConverter: ErrorMessageConverter

    @Inject
    lateinit var gripLogger: GripLogger

    @Inject
    lateinit var pagingUseCaseFactory: FeedContentsPagingUseCase.Factory

    @Inject
    lateinit var productListDialogFactory: ProductListDialogFactory

    /**
     * Lazy helpers outlive the view, because one instance is kept across view recreation; passing
     * ::binding makes each access resolve the current binding instead of one that was already
     * destroyed.
     */
    private val startupInitializer by lazy { StartupRunner(::binding, feedViewModel, this) }
    private val uiStateHandler by lazy { TagShortsPagerBinder(::binding) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ViewPagerBinding.inflate(inflater, container).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view tree be collected while the fragment stays on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the collectors are attached, on every view creation, including after
        // returning from the back stack.
        startupInitializer.start()

        // flowWithLifecycle cancels collection below STARTED and restarts it on the next start, so
        // rendering pauses while the screen is hidden.
        feedViewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateHandler::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Events arriving while stopped are not collected here, so delivery depends on how effect
        // buffers them.
        feedViewModel.effect
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // The product dialog goes to childFragmentManager, so it is tied to this fragment
                // rather than to the activity.
                when (it) {
                    is ShortsEffect.ShowErrorToast -> toastViewModel.show(it.message)
                    is ShortsEffect.ShowProductDialog ->
                        productListDialogFactory.create(it.shortsId, it.productId).showSafely(childFragmentManager, null)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Feed 전체 화면 스크롤 활성화/비활성화
        sharedViewModel.playing
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(binding.pager::setUserInputEnabled)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}

package co.dalleno.feed.ui.live.fragment

import Da.PopularContentListController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.live.viewmodel.PopularContentListViewModel
import co.dalleno.feed.ui.live.viewmodel.PopularContentSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.binding8.ProductListRefreshBinding
import V3.NavControllerFinder
import recommend.domain.RecommendedContentDomain
import app.ui.popular.ContentEvent
import app.ui.popular.PopularContentPlayModel
import analytics.AnalyticsEvent
import k8.AnalyticsParams
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import feed.popular.LoadingIndicatorController
import feed.popular.PopularContentDependencies

@AndroidEntryPoint
class PopularContentListFragment : Hilt_PopularContentListFragment() {

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val sharedViewModel: PopularContentSharedViewModel by activityViewModels()
    private val viewModel: PopularContentListViewModel by viewModels()
    private var _binding: ProductListRefreshBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window requireNotNull
     * throws.
     */
    private val binding: ProductListRefreshBinding get() = requireNotNull(_binding)

    /**
     * Lazy so the adapter and its listeners, which read viewModel, are built on first use in
     * onViewCreated and not at construction, before the view models are available.
     */
    private val contentAdapterProvider = lazy {
        ContentAdapter(
            userClickListener = ContentUserClickAction(viewModel),
            productClickListener = ContentProductClickAction(viewModel),
            contentClickListener = ContentItemClickAction(viewModel)
        )
    }
    /**
     * Built once and kept across view recreations; it reaches the binding and nav controller
     * through accessors instead of holding them, so each access sees the current view.
     */
    private val listPresenterProvider = lazy {
        PopularContentListController(
            bindingProvider = BindingAccessorAlt(this),
            fragmentProvider = FragmentBindingProvider(this),
            adapter = contentAdapterProvider.value
        )
    }
    /**
     * Also reads the binding through an accessor, so it stays usable after the view is recreated.
     */
    private val uiStateObserver = lazy {
        LoadingIndicatorController(binding = BindingAccessor(this))
    }
    private val uiEventObserver = lazy {
        PopularContentDependencies(sharedViewModel = sharedViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ProductListRefreshBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment, which can outlive its view, does not hold the
        // destroyed view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = listPresenterProvider.value

        // setup views
        controller.bind()

        // Collection stops below STARTED and restarts on return, so a stopped view never receives
        // state and the latest state is reapplied when it becomes visible again.
        viewModel.uiState
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
            .onEach(uiStateObserver.value::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Events emitted while the view is below STARTED are not collected here, so delivery
        // depends on how uiEventFlow buffers or replays.
        viewModel.uiEventFlow
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
            .onEach(uiEventObserver.value::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    private class BindingAccessor(private val receiver: Any) : Function0<ProductListRefreshBinding> {
        override fun invoke(): ProductListRefreshBinding {
            // The cast assumes the receiver is this fragment; reading binding after onDestroyView
            // throws because _binding is null by then.
            return (receiver as PopularContentListFragment).binding
        }
    }

    private class BindingAccessorAlt(private val receiver: Any) : Function0<ProductListRefreshBinding> {
        override fun invoke(): ProductListRefreshBinding {
            return (receiver as PopularContentListFragment).binding
        }
    }

    private class FragmentBindingProvider(private val receiver: Any) : Function0<Any> {
        override fun invoke(): Any {
            // Resolved on each call rather than cached, so navigation uses the controller current
            // at click time.
            return NavControllerFinder.findNavController(receiver as Fragment)
        }
    }

    private class ContentUserClickAction(private val receiver: PopularContentListViewModel) : Function2<RecommendedContentDomain, Int, Unit> {
        override fun invoke(content: RecommendedContentDomain, position: Int) {
            // tryEmit returns false instead of suspending when the flow cannot accept the event;
            // that result is ignored, so such a navigation is dropped while the analytics log
            // below still runs.
            receiver.mutableUiEvent.tryEmit(ContentEvent.NavigateToSellerProfile(content.user.id))

            receiver.logger.log(
                AnalyticsEvent(
                    page = "content_popular",
                    container = "list",
                    type = "content.user",
                    params = AnalyticsParams(
                        action_target = content.user.id,
                        content_id = content.info.key,
                        position = position,
                        extra_target = content.info.type.code,
                    )
                )
            )
        }
    }

    private class ContentProductClickAction(private val receiver: PopularContentListViewModel) : Function2<RecommendedContentDomain, Int, Unit> {
        override fun invoke(content: RecommendedContentDomain, position: Int) {
            val key = content.info.let {
                ContentKeyWithCover(it.key, ContentType.fromCode(it.type.code), it.cover)
            }

            receiver.mutableUiEvent.tryEmit(
                ContentEvent.NavigateToContentView(
                    model = PopularContentPlayModel(pin = content.product?.id, content = key)
                )
            )

            receiver.logger.log(
                AnalyticsEvent(
                    page = "content_popular",
                    container = "list",
                    type = "content.product",
                    params = AnalyticsParams(
                        extra_target = content.info.type.code,
                        product_id = content.product?.id,
                        position = position,
                        content_id = content.info.key,
                    )
                )
            )
        }
    }

    private class ContentItemClickAction(private val receiver: PopularContentListViewModel) : Function2<RecommendedContentDomain, Int, Unit> {
        override fun invoke(content: RecommendedContentDomain, position: Int) {
            val key = content.info.let {
                ContentKeyWithCover(it.key, ContentType.fromCode(it.type.code), it.cover)
            }

            receiver.mutableUiEvent.tryEmit(
                ContentEvent.NavigateToContentView(
                    model = PopularContentPlayModel(pin = null, content = key)
                )
            )

            receiver.logger.log(
                AnalyticsEvent(
                    page = "content_popular",
                    container = "list",
                    type = "content",
                    params = AnalyticsParams(
                        extra_target = content.info.type.code,
                        content_id = content.info.key,
                        position = position,
                    )
                )
            )
        }
    }

}

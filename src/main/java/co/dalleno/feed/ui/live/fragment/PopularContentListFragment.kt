/*
 * Shows a list of popular content in a fragment by wiring a list controller, a loading indicator
 * and an event handler to a view model scoped to this fragment. Item clicks push navigation events
 * into that view model's events and log a click under page "content_popular" and section "list".
 * In onViewCreated the controller binds first. After that, view-model state drives the loading
 * indicator and the event flow goes to the dependencies object, and both are collected only while
 * the view is at least STARTED. The binding exists only between onCreateView and onDestroyView, so
 * any accessor that reads it must run inside that window.
 */
package co.dalleno.feed.ui.live.fragment

import app.view.click.PopularContentListController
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
import navigation.NavControllerFinder
import recommend.domain.RecommendedContentDomain
import app.ui.popular.ContentEvent
import app.ui.popular.PopularContentPlayModel
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.ui.click2.PopularContentState
import androidx.navigation.NavController
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import feed.popular.LoadingIndicatorController
import feed.popular.PopularContentDependencies

@AndroidEntryPoint
class PopularContentListFragment : Hilt_PopularContentListFragment() {

    /**
     * The toast and shared view models are activity-scoped, so other fragments in the same
     * activity see the same instances; viewModel below is private to this fragment.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val sharedViewModel: PopularContentSharedViewModel by activityViewModels()
    private val viewModel: PopularContentListViewModel by viewModels()
    private var _binding: ProductListRefreshBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding: ProductListRefreshBinding get() = requireNotNull(_binding)

    /**
     * Each lazy below is created once per fragment instance, not once per view. The objects
     * survive view recreation, and the first access happens in onViewCreated. The three click
     * actions capture only the view model, not the fragment.
     */
    private val contentAdapterProvider = lazy {
        PopularContentState(
            onContentUserClicked = ContentUserClickAction(viewModel),
            onContentProductClicked = ContentProductClickAction(viewModel),
            onContentClicked = ContentItemClickAction(viewModel)
        )
    }
    /**
     * getBinding is a function rather than a binding, so the controller reads the current binding
     * each time it needs it.
     */
    private val listPresenterProvider = lazy {
        PopularContentListController(
            getBinding = BindingAccessorAlt(this),
            popularContentListAdapter = contentAdapterProvider.value,
            viewEventReceiver = viewModel
        )
    }
    private val uiStateObserver = lazy {
        LoadingIndicatorController(getBinding = BindingAccessor(this))
    }
    /**
     * requireContext throws if the fragment is detached, so this must first be read while
     * attached, as it is in onViewCreated.
     */
    private val uiEventObserver = lazy {
        PopularContentDependencies(
            context = requireContext(),
            commonBrabeLia = toastViewModel,
            findNavController = FragmentBindingProvider(this),
            sharedViewModel = sharedViewModel
        )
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
        // Cleared after super so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind runs on every onViewCreated, but the controller is the same lazy instance each
        // time.
        val controller = listPresenterProvider.value

        // setup views
        controller.bind()

        // flowWithLifecycle pauses collection when the view drops below STARTED and restarts it on
        // return. The view-lifecycle scope cancels everything in onDestroyView, before _binding is
        // nulled.
        viewModel.state
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
            .onEach(uiStateObserver.value::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Events are collected the same way, so an event emitted while the view is stopped is only
        // handled if the flow still delivers it after restart.
        viewModel.eventFlow
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
            .onEach(uiEventObserver.value::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /**
     * Casts the receiver back to this fragment on each call, so passing any other object fails
     * with ClassCastException.
     */
    private class BindingAccessor(private val receiver: Any) : Function0<ProductListRefreshBinding> {
        override fun invoke(): ProductListRefreshBinding {
            return (receiver as PopularContentListFragment).binding
        }
    }

    private class BindingAccessorAlt(private val receiver: Any) : Function0<ProductListRefreshBinding> {
        override fun invoke(): ProductListRefreshBinding {
            return (receiver as PopularContentListFragment).binding
        }
    }

    /**
     * Looks up the NavController at call time instead of capturing one early.
     */
    private class FragmentBindingProvider(private val receiver: Any) : Function0<NavController> {
        override fun invoke(): NavController {
            return NavControllerFinder.findNavController(receiver as Fragment)
        }
    }

    /**
     * Emits seller-profile navigation with the content owner's user id. The click is logged
     * whether or not tryEmit accepts the event.
     */
    private class ContentUserClickAction(private val receiver: PopularContentListViewModel) : Function2<RecommendedContentDomain, Int, Unit> {
        override fun invoke(content: RecommendedContentDomain, position: Int) {
            receiver.events.tryEmit(ContentEvent.NavigateToSellerProfile(content.user.userId))

            receiver.gripLogger.logClick(
                LogEvent(
                    page = "content_popular",
                    section = "list",
                    item = "content.user",
                    eventLog = AnalyticsEvent(
                        itemUserId = content.user.userId,
                        itemContentId = content.content.contentId,
                        index = position,
                        itemContentType = content.content.contentType.code.toString(),
                    )
                )
            )
        }
    }

    /**
     * Opens the content viewer and passes the product id, which is null when the item has no
     * product.
     */
    private class ContentProductClickAction(private val receiver: PopularContentListViewModel) : Function2<RecommendedContentDomain, Int, Unit> {
        override fun invoke(content: RecommendedContentDomain, position: Int) {
            val key = content.content.let {
                // The content type is rebuilt through ContentType.fromCode from its code, together
                // with the content id and the cover URL.
                ContentKeyWithCover(it.contentId, ContentType.fromCode(it.contentType.code), it.coverUrl)
            }

            receiver.events.tryEmit(
                ContentEvent.NavigateToContentView(
                    content = PopularContentPlayModel(content = key, productId = content.product?.productId)
                )
            )

            receiver.gripLogger.logClick(
                LogEvent(
                    page = "content_popular",
                    section = "list",
                    item = "content.product",
                    eventLog = AnalyticsEvent(
                        itemContentType = content.content.contentType.code.toString(),
                        itemProductId = content.product?.productId,
                        index = position,
                        itemContentId = content.content.contentId,
                    )
                )
            )
        }
    }

    /**
     * Handles a click on the item body. It opens the same viewer as a product click, but productId
     * is always null and the log carries item "content" without a product id.
     */
    private class ContentItemClickAction(private val receiver: PopularContentListViewModel) : Function2<RecommendedContentDomain, Int, Unit> {
        override fun invoke(content: RecommendedContentDomain, position: Int) {
            val key = content.content.let {
                ContentKeyWithCover(it.contentId, ContentType.fromCode(it.contentType.code), it.coverUrl)
            }

            receiver.events.tryEmit(
                ContentEvent.NavigateToContentView(
                    content = PopularContentPlayModel(content = key, productId = null)
                )
            )

            receiver.gripLogger.logClick(
                LogEvent(
                    page = "content_popular",
                    section = "list",
                    item = "content",
                    eventLog = AnalyticsEvent(
                        itemContentType = content.content.contentType.code.toString(),
                        itemContentId = content.content.contentId,
                        index = position,
                    )
                )
            )
        }
    }

}

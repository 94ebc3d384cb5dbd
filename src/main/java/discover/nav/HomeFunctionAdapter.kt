/*
 * Groups three two-argument actions under one Function2 keyed by arity. Branch 0 assembles the
 * discover home contents-play view model. It reads the navigation args, builds a
 * DiscoverViewUseCase from the paging factory's data source, the shared view model's current value
 * and the view type, then passes all of this with fixed flags to the fragment's factory. Branch 1
 * logs a live-content tap on the profile home tab and posts navigation to the contents player. Any
 * other arity handles a recommended banner tap: it forwards the banner's scheme, logs the tap and
 * launches RecommendBannerCoroutine in the view model's scope.
 */
package discover.nav

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import app.hometab.log.HomeTabLogType
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.nav.args2.LazyViewModel
import app.profile.callbacks.ProfileScreenDependencies
import app.navigation5.NavDestination
import app.recommend.BriviZoErrorHandler
import app.recommend.BriviZoViewModel
import app.recommend.RecommendBannerCoroutine
import app.usecase.DiscoverPagingUseCaseFactory
import app.usecase.DiscoverViewUseCase
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import recommend.domain.RecommendedBannerDomain
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragment
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragmentArgs

class HomeFunctionAdapter(
    val target: Any,
    val arity: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (arity) {
            0 -> {
                val handle = p1 as LifecycleHandle
                val savedStateHandle = p2 as SavedStateHandle
                val fragment = target as DiscoverHomeContentsPlayNavDestFragment
                // args is a delegated local, so each of the four param reads below goes through
                // the delegate.
                val args: DiscoverHomeContentsPlayNavDestFragmentArgs by LazyViewModel(
                    DiscoverHomeContentsPlayNavDestFragmentArgs::class,
                    DiscoverHomeContentsPlayNavDestFragment.ArgumentsSupplier(fragment),
                )
                val initialContent = args.param.initialContent
                val productId = args.param.productId
                val viewType = args.param.viewType
                val referrer = args.param.referrer
                val factory = fragment.contentsPlayViewModelFactory
                val pagingUseCaseFactory = fragment.discoverHomeContentsPlayPagingUseCaseFactory
                // currentLongValue is read once here, so the use case receives the value as it
                // stands at the moment this view model is created.
                val currentValue = fragment.discoverSharedViewModel.value.currentLongValue()
                val dataSource = pagingUseCaseFactory.dataSourceProvider.get()
                // argument positions 1 and 3 of the paging use case must not be null
                DiscoverPagingUseCaseFactory.checkNotNull(1, dataSource)
                DiscoverPagingUseCaseFactory.checkNotNull(3, viewType)
                // dataSource, currentValue and viewType fill the use case's first three positions
                // in that order, so the checked positions 1 and 3 are dataSource and viewType.
                val discoverViewUseCase = DiscoverViewUseCase(dataSource, currentValue, viewType)
                // factory.create takes its arguments by position. The two null slots and the false
                // and true flags are fixed in this branch, so only the use case, toast view model,
                // handles, initial content, product id and referrer vary between calls.
                factory.create(
                    discoverViewUseCase,
                    fragment.toastViewModel.value,
                    handle,
                    savedStateHandle,
                    initialContent,
                    null,
                    productId,
                    null,
                    false,
                    true,
                    referrer,
                )
            }

            1 -> {
                val cover = p1 as ContentKeyWithCover
                val position = p2 as Int
                (target as ProfileScreenDependencies).let {
                    // The tap is logged with the content id and list position before any
                    // navigation is posted.
                    it.homeTabViewModel.logEvent(HomeTabLogType.ContentLogType.ContentLiveItemLogType(cover.contentId, position))
                    val userId = it.userId
                    // The same userId is used twice: for the play target and for the "profile"
                    // page referrer.
                    val playTarget = ProfileNavigatorViewModel.ContentsPlayTarget(
                        userId,
                        cover,
                        PageLogReferrer.Page("profile", userId),
                    )
                    // Navigation happens by posting to navigationEvents, not by navigating
                    // directly from here.
                    it.profileNavigatorViewModel.navigationEvents.post(NavDestination.ContentsPlayer(playTarget))
                }
                Unit
            }
            else -> {
                val banner = p1 as RecommendedBannerDomain
                val position = p2 as Int
                (target as BriviZoViewModel).let {
                    // The scheme is handled first, then the tap is logged, then the coroutine is
                    // launched. All three steps run on every call, whatever the scheme is.
                    it.contentsPlayEventHandler.handle(banner.scheme)
                    it.gripLogger.log(
                        LogEvent(
                            "more_contents",
                            "top",
                            "banner",
                            AnalyticsEvent(
                                bannerId = banner.bannerId,
                                position = position,
                                contentId = it.contentId.toString(),
                            ),
                        ),
                    )
                    // the trailing 2 leaves the coroutine start argument at its default
                    CoroutineLauncher.launch(
                        it.viewModelScope,
                        BriviZoErrorHandler(it),
                        null,
                        RecommendBannerCoroutine(it, banner, null),
                        2,
                    )
                }
                // Unit is returned so this branch yields nothing, whatever the launch call
                // returns.
                Unit
            }
        }
}

/*
 * Produces a value for each kind from a captured target: a navigation call, list and item
 * handlers, view models built from factories or by hand, a fragment that is looked up, a formatted
 * message, a started content refresh, or a resource provider. Each invoke call does its work again
 * with nothing cached. Side-effect kinds return Unit to satisfy the non-null Any result. Kinds 0
 * to 9 are matched explicitly, and any other kind builds a ReservationResourceProvider. Kind 3,
 * the largest branch, pulls every MainNavViewModel dependency from the factory's providers and
 * passes them by position, so its argument order is what most needs to stay intact.
 */
package app.join.callbacks

import androidx.navigation.fragment.navArgs
import app.common.ext.FragmentExtensions
import app.contents.actions.MyContentsAction
import app.contents.callbacks.ConsumerWrapper
import app.contents.callbacks.MyContentsCallback
import app.contents.handlers.MyContentsHandler
import app.home.log.HomeLogEvent
import app.home.model.HomeTabType
import app.home.tab.HomeTabClickHandler
import app.mainnav.actions.MainNavViewModel
import app.mainnav.actions.MainNavViewModelFactory
import app.reservation.ReservationResourceProvider
import app.rx.consumers.ConsumerBridge
import obsavik.ObsaVik
import app.shorts.list.CalviRaListItemActions
import app.story.list.HashtagStoryListViewHandler
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment
import co.dalleno.story.ui.hashtag.fragment.HashtagStoryListFragment
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.createreservation.CreateReservationNavDestFragment
import show.grip.presentation.gameresult.GameResultDialogFragment
import show.grip.presentation.gameresult.drawone.DrawResultFragment
import show.grip.presentation.join.JoinNavDestFragment
import show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.search.suggest.SearchSuggestFragment

/**
 * Value producer shared by several call sites; [kind] selects what [invoke] builds.
 */
class ProviderLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // The result of r() is discarded and Unit is returned in its place.
                V3.b_2.a(target as JoinNavDestFragment).r()
                Unit
            }
            1 -> {
                val fragment = target as HashtagStoryListFragment
                // Only the binding is deferred through a bound reference. The viewModel,
                // storyPlayer, storyLogger and storyNavigator are read once, when invoke runs.
                val bindingRef = fragment::binding
                val viewModel = fragment.viewModel
                val storyPlayer = fragment.storyPlayer
                HashtagStoryListViewHandler(bindingRef, viewModel, fragment.storyLogger, fragment.storyNavigator, storyPlayer)
            }
            2 -> CalviRaListItemActions((target as CalviRaListFragment).viewModel)
            3 -> {
                // Kind 3 calls the MainNavViewModel constructor directly instead of a create
                // method, so each provider's get() runs once per invoke. Whether that returns a
                // shared or a new instance depends on the provider.
                val fragment = target as MainNavFragment
                val factory = fragment.mainNavViewModelFactory
                val contentsPlaySharedViewModel = fragment.contentsPlaySharedViewModel
                val mapSharedViewModel = fragment.mapSharedViewModel
                // Every injected dependency is checked for null together with its constructor position.
                val application = factory.applicationProvider.get()
                // The index passed with each value equals that value's position in the constructor
                // call below: 1 to 23 for provider results, and 24 and 25 for the fragment's
                // shared view models. Keep the two lists aligned when adding or reordering a
                // dependency. For example, inserting one after schedulers moves pageLogger from 17
                // to 18 and screenLogger from 23 to 24.
                MainNavViewModelFactory.checkNotNull(1, application)
                val getUserUseCase = factory.getUserUseCaseProvider.get()
                MainNavViewModelFactory.checkNotNull(2, getUserUseCase)
                val getLoginStateUseCase = factory.getLoginStateUseCaseProvider.get()
                MainNavViewModelFactory.checkNotNull(3, getLoginStateUseCase)
                val getNotificationCountUseCase = factory.getNotificationCountUseCaseProvider.get()
                MainNavViewModelFactory.checkNotNull(4, getNotificationCountUseCase)
                val getAppConfigUseCase = factory.getAppConfigUseCaseProvider.get()
                MainNavViewModelFactory.checkNotNull(5, getAppConfigUseCase)
                val getTabBadgeUseCase = factory.getTabBadgeUseCaseProvider.get()
                MainNavViewModelFactory.checkNotNull(6, getTabBadgeUseCase)
                val deepLinkHandler = factory.deepLinkHandlerProvider.get()
                MainNavViewModelFactory.checkNotNull(7, deepLinkHandler)
                val getLiveStatusUseCase = factory.getLiveStatusUseCaseProvider.get()
                MainNavViewModelFactory.checkNotNull(8, getLiveStatusUseCase)
                val schemeParser = factory.schemeParserProvider.get()
                MainNavViewModelFactory.checkNotNull(9, schemeParser)
                val getPushTokenUseCase = factory.getPushTokenUseCaseProvider.get()
                MainNavViewModelFactory.checkNotNull(10, getPushTokenUseCase)
                val getBannerUseCase = factory.getBannerUseCaseProvider.get()
                MainNavViewModelFactory.checkNotNull(11, getBannerUseCase)
                val getPopupUseCase = factory.getPopupUseCaseProvider.get()
                MainNavViewModelFactory.checkNotNull(12, getPopupUseCase)
                val getEventUseCase = factory.getEventUseCaseProvider.get()
                MainNavViewModelFactory.checkNotNull(13, getEventUseCase)
                val getCouponUseCase = factory.getCouponUseCaseProvider.get()
                MainNavViewModelFactory.checkNotNull(14, getCouponUseCase)
                val getDeviceInfoUseCase = factory.getDeviceInfoUseCaseProvider.get()
                MainNavViewModelFactory.checkNotNull(15, getDeviceInfoUseCase)
                val schedulers = factory.schedulersProvider.get()
                MainNavViewModelFactory.checkNotNull(16, schedulers)
                val pageLogger = factory.pageLoggerProvider.get()
                MainNavViewModelFactory.checkNotNull(17, pageLogger)
                val clickLogger = factory.clickLoggerProvider.get()
                MainNavViewModelFactory.checkNotNull(18, clickLogger)
                val impressionLogger = factory.impressionLoggerProvider.get()
                MainNavViewModelFactory.checkNotNull(19, impressionLogger)
                val exposureLogger = factory.exposureLoggerProvider.get()
                MainNavViewModelFactory.checkNotNull(20, exposureLogger)
                val eventLogger = factory.eventLoggerProvider.get()
                MainNavViewModelFactory.checkNotNull(21, eventLogger)
                val preferences = factory.preferencesProvider.get()
                MainNavViewModelFactory.checkNotNull(22, preferences)
                val screenLogger = factory.screenLoggerProvider.get()
                MainNavViewModelFactory.checkNotNull(23, screenLogger)
                // These two values come from the fragment, not from providers, and were read
                // before any provider was queried.
                MainNavViewModelFactory.checkNotNull(24, contentsPlaySharedViewModel)
                MainNavViewModelFactory.checkNotNull(25, mapSharedViewModel)
                // There are 25 positional arguments in all. If two parameters share a type,
                // swapping them would still compile but would pass each value to the wrong
                // parameter.
                MainNavViewModel(
                    application, getUserUseCase, getLoginStateUseCase, getNotificationCountUseCase,
                    getAppConfigUseCase, getTabBadgeUseCase, deepLinkHandler, getLiveStatusUseCase, schemeParser,
                    getPushTokenUseCase, getBannerUseCase, getPopupUseCase, getEventUseCase, getCouponUseCase,
                    getDeviceInfoUseCase, schedulers, pageLogger, clickLogger, impressionLogger, exposureLogger,
                    eventLogger, preferences, screenLogger, contentsPlaySharedViewModel, mapSharedViewModel,
                )
            }
            4 -> {
                val fragment = target as DormantAccountAuthFragment
                val factory = fragment.viewModelFactory
                val args = fragment.args
                // accountId and authType both come from the fragment's navigation args; authType
                // is taken from the nested authInfo.
                val authType = fragment.args.authInfo.authType
                factory.create(args.accountId, authType)
            }
            5 -> {
                val fragment = target as SearchSuggestFragment
                // navArgs returns a Lazy, so the bundle is only parsed when args.value is read in
                // the create call. A fragment without arguments throws IllegalStateException at
                // that point.
                val args = fragment.navArgs<ObsaVik>()
                val factory = fragment.searchSuggestViewModelFactory
                val sharedViewModel = fragment.searchSuggestSharedViewModel
                factory.create(sharedViewModel, args.value.keyword)
            }
            6 -> {
                val handler = target as HomeTabClickHandler
                // The Shorts tab click is logged before the tab is selected, so the log entry is
                // written even if selectTab throws.
                handler.logger.log(HomeLogEvent.Tab.Shorts)
                val tabType = HomeTabType.SHORTS
                handler.tabNavigator.selectTab(tabType)
                Unit
            }
            // requireNotNull turns a missing GameResultDialogFragment into an
            // IllegalArgumentException instead of returning null.
            7 -> requireNotNull(
                FragmentExtensions.findFragment(target as DrawResultFragment, GameResultDialogFragment::class.java)
            )
            // target must be a non-null String. It is placed between fixed escaped characters and
            // followed by a fixed escaped message.
            8 -> "\u2018${target as String}\u2019 \ud0a4\uc6cc\ub4dc \uc54c\ub9bc\uc73c\ub85c\n\ub4f1\ub85d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"
            9 -> {
                val viewModel = target as MyContentsViewModel
                // Each call starts a new refresh, with true passed to repository.refresh. Uy.s_2
                // wraps it, taking as its second argument a ConsumerWrapper of kind 10 around
                // MyContentsCallback kind 7. Uy.e_2 then wraps that with MyContentsAction kind 2.
                // Finally an observer built from a ConsumerBridge of kind 3 around
                // MyContentsHandler kind 5 is subscribed.
                val refresh = viewModel.contents.repository.refresh(true)
                val onSubscribe = ConsumerWrapper(10, MyContentsCallback(viewModel, 7))
                val peek = Uy.s_2(refresh, onSubscribe, Ry.a_2.d, Ry.a_2.c, Ry.a_2.c, Ry.a_2.c)
                val completable: Jy.b_2 = Uy.e_2(peek, MyContentsAction(viewModel, 2))
                val onError = ConsumerBridge(3, MyContentsHandler(viewModel, 5))
                val observer = Ty.i_2(onError, Ry.a_2.c)
                completable.a(observer)
                // The observer is subscribed first, then passed with disposables to jz.a_2.a. It
                // is also stored in refreshDisposable, which therefore always refers to the most
                // recent refresh.
                jz.a_2.a(observer, viewModel.disposables)
                viewModel.refreshDisposable = observer
                Unit
            }
            else -> {
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this branch only succeeds while it is attached.
                val context = (target as CreateReservationNavDestFragment).requireContext()
                ReservationResourceProvider(context)
            }
        }
    }
}

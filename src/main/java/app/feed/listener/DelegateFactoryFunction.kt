/*
 * Builds a value on demand from one target object, with the branch picked by kind, and each branch
 * casts the target to its own type. Some branches create holders, navigators or view models from a
 * fragment's factory and its view models. Others run a side effect and return Unit. The caller
 * must pair each kind with a target of the matching type, or the cast throws ClassCastException.
 * Any kind outside 0 to 10 falls to the last branch.
 */
package app.feed.listener

import android.app.Application
import android.content.Context
import app.analytics2.GripLogger
import app.banner.factory.BottomBannerViewModelFactory
import app.banner9.BottomBannerViewModel
import app.domain.ProfileTabType
import navigation.NavControllerFinder
import app.profile.callbacks.ProfileScreenDependencies
import app.profile.log.ProfileLog
import profile.media.ProfileMediaPickerHost
import app.rx.addTo
import app.scheme.viewmodel.SchemeViewModel
import app.storage.PreferenceFiles
import app.streamer.permission.PermissionNavigator
import app.usecase.BannerExcludeUseCase
import app.usecase.BannerFlowFunction
import app.usecase.BannerStatisticsUseCase
import app.usecase.RecommendUserListUseCase
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.tab.fragment.FeedTabFragment
import co.dalleno.feed.ui.tab.viewmodel.FeedTabNavigatorViewModel
import co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment
import co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment.ShortsTagClickHandler
import co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment.ProductTagClickHandler
import co.dalleno.shorts.ui.list.hashtag.viewmodel.HashtagShortsListViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import feed.tab.holder.NavigatorViewModelHolder
import shorts.hashtag2.HashtagShortsListAdapter
import show.grip.domain.model.ContentQnA
import show.grip.presentation.R
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.bottombanner.BottomBannerDialogFragment
import show.grip.presentation.contentplay.clip.ClipFragment
import show.grip.presentation.followeruserlist.FollowerUserListNavDestFragment
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel
import show.grip.presentation.shared.view.GripToolTipView
import show.grip.presentation.streamer.permission.view.fragment.GripShowStreamerPermissionsFragment

class DelegateFactoryFunction(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * Nothing is cached, so every call runs its branch again; two calls with kind 0 create two
     * separate holders.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = target as FeedTabFragment
            val navigatorViewModel = fragment.navigatorViewModel.value as FeedTabNavigatorViewModel
            NavigatorViewModelHolder(navigatorViewModel)
        }
        1 -> {
            val qna = target as ContentQnA
            val size = qna.answers.size
            // Picks the message by answer count: exactly one answer gives the _1 string, while 0,
            // 2 or more answers give the _2 string. The result is a resource id, not text.
            if (size == 1) R.string.qna_failed_length_answer_content_1 else R.string.qna_failed_length_answer_content_2
        }
        2 -> {
            val fragment = target as ClipFragment
            val factory = fragment.contentActionViewModelFactory
            val brabeLia = fragment.brabeLiaViewModel.value as CommonBrabeLiaViewModel
            // The content action factory gets the brabeLia view model that the fragment has
            // resolved.
            factory.create(brabeLia)
        }
        3 -> {
            val toolTipView = target as GripToolTipView
            val xRatio = toolTipView.arrowPosition.xRatio
            val binding = toolTipView.viewBinding
            // The arrow point in pixels is the ratio times the content's measured size. For xRatio
            // 0.5 and width 200, x is 100; yRatio 1.0 with height 40 gives y 40. Before the layout
            // is measured, both sizes are 0, so the pair is (0, 0).
            val x = xRatio * binding.contentLayout.measuredWidth
            val yRatio = toolTipView.arrowPosition.yRatio
            val binding2 = toolTipView.viewBinding
            val y = yRatio * binding2.contentLayout.measuredHeight
            val position = Pair(x, y)
            // The pair is emitted on positionSubject, so its subscribers receive the new arrow
            // position.
            toolTipView.positionSubject.onNext(position)

            Unit
        }
        4 -> {
            val context = target as Context
            PreferenceFiles.open(context, "co.dalleno.token.data.local.token.xml")
        }
        5 -> {
            val viewModel = target as RecommendUserListViewModel
            // Starts the recommend load with Params(false) and subscribes without callbacks. The
            // same disposable is both added to viewModel.disposables and kept in loadDisposable.
            val disposable = viewModel.recommendUseCase.execute(RecommendUserListUseCase.Params(false)).subscribe()
            disposable.addTo(viewModel.disposables)
            viewModel.loadDisposable = disposable

            Unit
        }
        6 -> {
            val fragment = target as GripShowStreamerPermissionsFragment
            // The nav controller is looked up from the fragment when invoke runs, not when this
            // object is built.
            val navController = NavControllerFinder.findNavController(fragment)
            PermissionNavigator(navController)
        }
        7 -> {
            val fragment = target as FollowerUserListNavDestFragment
            val factory = fragment.userActionViewModelFactory
            val signInResult = fragment.signInResultViewModel.value as SignInResultSharedViewModel
            val brabeLia = fragment.brabeLiaViewModel.value as CommonBrabeLiaViewModel
            val userActionResult = fragment.userActionResultViewModel.value as UserActionResultSharedViewModel
            // Arguments go in the order sign-in result, brabeLia, user action result.
            factory.create(signInResult, brabeLia, userActionResult)
        }
        8 -> {
            val dependencies = target as ProfileScreenDependencies
            val logger = dependencies.logger
            val event = ProfileLog.Tab.Click.LIVE
            // Logs the LIVE tab click first and only then switches the profile tab selector to
            // LIVE.
            logger.logEvent(event)
            val tabSelector = dependencies.tabSelector
            val tabType = ProfileTabType.LIVE
            tabSelector.selectTab(tabType)
            Unit
        }
        9 -> {
            val fragment = target as BottomBannerDialogFragment
            val factory = fragment.bottomBannerViewModelFactory
            val schemeViewModel = fragment.schemeViewModel.value as SchemeViewModel
            // every provided argument is checked by its position
            val application = factory.applicationProvider.get() as Application
            // Each provider's get() result is cast before its check, so a provider returning the
            // wrong type fails with ClassCastException before the positional check runs.
            BottomBannerViewModelFactory.requireArgument(
                1,
                application
            )
            val bannerFlow = factory.bannerFlowProvider.get() as BannerFlowFunction
            BottomBannerViewModelFactory.requireArgument(
                2,
                bannerFlow
            )
            val bannerExclude = factory.bannerExcludeProvider.get() as BannerExcludeUseCase
            BottomBannerViewModelFactory.requireArgument(
                3,
                bannerExclude
            )
            val bannerStatistics = factory.bannerStatisticsProvider.get() as BannerStatisticsUseCase
            BottomBannerViewModelFactory.requireArgument(
                4,
                bannerStatistics
            )
            val logger = factory.loggerProvider.get() as GripLogger
            BottomBannerViewModelFactory.requireArgument(
                5,
                logger
            )
            BottomBannerViewModelFactory.requireArgument(
                6,
                schemeViewModel
            )
            // The view model takes the six values in the same order as the checked positions 1 to
            // 6. schemeViewModel comes from the fragment rather than from a provider.
            BottomBannerViewModel(
                application,
                bannerFlow,
                bannerExclude,
                bannerStatistics,
                logger,
                schemeViewModel
            )

        }
        10 -> {
            (target as ProfileMediaPickerHost).cancelAction.perform()
            Unit
        }
        else -> {
            val fragment = target as HashtagShortsListFragment
            val viewModel = fragment.requireViewModel()
            // Builds two handlers, each bound to a view model from its own requireViewModel call.
            // Shorts clicks go to onShortsClicked and product tag clicks go to
            // onShortsProductClicked, and both take four arguments (an Int and three Strings, per
            // the signature). The adapter receives them in shorts, then product order.
            val shortsClickHandler = ShortsTagClickHandler(4,viewModel,HashtagShortsListViewModel::class.java,"onShortsClicked","onShortsClicked(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",0)
            val productViewModel = fragment.requireViewModel()
            val productClickHandler = ProductTagClickHandler(4,productViewModel,HashtagShortsListViewModel::class.java,"onShortsProductClicked","onShortsProductClicked(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",0)
            HashtagShortsListAdapter(shortsClickHandler,productClickHandler)
        }
    }
}

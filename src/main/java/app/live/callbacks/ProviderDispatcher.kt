/*
 * Serves as a single provider callback for many screens, with kind choosing the branch. Most
 * branches build and return a value, such as a prompt string, a view model, a navigation helper, a
 * looked-up dialog fragment or a holder of dependencies. Others run a side effect and return null
 * or Unit. Target is cast to the type each branch expects, so kind and target must match or a
 * ClassCastException follows. Kinds above 14 all fall to the marketing push branch.
 */
package app.live.callbacks

import a0.W_2
import app.live.adapter.LambdaAdapter
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import c0.Q_2
import callbacks.SubscribeCallback
import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView
import co.dalleno.feed.ui.shortslist.fragment.FeedShortsListFragment
import co.dalleno.notification.ui.dialog.bottom.MarketingPushBottomDialogFragment
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import app.dispatch8.LambdaDispatcher2
import app.feed3.ConsumerFunctionAdapter2
import factories.MainViewModelFactory
import fragments.FragmentLookup
import gltasks.OpenGlViewTask
import live.grip.presentation.streamer.streaming.view.fragment.GripLiveStreamingFragment
import live.viewmodel2.DelegatingConsumer
import app.main.navigation.MainViewModel
import app.chat.clicks.MarketingPushDialogDeps
import app.analytics.PagingType
import app.review.navigation.ReviewHistoryNavDestFragmentArgs as ReviewHistoryFragmentArgs
import app.search3.SearchResultFragmentArgs
import app.ui.binding.MultiSectionBinding
import feed.shorts.ShortsListContext
import show.grip.presentation.MainActivity
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.beltefen.control.BelteFenControlFragment
import show.grip.presentation.gameresult.GameResultDialogFragment
import show.grip.presentation.gameresult.handsup.HandsUpResultFragment
import show.grip.presentation.reviewhistory.ReviewHistoryNavDestFragment
import show.grip.presentation.search.result.SearchResultFragment
import show.grip.presentation.search.result.user.SearchUserViewModel
import show.grip.presentation.shared.NavOwnDialogFragment
import streaming.StreamingNavigator
import tutorial.TutorialListenerImpl
import app.usecase.SearchAndLogUseCase

// Several merged no-argument lambdas; [kind] selects which body runs on [target].
class ProviderDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // The cast binds before the concatenation, so the target must already be a String. The
            // keyword is wrapped in curly quotes, and the fixed suffix holds a line break that
            // splits the prompt over two lines.
            0 -> "‘" + target as String + "’ 키워드 알림으로\n등록하시겠습니까?"
            1 -> {
                val fragment = target as ReviewHistoryNavDestFragment
                // Reading args.value resolves the args from what the producer returns, and only
                // userId is used from them.
                val args = NavArgsLazy(ReviewHistoryFragmentArgs::class, ReviewHistoryNavDestFragment.ArgumentsProducer(fragment))
                // Each lazy view model is read with .value, which creates it on first use before
                // it is handed to the factory.
                fragment.viewModelFactory.create(
                    fragment.mainSharedViewModelLazy.value,
                    fragment.navigatorViewModelLazy.value,
                    args.value.userId,
                    fragment.brabeLiaViewModelLazy.value,
                )
            }
            2 -> {
                val view = target as OpenGlView
                // The task is posted only when the view has an executor; with none, nothing runs,
                // and null is returned either way.
                view.executor?.execute(OpenGlViewTask(view, 0))
                null
            }
            3 -> (target as MultiSectionBinding).content
            4 -> {
                val fragment = target as CaptureBelteFenFragment
                fragment.viewModelFactory.create(
                    fragment.navigatorViewModelLazy.value,
                    fragment.belteFenSharedViewModelLazy.value,
                    fragment.screenshotSharedViewModelLazy.value,
                    fragment.cameraSharedViewModelLazy.value,
                    fragment.brabeLiaViewModelLazy.value,
                )
            }
            // requireNotNull throws IllegalArgumentException when no NavOwnDialogFragment is
            // found, so a returned value is never null.
            5 -> requireNotNull(FragmentLookup.find(target as BelteFenControlFragment, NavOwnDialogFragment::class.java))
            6 -> {
                val fragment = target as SearchResultFragment
                // Query and searchType both come from this one args object.
                val args = NavArgsLazy(SearchResultFragmentArgs::class, SearchResultFragment.ArgumentsProducer(fragment))
                fragment.viewModelFactory.create(
                    fragment.sharedViewModelLazy.value,
                    fragment.navigatorViewModelLazy.value,
                    args.value.query,
                    args.value.searchType,
                )
            }
            7 -> (target as W_2).i().i()
            8 -> {
                // Loads the first search page and keeps the subscription on the view model.
                val viewModel = target as SearchUserViewModel
                // The first page is requested with the view model's current query and
                // PagingType.INITIAL.
                val search = viewModel.searchUseCase.execute(SearchAndLogUseCase.SearchParam(viewModel.query, PagingType.INITIAL))
                // The subscribe hook and the error handler each wrap the view model, so both
                // report back into it.
                val onSubscribe = ConsumerFunctionAdapter2(4, SubscribeCallback(viewModel, 20))
                val emptyConsumer = Ry.a_2.d
                val emptyAction = Ry.a_2.c
                val peek = Uy.s_2(search, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction)
                val source: io.reactivex.rxjava3.core.Completable = Uy.e_2(peek, LambdaAdapter(viewModel, 1))
                val onError = DelegatingConsumer(20, LambdaDispatcher2(viewModel, 8))
                val observer = Ty.i_2(onError, emptyAction)
                // The same observer is then added to viewModel.disposables and also stored as
                // searchDisposable, so the view model holds it in both places.
                source.a(observer)
                jz.a_2.a(observer, viewModel.disposables)
                viewModel.searchDisposable = observer
                Unit
            }
            9 -> {
                val fragment = target as FeedShortsListFragment
                // Bound method references are passed instead of values, so the context and nav
                // controller are looked up only when ShortsListContext calls them.
                ShortsListContext(fragment::requireContext, fragment::findNavController, fragment.brabeLiaViewModelLazy.value)
            }
            10 -> {
                val activity = target as MainActivity
                val factory = activity.viewModelFactory
                val stateViewModel = activity.stateViewModelLazy.value
                val eventViewModel = activity.eventViewModelLazy.value
                // Each provider value is checked with its position, 1 to 6, in constructor order,
                // and the two activity view models are checked as 7 and 8 before MainViewModel is
                // built.
                val application = factory.applicationProvider.get()
                MainViewModelFactory.checkArgument(1, application)
                val account = factory.accountProvider.get()
                MainViewModelFactory.checkArgument(2, account)
                val settings = factory.settingsProvider.get()
                MainViewModelFactory.checkArgument(3, settings)
                val config = factory.configProvider.get()
                MainViewModelFactory.checkArgument(4, config)
                val analytics = factory.analyticsProvider.get()
                MainViewModelFactory.checkArgument(5, analytics)
                val tracker = factory.trackerProvider.get()
                MainViewModelFactory.checkArgument(6, tracker)
                MainViewModelFactory.checkArgument(7, stateViewModel)
                MainViewModelFactory.checkArgument(8, eventViewModel)
                MainViewModel(application, account, settings, config, analytics, tracker, stateViewModel, eventViewModel)
            }
            11 -> requireNotNull(FragmentLookup.find(target as HandsUpResultFragment, GameResultDialogFragment::class.java))
            12 -> (target as Q_2).j()
            13 -> StreamingNavigator((target as GripLiveStreamingFragment).findNavController())
            14 -> {
                val listener = (target as SellerTutorialView).listener
                // A null listener makes this branch a no-op; a non-null one must be a
                // TutorialListenerImpl, whose host ends the tutorial.
                if (listener != null) {
                    (listener as TutorialListenerImpl).host.finishTutorial()
                }
                Unit
            }
            else -> {
                val fragment = target as MarketingPushBottomDialogFragment
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch must run while it is attached; binding is passed as a reference
                // and read later.
                val context = fragment.requireContext()
                MarketingPushDialogDeps(context, fragment::binding, fragment.viewModelLazy.value)
            }
        }
    }
}

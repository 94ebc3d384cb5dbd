/*
 * Runs one of nine actions on target chosen by kind, casting target to the type that branch
 * expects. Kinds 0, 1, 4 and 5 act and return Unit, and kind 3 stops a renderer and returns null.
 * Kind 2, kind 6, kind 7 and the else branch each build or fetch an object and return it. The two
 * Rx branches subscribe as soon as they run.
 */
package app.dispatch5

import app.common.actions.CompleteActions
import app.common2.FragmentUtils
import app.databinding.ContentPlayerBinding
import app.dispatch3.ActionDispatcher
import app.web.nav.ThrowableConsumer
import app.dispatch8.SubscribeConsumer
import feed.shorts.adapter.ShortsListAdapter
import app.feed.errorhandling.ErrorHandlerAdapter
import app.feed.errorhandling.RecommendRunnable
import melrato.BelraVexDependencies
import guest.settings.nav.BelraVexNavigator
import app.main.handler.MainActivityEventHandler
import notify.settings.MarketingPushSurveyPresenter
import app.rx.adapters.RxConsumerAdapter
import app.rx.consumers.ErrorConsumerAdapter
import app.rx.disposables.DisposableUtils
import app.search.actions.SearchFinallyAction
import app.search.errors.SearchErrorHandler
import app.search.lambdas.SearchSubscribeHandler
import app.usecase.UserPreferenceUseCase
import co.dalleno.feed.ui.shortslist.fragment.FeedShortsListFragment
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import io.reactivex.internal.functions.Functions
import show.grip.presentation.MainActivity
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel
import show.grip.presentation.search.home.SearchHomeViewModel
import show.grip.presentation.settings.guest.view.BelraVexNavDestFragment

class TargetActionRunner(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> { val streamer = target as RtmpStreamerV2; streamer.dialogListener.onCloseClick(); Unit }
        1 -> { val vm = target as RecommendUserListViewModel
        // Loads recommended users with the preference parameter true, using hooks bound to vm for
        // subscribe and finally. Errors go to ErrorHandlerAdapter, and success does nothing
        // further because of EMPTY_ACTION.
        val disposable = vm.loadRecommendUsers.getPreference(UserPreferenceUseCase.PreferenceParam(true))
            .doOnSubscribe(SubscribeConsumer(9, ActionDispatcher(vm, 5)))
            .doFinally(RecommendRunnable(vm, 0))
            .subscribe(Functions.EMPTY_ACTION, ThrowableConsumer(9, ErrorHandlerAdapter(vm)))
        // The disposable goes into vm.disposables and is also kept in vm.disposable, so it is
        // released with the composite and can still be reached on its own.
        DisposableUtils.addTo(disposable, vm.disposables); vm.disposable = disposable; Unit }
        2 -> { val binding = target as ContentPlayerBinding; binding.contentPlayerControlViewBinding }
        3 -> { val view = target as OpenGlView; view.renderer.stop(); null }
        4 -> { val fragment = target as RenteNixFragment; val viewModel = fragment.viewModel; val userId = viewModel.userId; val blockType = viewModel.blockType; viewModel.userActionViewModel.blockUser(userId, blockType); Unit }
        5 -> { val searchHome = target as SearchHomeViewModel
        // Follows the same pattern as kind 1: the reset starts on subscribe, errors go to
        // SearchErrorHandler, and the Disposable lands in both searchHome.disposables and
        // resetDisposable.
        val resetDisposable = searchHome.searchResetUseCase.searchRepository.reset()
            .doOnSubscribe(RxConsumerAdapter(3, SearchSubscribeHandler(searchHome, 12)))
            .doFinally(SearchFinallyAction(searchHome, 2))
            .subscribe(CompleteActions(1), ErrorConsumerAdapter(28, SearchErrorHandler(searchHome, 15)))
        DisposableUtils.addTo(resetDisposable, searchHome.disposables); searchHome.resetDisposable = resetDisposable; Unit }
        6 -> { val fragment = target as BelraVexNavDestFragment
            // Builds the dependency holder with a navigator made from the fragment's manager and
            // view model. requireContext throws if the fragment is not attached, so this must run
            // while it is.
            val fragmentManager = FragmentUtils.fragmentManagerOf(fragment); val viewModel = fragment.viewModel
            val navigator = BelraVexNavigator(fragmentManager, viewModel)
            val context = fragment.requireContext()
            val surveyPresenter = MarketingPushSurveyPresenter(context)
            val toastViewModel = fragment.commonBrabeLiaViewModel; val settingsViewModel = fragment.viewModel
            val appUpdateViewModel = fragment.appUpdateViewModel
            // appUpdateInfo and isAppUpdatable are passed as bound references, so their values are
            // read each time they are invoked, not now.
            BelraVexDependencies(toastViewModel, fragment, settingsViewModel, navigator, appUpdateViewModel, surveyPresenter, fragment::appUpdateInfo, fragment::isAppUpdatable) }
        // Both click callbacks are bound to the view model the fragment holds at this moment.
        7 -> { val fragment = target as FeedShortsListFragment; ShortsListAdapter(fragment.viewModel::onShortsClicked, fragment.viewModel::onShortsProductClicked) }
        else -> { val activity = target as MainActivity; val splashAccessViewModel = activity.splashAccessViewModel; val inAppReviewViewModel = activity.inAppReviewViewModel; val toastViewModel = activity.commonBrabeLiaViewModel; val register = activity.systemNotificationRegister; MainActivityEventHandler(activity, splashAccessViewModel, inAppReviewViewModel, toastViewModel, register) }
    }
}

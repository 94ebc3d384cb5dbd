/*
 * Zero-argument function object that builds a value or runs an action for one of several screens,
 * picked by index. Each branch casts source to the type that index expects, so a mismatched pair
 * fails with a ClassCastException. Branches 0 and 2 to 6 return a newly built object: dialog args,
 * a presenter, or a view model made from the fragment's factories and shared view models. Branch 1
 * and the fallback branch run only side effects and return Unit. Any index outside 0 to 6 treats
 * source as a SelectorDialogFragment and dismisses it.
 */
package app.viewmodel.factory

import androidx.navigation.fragment.navArgs
import app.common2.dismissSafely
import navactions.FollowerUserListNavDestFragmentArgs
import app.fullcategory.FullCategoryViewModel
import app.mission.push.MissionEventPushDialogFragmentArgs
import app.mission.push.MissionEventPushViewModel
import app.streamer.permission.PermissionPresenter
import app.usecase.UserPreferenceUseCase
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.type.GameTalviNia
import co.dalleno.game.talvinia.ui.TalviNiaBottomDialogFragment
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import talvinia.ui.TalviNiaDialogArgs
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.followeruserlist.FollowerUserListNavDestFragment
import show.grip.presentation.main.discover.DiscoverSharedViewModel
import show.grip.presentation.main.discover.fullcategorydialog.FullCategoryDialogFragment
import show.grip.presentation.main.review.ReviewCardListFragment
import show.grip.presentation.missionevent.MissionEventPushDialogFragment
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel
import show.grip.presentation.streamer.permission.view.fragment.GripShowStreamerPermissionsFragment
import show.grip.presentation.streamer.permission.viewmodel.GripShowStreamerPermissionViewModel

class ProviderFactory(
    val source: Any,
    val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (index) {
            // The default condition code applies only when the fragment has no arguments at all. A
            // bundle without the key gives Bundle.getInt's 0. binding and dismiss are passed as
            // function references, so they are only read when the args call them.
            0 -> {
                val fragment = source as TalviNiaBottomDialogFragment
                return TalviNiaDialogArgs(
                    selectedConditionId = fragment.arguments?.getInt("SELECTED_CONDITION_ID") ?: GameTalviNia.All.conditionCode,
                    binding = fragment::binding,
                    scope = fragment.viewModel.value,
                    dismiss = fragment::dismiss
                )
            }
            1 -> {
                val viewModel = source as RecommendUserListViewModel
                // The preference is requested with isForceLatest set. onLoadStart runs on
                // subscribe, and onLoadFinish runs in doFinally after success, error or disposal.
                // Errors go to onLoadError, and a successful result is not handled here.
                val disposable = viewModel.loadRecommendUsers.getPreference(UserPreferenceUseCase.PreferenceParam(isForceLatest = true))
                    .doOnSubscribe { viewModel.onLoadStart() }
                    .doFinally { viewModel.onLoadFinish() }
                    .subscribeBy(onError = { viewModel.onLoadError(it) })
                // The subscription is held both in the view model's disposables and in
                // recommendUserDisposable.
                disposable.addTo(viewModel.disposables)
                viewModel.recommendUserDisposable = disposable
                // Unit is returned because this branch only starts the load.
                return Unit
            }
            2 -> {
                val fragment = source as GripShowStreamerPermissionsFragment
                // requireActivity throws if the fragment is not attached to an activity. The
                // presenter shares the fragment's view lifecycle disposables.
                return PermissionPresenter(
                    activity = fragment.requireActivity(),
                    viewModel = fragment.viewModel.value as GripShowStreamerPermissionViewModel,
                    disposables = fragment.viewLifecycleDisposables
                )
            }
            3 -> {
                val fragment = source as ReviewCardListFragment
                // The three shared view models are taken from their lazy holders and cast to the
                // types the factory's create call takes.
                return fragment.userActionViewModelFactory.create(
                    signInResultViewModel = fragment.signInResultViewModel.value as SignInResultSharedViewModel,
                    commonToastViewModel = fragment.commonToastViewModel.value as CommonBrabeLiaViewModel,
                    userActionViewModel = fragment.userActionResultViewModel.value as UserActionResultSharedViewModel,
                )
            }
            4 -> {
                val fragment = source as FollowerUserListNavDestFragment
                // User id, name and sort are read from the navigation arguments through the
                // navArgs delegate when first accessed.
                val navArgs by fragment.navArgs<FollowerUserListNavDestFragmentArgs>()
                return fragment.followerUserListViewModelFactory.create(
                    userActionViewModel = fragment.followerListViewModel.value,
                    brabeLiaViewModel = fragment.brabeLiaViewModel.value,
                    navigatorViewModel = fragment.navigatorViewModel.value,
                    userId = navArgs.userId,
                    userName = navArgs.userName,
                    sort = navArgs.sort
                )
            }
            5 -> {
                val fragment = source as MissionEventPushDialogFragment
                val navArgs by fragment.navArgs<MissionEventPushDialogFragmentArgs>()
                val factory = fragment.viewModelFactory
                val userActionViewModel = fragment.missionEventViewModel.value
                val missionEventPayload = navArgs.missionEventPayload
                // The application comes from the factory's provider, and the payload comes
                // straight from the navigation arguments.
                return MissionEventPushViewModel(
                    factory.applicationProvider.get(),
                    userActionViewModel,
                    missionEventPayload
                )
            }
            6 -> {
                val fragment = source as FullCategoryDialogFragment
                val factory = fragment.viewModelFactory
                val discoverSharedViewModel = fragment.discoverSharedViewModel.value as DiscoverSharedViewModel
                // Application, use case and logger each come from their own provider on the
                // fragment's factory, and the discover shared view model is cast from the
                // fragment's lazy holder.
                return FullCategoryViewModel(
                    factory.applicationProvider.get(),
                    factory.useCaseProvider.get(),
                    factory.loggerProvider.get(),
                    discoverSharedViewModel
                )
            }
            else -> {
                (source as SelectorDialogFragment).dismissSafely()
                // Unit is returned because the fallback only dismisses the dialog.
                return Unit
            }
        }
    }
}

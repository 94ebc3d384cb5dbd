/*
 * Bundles thirteen deferred computations behind one function type: each LazyInvoker pairs a target
 * object with an integer kind, and invoke() casts the target to the type that kind expects, then
 * builds or fetches a value from it. Some branches assemble view models or helpers from the
 * target's factories and arguments, some read a single property, and two run side effects and
 * return Unit. Nothing is cached, so every invoke() repeats the work. A target that does not match
 * its kind fails the cast with ClassCastException.
 */
package app.adapter

import android.app.Application
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.GripLogger
import app.booster3.BoosterBannerRepository
import app.raldanix.RaldaNixViewModel
import app.raldanix.RaldaNixViewModelFactory
import app.clicklisteners.NotificationSettingsComponent
import brivizo.BriviZoTabFragmentArgs
import app.fragments.findParentFragment
import app.imagechooser.ImageChooser
import ui.widget.KeyboardDetector
import app.model5.ReservationSelectionDomain
import app.model6.PlaybackEntity.ShortsListPlayEntity.ReservationSelectionEntity
import app.neterror.ErrorMessageConverter
import notification.settings2.NotificationSettingsEventHandler
import app.producttag.ProductTagNavFragmentArgs
import app.profile.callbacks.ProfileScreenDependencies
import app.reservation.ReservationSelectionUiController
import app.convert.addToDisposables
import app.splash3.LaunchUiState
import app.usecase.GetVodDetailUseCase
import app.usecase.GalnoToBlockUseCase
import app.usecase.LiveProductCombiner
import app.usecase.LiveReportUseCase
import app.usecase.LoginStatusUseCase
import app.usecase.UserInfoFlowUseCase
import co.dalleno.booster.ui.history.view.RaldaNixDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.commons.android.LifecycleCompositeDisposable
import co.dalleno.notification.ui.settings.user.view.fragment.NotificationSettingsNavDestFragment
import co.dalleno.reservation.ui.selection.view.fragment.ReservationSelectionFragment
import co.dalleno.reservation.ui.selection.viewmodel.ReservationSelectionViewModel
import co.dalleno.story.ui.list.fragment.StoryListFragment
import show.grip.domain.model.MapParam
import show.grip.domain.model.MapViewType
import show.grip.presentation.ScreenshotSharedViewModel
import show.grip.presentation.contentplay.RecommendedContentSharedViewModel
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.recommend.tab.view.BriviZoTabFragment
import show.grip.presentation.editnonlive.EditRenteNixFragment
import show.grip.presentation.gameresult.GameResultDialogFragment
import show.grip.presentation.gameresult.initialquiz.InitialQuizResultFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import show.grip.presentation.producttagnav.ProductTagNavFragment
import show.grip.presentation.producttagnav.ProductTagNavNavigatorViewModel
import timber.log.Timber

/**
 * Both fields are fixed at construction, so one instance always runs the same branch on the same
 * target.
 */
class LazyInvoker(val target: Any, val kind: Int) : () -> Any? {

    /**
     * Kinds 0 through 11 have their own branches; any other value, negatives included, falls into
     * the else branch and expects a ProductTagNavFragment.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Builds RaldaNixViewModel directly from the fragment's factory providers, calling
            // each provider's get() afresh on every invoke.
            val fragment = target as RaldaNixDialogFragment
            val factory = fragment.viewModelFactory
            val contentId = fragment.args.contentId
            val contentType = fragment.args.contentType
            val isShow = fragment.args.isShow
            val isNotice = fragment.args.isNotice
            val isVod = fragment.args.isVod
            // Each injected value is null-checked with its 1-based argument position
            val arg0: Application = factory.applicationProvider.get()
            RaldaNixViewModelFactory.checkNotNull(1, arg0)
            val arg1: BoosterBannerRepository = factory.boosterBannerRepositoryProvider.get()
            RaldaNixViewModelFactory.checkNotNull(2, arg1)
            val arg2: LiveProductCombiner = factory.liveProductCombinerProvider.get()
            RaldaNixViewModelFactory.checkNotNull(3, arg2)
            val arg3: GetVodDetailUseCase = factory.getVodDetailUseCaseProvider.get()
            RaldaNixViewModelFactory.checkNotNull(4, arg3)
            val arg4: ErrorMessageConverter = factory.errorMessageConverterProvider.get()
            RaldaNixViewModelFactory.checkNotNull(5, arg4)
            val arg5: LiveReportUseCase = factory.liveReportUseCaseProvider.get()
            RaldaNixViewModelFactory.checkNotNull(6, arg5)
            val arg6: GalnoToBlockUseCase = factory.galnoToBlockUseCaseProvider.get()
            RaldaNixViewModelFactory.checkNotNull(7, arg6)
            val arg7: LoginStatusUseCase = factory.loginStatusUseCaseProvider.get()
            RaldaNixViewModelFactory.checkNotNull(8, arg7)
            val arg8: UserInfoFlowUseCase = factory.userInfoFlowUseCaseProvider.get()
            RaldaNixViewModelFactory.checkNotNull(9, arg8)
            val arg9: GripLogger = factory.gripLoggerProvider.get()
            RaldaNixViewModelFactory.checkNotNull(10, arg9)
            // Only contentId and contentType are checked, as positions 11 and 12; isShow, isNotice
            // and isVod are passed without a check.
            RaldaNixViewModelFactory.checkNotNull(11, contentId)
            RaldaNixViewModelFactory.checkNotNull(12, contentType)
            // Argument order must match the RaldaNixViewModel constructor: the ten injected
            // dependencies first, then the five navigation values.
            RaldaNixViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, contentId, contentType, isShow, isNotice, isVod)
        }
        1 -> {
            val model = target as ReservationSelectionViewModel
            val handle = model.navigationArgument.getReservationSelectionArgument
            // Looks up the stored selection by navId through the argument handle's repository;
            // only a ReservationSelectionEntity result is usable.
            val domain = handle.repository.resolve(model.navId)
            if (domain is ReservationSelectionEntity) {
                // startTimeMillis becomes openTimeMillis, and selectedReservationId is passed
                // through as selectedId.
                ReservationSelectionDomain(
                    selectedId = domain.selectedReservationId,
                    openTimeMillis = domain.startTimeMillis,
                )
            } else {
                // Any other resolved value, including null, yields null, so callers must handle a
                // missing selection.
                null
            }
        }
        // Returns the title of a RequireRelaunch state; any other LaunchUiState fails the cast.
        2 -> (target as LaunchUiState.RequireRelaunch).title
        // requireView() throws if the dialog has no view yet, so this kind must run after the view
        // is created.
        3 -> KeyboardDetector(fragmentView = (target as GameAndChatInputDialogFragment).requireView())
        4 -> {
            // Starts image selection. Results arriving after the fragment is detached (isAdded
            // false) are dropped, successes go to onImageSelected, and errors are logged under the
            // fragment's tag.
            val fragment = target as EditRenteNixFragment
            (fragment.lazySecondHolder.value as ImageChooser).selectImage()
                .filter { fragment.isAdded }
                .subscribe(fragment.viewModel::onImageSelected, Timber.tag("EditRenteNixFragment")::e)
                .addToDisposables(fragment.lazyFirstHolder.value as LifecycleCompositeDisposable)
            // The subscription is added to the fragment's LifecycleCompositeDisposable for
            // disposal, and the branch itself returns Unit.
            Unit
        }
        5 -> {
            val fragment = target as LiveFragment
            // The screenshot view model is held lazily and resolved through .value here, so
            // calling this branch creates it if needed.
            fragment.gameResultSharedViewModelFactory.create(fragment.screenshotViewModel.value as ScreenshotSharedViewModel)
        }
        6 -> {
            val fragment = target as NotificationSettingsNavDestFragment
            // Context, binding and nav controller are passed as function references, so they are
            // read when the component calls them, not at construction.
            NotificationSettingsComponent(
                eventHandler = (fragment.clickHandler.value as NotificationSettingsEventHandler),
                requireContext = fragment::requireContext,
                binding = fragment::binding,
                findNavControllerAdapt = fragment::findNavController,
            )
        }
        // Uses the view lifecycle rather than the fragment's, so coroutines in this scope are
        // cancelled when the view is destroyed; reading viewLifecycleOwner with no view throws.
        7 -> (target as StoryListFragment).viewLifecycleOwner.lifecycleScope
        8 -> {
            val fragment = target as BriviZoTabFragment
            // navArgs is a delegate, so the fragment's arguments are read only when args.contentId
            // is accessed below.
            val args by fragment.navArgs<BriviZoTabFragmentArgs>()
            fragment.viewModelFactory.create(
                (fragment.sharedViewModel.value as RecommendedContentSharedViewModel),
                args.contentId,
            )
        }
        9 -> {
            val dependencies = target as ProfileScreenDependencies
            // Does nothing when no content is loaded or the profile has no geolocation, and
            // returns Unit in either case.
            dependencies.profileViewModel.getLoadedContent()?.let { content ->
                val profile = content.profile
                profile.geolocationInfo?.let { location ->
                    val mapParam = MapParam(
                        contentId = null,
                        mapViewType = MapViewType.PROFILE,
                        isVod = false,
                        isLive = false,
                        isShow = false,
                        latitude = location.latitude,
                        longitude = location.longitude,
                        profileImg = profile.profileUrl,
                        placeName = location.longAddress,
                    )
                    // Opens a PROFILE map with no content id and all content flags false, centred
                    // on the profile's coordinates, with the profile image and long address as the
                    // place name.
                    dependencies.profileNavigatorViewModel.openMap(mapParam)
                    // The click is logged only after the map is opened, with the expose type's
                    // value converted by toString().
                    val data = profile.geolocationExposeType.value.toString()
                    dependencies.profileViewModel.logClick(
                        title = "profile.header",
                        type = "location",
                        data = data,
                    )
                }
            }
            Unit
        }
        10 -> {
            val fragment = target as InitialQuizResultFragment
            val result = fragment.findParentFragment(GameResultDialogFragment::class.java)
            // requireNotNull throws IllegalArgumentException when the quiz result fragment is not
            // nested inside a GameResultDialogFragment.
            requireNotNull(result)
        }
        11 -> {
            val fragment = target as ReservationSelectionFragment
            // binding goes in as a function reference, so the controller reads the current binding
            // on each use instead of capturing one now.
            ReservationSelectionUiController(fragment::binding)
        }
        else -> {
            // Combines the toast and navigator view models, both resolved from lazy holders, with
            // tagSeq from the navigation arguments.
            val fragment = target as ProductTagNavFragment
            val args by fragment.navArgs<ProductTagNavFragmentArgs>()
            fragment.productTagNavViewModelFactory.create(
                fragment.toastViewModel.value as CommonBrabeLiaViewModel,
                (fragment.navigatorViewModel.value as ProductTagNavNavigatorViewModel),
                args.tagSeq,
            )
        }
    }
}

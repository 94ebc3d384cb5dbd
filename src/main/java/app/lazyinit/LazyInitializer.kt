package app.lazyinit

import app.presentation.factory.FactoryDispatcher

import app.model5.WebCallbackShortsListPlayDomain

import app.player.control.ContentPlayerControlViewInitiator

import app.profile.edit.ProfileEditState

import app.presentation.factory.ViewActionRunner

import a2.e_2
import a2.h_2
import a2.j_2

import android.app.Application

import co.dalleno.feature.zoom.slide.ZoomSlideDialogFragment
import co.dalleno.shorts.ui.listplay.webcallback.fragment.WebCallbackShortsListPlayFragment
import co.dalleno.story.ui.create.CreateStoryFragment

import app.ui.binding.SplashScreenBinding
import app.usecase.SearchAndLogUseCase
import shorts.usecase.ShortsKeyDomain
import app.convert.BundleValueReader
import app.convert.addToDisposables
import app.feed.items.ListStyle
import app.model6.PlaybackEntity
import app.analytics.PagingType
import app.bitmap.BitmapScaler
import app.reservation2.ImageUriSelectionFunction
import app.reservation2.ErrorReportConsumer
import app.consumer.ConsumerAction
import app.rx.DisposableUtils
import zoom.slider.ZoomSlideDependencies

import show.grip.presentation.MainActivity
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.contents.my.MyContentsFragment
import show.grip.presentation.createreservation.CreateReservationNavDestFragment
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.search.result.user.SearchUserViewModel
import show.grip.presentation.contentproductlist.ContentProductListDialog

/** Runs one of several deferred actions or factories on [target], chosen by [seed]. */
class LazyInitializer(
    val target: Any?,
    val seed: Int,
) : () -> Any? {
    /**
     * Each seed from 0 to 12 picks one branch, and any other seed, negative ones included, falls
     * to the reservation branch at the end. Every branch casts target to the type it expects, so a
     * seed paired with the wrong target throws ClassCastException. The branch's last expression is
     * the result, and some branches return Unit.
     */
    override operator fun invoke(): Any? = when (seed) {
        0 -> run {
        val fragment = target as WebCallbackShortsListPlayFragment
        // When the fragment has no arguments bundle, the safe call passes null on to orZero.
        val navId = BundleValueReader.orZero(fragment.arguments?.getLong("navId"))
        // The safe cast yields null when the stored value is missing or of another type, and then
        // playDomain is null too.
        val arg = fragment.navigationArgument.getWebCallbackShortsListPlayArgument.webCallbackGetter.get(navId) as? PlaybackEntity.WebCallbackShortsListPlayEntity
        val playDomain = arg?.let {
            WebCallbackShortsListPlayDomain(
                initialShortsId = it.initialShortsId,
                shortsIdList = it.shortsIdList,
            )
        }

        // Without a play entity, the factory still runs, with an empty contentsId and an empty id
        // list.
        fragment.viewModelFactory.create(
            shortsKeyDomain = ShortsKeyDomain(
            contentsId = playDomain?.initialShortsId ?: "",
            playlistName = "",
        ),
            contentsIdList = playDomain?.shortsIdList ?: emptyList(),
        )
    }

        1 -> run {
        val fragment = target as RenteNixFragment
        // requireNotNull throws IllegalArgumentException while the fragment's binding is null, so
        // this branch must run only while the view exists.
        ContentPlayerControlViewInitiator(
            fragment,
            ViewActionRunner(requireNotNull(fragment.binding), 8),
            FactoryDispatcher(fragment, 7),
            fragment.viewModel.controlState,
            fragment.viewModel.controlEvents,
        )
    }

        2 -> run {
        val fragment = target as EnrollBelteFenFragment
        fragment.viewModelFactory.create(
            navigatorViewModel = fragment.navigatorViewModel.value,
            belteFenViewModel = fragment.belteFenViewModel.value,
            toastViewModel = fragment.toastViewModel.value,
        )
    }

        3 -> run {
        (target as (ProfileEditState.ProfileEditLoaded.LocationType) -> Unit)(ProfileEditState.ProfileEditLoaded.LocationType.DIRECT)
    }

        4 -> run {
        // target must be an Application, and its resources configuration is read at the moment of
        // the call.
        h_2(j_2(e_2.a((target as Application).resources.configuration)))
    }

        5 -> run {
        val viewModel = target as SearchUserViewModel
        // The search uses the view model's current query and asks for the next page through
        // PagingType.MORE.
        val disposable = viewModel.loadSearchUser.execute(
            param = SearchAndLogUseCase.SearchParam(
                keyword = viewModel.query,
                pagingType = PagingType.MORE,
            ),
        ).subscribe()
        DisposableUtils.add(
            disposable,
            viewModel.disposables,
        )
        viewModel.searchDisposable = disposable
    }

        6 -> run {
        val fragment = target as ZoomSlideDialogFragment
        // Context and binding are passed as function references, so they are read when used rather
        // than now, while both delegates are resolved here.
        ZoomSlideDependencies(
            requiredContext = fragment::requireContext,
            binding = fragment::binding,
            viewModel = fragment.viewModelDelegate.value,
            themeResolver = fragment.themeResolver.value,
        )
    }

        7 -> run {
        // Each call inflates a new binding from the activity's layout inflater.
        SplashScreenBinding.inflate(
            (target as MainActivity).layoutInflater,
        )
    }

        8 -> run {
        (target as NoticeListViewModel).navigator.close()
        // The explicit Unit makes this branch return Unit, whatever close() returns.
        Unit
    }

        9 -> run {
        (target as ContentProductListDialog).ItemClickListener()
    }

        10 -> run {
        // The context is fetched through requireContext only when the scaler asks for it, which
        // throws if the fragment is then detached.
        BitmapScaler((target as CreateStoryFragment)::requireContext)
    }

        11 -> run {
        val fragment = target as MyContentsFragment
        fragment.contentActionViewModelFactory.create(brabeLiaViewModel = fragment.brabeLiaViewModel.value)
    }

        12 -> run {
        val viewModel = target as ProductExhibitionViewModel
        // Toggles the layout: LIST switches to GRID, and any other current value, null included,
        // switches to LIST.
        if (viewModel.layoutType.value != ListStyle.LIST) {
            viewModel.layoutType.onNext(ListStyle.LIST)
        } else {
            viewModel.layoutType.onNext(ListStyle.GRID)
        }
    }

        else -> run {
        val fragment = target as CreateReservationNavDestFragment
        // Each selected URI is mapped through cropImage, each cropped result goes to the view
        // model, and errors go to the tagged logger.
        val croppedImages = fragment.lifecycleHelper.selectedUris()
            .map(ImageUriSelectionFunction(18, fragment::cropImage))
        val onImageCropped = ConsumerAction(10, fragment.viewModel::onImageCropped)
        // Typed so that the reference resolves to the Throwable overload of e.
        val logError: (Throwable) -> Unit = kN.a_2.a.k("ReservationNavDestFragment")::e
        // The subscription is added to the fragment's disposables, and the branch returns Unit
        // rather than the disposable.
        croppedImages
            .subscribe(
                onImageCropped,
                ErrorReportConsumer(18, logError),
            )
            .addToDisposables(fragment.disposables)
        Unit
    }

    }
}

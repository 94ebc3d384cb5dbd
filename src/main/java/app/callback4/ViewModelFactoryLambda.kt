/*
 * Acts as a two-argument callback whose meaning depends on kind. The banner branch reads target as
 * the shopping view model; the other branches read it as a play fragment and take a lifecycle
 * handle and a saved state handle. Those fragment branches read navigation args and build a paging
 * use case from the repository in the fragment's use case factory. They pass that use case and the
 * fragment's toast view model to contentsPlayViewModelFactory and return the created view model.
 * The banner branch navigates, logs and starts the statistics call, then returns Unit.
 */
package app.callback4

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import app.domain.entry.BannerEntryDomain
import analytics.AnalyticsEvent
import app.usecase.BannerStatisticsUseCase
import app.usecase.DiscoverMediaPlayPagingUseCase
import app.usecase.DiscoverMediaPlayPagingUseCaseFactory
import app.usecase.DisposableUtils
import app.usecase.TagContentsPlayPagingUseCase
import game.type.CurationType
import show.grip.presentation.main.discover.media.player.MediaContentPlayNavDestFragment
import show.grip.presentation.main.discover.media.player.MediaContentPlayNavDestFragmentArgs
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.tagcontentsplay.TagContentsPlayNavDestFragment
import show.grip.presentation.tagcontentsplay.TagContentsPlayNavDestFragmentArgs

/** Kind 0 handles a banner click; kinds 1 and above build the contents play view models. */
class ViewModelFactoryLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val banner = first as BannerEntryDomain
                val position = second as Int
                val scheme = banner.scheme
                val viewModel = target as MyShoppingViewModel
                // A banner without a scheme still gets logged and counted; only the navigation is
                // skipped.
                if (scheme != null) {
                    viewModel.deepLinkNavigator.navigate(scheme)
                }
                val bannerId = banner.bannerId
                // The page and section labels are fixed to "list" and "banner", and position is
                // the banner index passed in second.
                MyShoppingViewModel.logClick(viewModel, "list", "banner",
                        AnalyticsEvent(null, bannerId, null, null, null, null, null, position, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, -1029, 4194303))
                val param = BannerStatisticsUseCase.BannerParam(banner.bannerId)
                // The returned Disposable is kept in viewModel.disposables instead of being
                // dropped.
                val disposable = viewModel.bannerStatisticsUseCase.execute(param).o()
                DisposableUtils.addTo(disposable, viewModel.disposables)
                return Unit
            }
            1 -> {
                val lifecycleHandle = first as LifecycleHandle
                val savedStateHandle = second as SavedStateHandle
                val fragment = target as TagContentsPlayNavDestFragment
                // navArgs gives a Lazy, so the arguments are parsed on the first args.value read
                // and reused by the later reads.
                val args = fragment.navArgs<TagContentsPlayNavDestFragmentArgs>()
                val tagSeq = args.value.param.tagSeq
                val initialContent = args.value.param.initialContent
                val productId = args.value.param.productId
                val referrer = args.value.param.referrer
                val viewModelFactory = fragment.contentsPlayViewModelFactory
                val useCaseFactory = fragment.tagContentsPlayPagingUseCaseFactory
                // The generated factory rejects a missing repository the same way
                val repository = useCaseFactory.repositoryProvider.get()
                        ?: throw NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1")
                val useCase = TagContentsPlayPagingUseCase(repository, tagSeq)
                // This branch passes null in the sixth position and false, true for the two flags,
                // where the media branch passes 0 and true, true.
                return viewModelFactory.create(useCase, fragment.commonToastViewModel, lifecycleHandle, savedStateHandle,
                        initialContent, null, productId, null, false, true, referrer)
            }
            else -> {
                val lifecycleHandle = first as LifecycleHandle
                val savedStateHandle = second as SavedStateHandle
                val fragment = target as MediaContentPlayNavDestFragment
                val args = fragment.navArgs<MediaContentPlayNavDestFragmentArgs>()
                val tabSeq = args.value.param.tabSeq
                val mediaId = args.value.param.mediaId
                val viewModelFactory = fragment.contentsPlayViewModelFactory
                val useCaseFactory = fragment.discoverMediaPlayPagingUseCaseFactory
                // Curation type is always CONTENT in this branch.
                val curationType = CurationType.CONTENT
                // Unlike the tag branch, null checks go through checkNotNull with indexes 1 and 3.
                // Those are the one-based positions of repository and mediaId in the use case
                // constructor.
                val repository = useCaseFactory.repositoryProvider.get()
                DiscoverMediaPlayPagingUseCaseFactory.checkNotNull(1, repository)
                DiscoverMediaPlayPagingUseCaseFactory.checkNotNull(3, mediaId)
                val useCase = DiscoverMediaPlayPagingUseCase(repository, tabSeq, mediaId, curationType)
                // initialContent, productId and referrer come from the same navigation args as
                // tabSeq and mediaId.
                return viewModelFactory.create(useCase, fragment.toastViewModel, lifecycleHandle, savedStateHandle,
                        args.value.param.initialContent, 0,
                        args.value.param.productId,
                        null, true, true,
                        args.value.param.referrer)
            }
        }
    }
}

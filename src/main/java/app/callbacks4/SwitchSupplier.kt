/*
 * Produces a value on demand from [source], and [kind] chooses which value. Kinds 1, 2, 3, 6 and 8
 * build or look up dependencies, view models or a parent fragment from a fragment. Kind 7 turns a
 * string into styled text, and kind 4 reads a preview size. Kinds 0, 5 and all others run a side
 * effect and return Unit. Every branch casts source unchecked, so the kind must match the source
 * type given at construction.
 */
package app.callbacks4

import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.navArgs
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.feed.ui.storylist.fragment.FeedStoryListFragment
import disposables.DisposableUtils
import nav.findNavController
import co.dalleno.feed.ui.recommend.fragment.RecommendListDependencies
import rtmp.ConnectionHolder
import show.grip.presentation.contentplayproducts.CartFragment
import show.grip.presentation.filtercontrol.FilterControlDialogFragment
import show.grip.presentation.filtercontrol.FilterControlDialogFragmentArgs
import show.grip.presentation.filtercontrol.FilterControlFactory
import show.grip.presentation.filtercontrol.FilterControlViewModel
import show.grip.presentation.productwish.ProductWishViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.web.fullscreen.WebBrowserFragment
import feed.presenter.StoryListDependencies
import app.image2.StreamController
import usecase.executeOnOperation

/** Supplier whose result is selected by [kind] and computed from [source]. */
class SwitchSupplier(val source: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val vm = source as ProductWishViewModel
                // Kind 0 starts paging with false and subscribes. The disposable is added to the
                // view model's disposables so it is released with them, and it is also kept in
                // vm.disposable.
                val disposable = vm.pagingUseCase.executeOnOperation(false).subscribe()
                DisposableUtils.addTo(disposable, vm.disposables)
                vm.disposable = disposable
                return Unit
            }
            1 -> {
                val host = source as FeedRecommendListFragment
                // Binding, context and nav controller are passed as bound references, so they are
                // read only when the dependencies use them. The other arguments are read now.
                return RecommendListDependencies(
                    host::binding,
                    host::requireContext,
                    host::findNavController,
                    host.statusViewModel.value,
                    host.toastViewModel.value,
                    host.sharedViewModel.value,
                    host.navigatorViewModel.value,
                    host.decorationHelper.value,
                )
            }
            2 -> {
                val host = source as ReviewDetailNavDestFragment
                return host.userActionViewModelFactory.create(
                    host.signInResultViewModel.value,
                    host.commonToastViewModel.value,
                    host.userActionResultViewModel.value,
                )
            }
            3 -> {
                val host = source as FilterControlDialogFragment
                // navArgs is a lazy delegate. The arguments are first read at args.param below,
                // and that read throws IllegalStateException if the fragment has no arguments.
                val args by host.navArgs<FilterControlDialogFragmentArgs>()
                val factory = host.filterControlVieWModelFactory
                val sharedViewModel = host.sharedViewModel.value
                val entryScreen = args.param.entryScreen
                val smoothFilter = args.param.smoothFilter
                val brightnessFilter = args.param.brightnessFilter
                val lutFilter = args.param.lutFilter
                val externalReceiving = args.param.externalReceiving
                val application = factory.applicationProvider.get()
                // The application, the dependency and the shared view model are each checked with
                // their own index, 1 to 3, before the view model is built.
                FilterControlFactory.checkNotNull(1, application)
                val dependency = factory.dependencyProvider.get()
                FilterControlFactory.checkNotNull(2, dependency)
                FilterControlFactory.checkNotNull(3, sharedViewModel)
                return FilterControlViewModel(
                    application,
                    dependency,
                    sharedViewModel,
                    entryScreen,
                    smoothFilter,
                    brightnessFilter,
                    lutFilter,
                    externalReceiving,
                )
            }
            4 -> return (source as StreamController).previewSize
            5 -> { (source as WebBrowserFragment).findNavController().r(); return Unit }
            // requireParentFragment throws IllegalStateException when the cart fragment is not
            // hosted inside another fragment.
            6 -> return (source as CartFragment).requireParentFragment()
            // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
            7 -> return HtmlCompat.fromHtml(source as String, 0)
            8 -> {
                val host = source as FeedStoryListFragment
                return StoryListDependencies(
                    host::binding,
                    host.feedViewModel,
                    host.scrollStateListener,
                    host.scrollLoadListener,
                    host.loadMoreListener.value,
                )
            }
            else -> {
                (source as ConnectionHolder).listener.onError("Endpoint malformed, should be: rtmp://ip:port/appname/streamname")
                // Kind 9 and any unlisted kind report the expected RTMP endpoint format to the
                // connection listener as an error.
                return Unit
            }
        }
    }
}

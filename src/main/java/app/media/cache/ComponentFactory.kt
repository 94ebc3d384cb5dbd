/*
 * Builds one of fifteen unrelated objects chosen by caseIndex, so one class can serve as a
 * zero-argument initializer wherever a () -> Any? is expected, as MediaCache does with lazy. Each
 * branch casts argument to the type it needs, so the index and the argument's type must agree or a
 * ClassCastException is thrown. Every call builds a new result, and any index outside 0 to 13
 * falls to the category-selection branch.
 */
package app.media.cache

import N2.P_2
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.feedtab.FeedTabViewController
import app.inputdialog.QnAInputDialogFragmentArgs
import app.livestatistics.StatisticsViewBinder
import app.info3.GripLiveType
import app.sylalin.SylaLinViewController
import app.storydetail.StoryDetailActionHandler
import app.storylike.StoryLikeViewController
import app.ui.binding.MiniplayerBinding
import app.viewhost.ViewHost
import app.worker.QueueWorker
import co.dalleno.feed.ui.tab.fragment.FeedTabFragment
import co.dalleno.shorts.ui.edit.view.fragment.SylaLinFragment
import co.dalleno.story.ui.detail.fragment.StoryDetailFragment
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import live.grip.presentation.streamer.statistics.view.fragment.GripLiveStreamingStatisticsFragment
import show.grip.presentation.categoryselection.CategorySelectionDialogFragment
import show.grip.presentation.categoryselection.CategorySelectionDialogFragmentArgs
import show.grip.presentation.inputtext.inputqna.QnAInputDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.recommenduserlist.RecommendUserListNavDestFragment
import show.grip.presentation.search.result.review.SearchReviewFragment
import show.grip.presentation.story.product.StoryCartFragment
import java.util.concurrent.TimeUnit

/**
 * Creates one of several components for [argument]; [caseIndex] selects which one.
 */
class ComponentFactory(
    val argument: Any?,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (caseIndex) {
            // Reads try the on-disk cache through FileDataSource first. Misses go to the default
            // source, whose HTTP part sets a user agent, and fetched bytes are written back only
            // through CheckedCacheDataSink. getOrCreateCache assigns MediaCache.cache, so the
            // write side reads the same instance. FLAG_IGNORE_CACHE_ON_ERROR makes a request
            // bypass the cache after a cache error instead of failing.
            0 -> (argument as MediaCache).let { mediaCache ->
                CacheDataSource.Factory()
                    .setCache(MediaCache.getOrCreateCache(mediaCache.context))
                    .setUpstreamDataSourceFactory(
                        DefaultDataSource.Factory(
                            mediaCache.context,
                            DefaultHttpDataSource.Factory().setUserAgent(P_2.H(mediaCache.context)),
                        )
                    )
                    .setCacheReadDataSourceFactory(FileDataSource.Factory())
                    .setCacheWriteDataSinkFactory(
                        CacheDataSinkFactory(MediaCache.cache, mediaCache.cacheableChecker)
                    )
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }

            // Calls the host's view provider on each invocation and returns the context of the
            // view it yields.
            1 -> {
                val holder = (argument as ViewHost).viewProvider.invoke()
                holder.view.context
            }

            // The navigation controller is passed as a function reference, so it is looked up when
            // the handler calls it rather than now.
            2 -> (argument as StoryDetailFragment).let { fragment ->
                StoryDetailActionHandler(
                    fragment.requireContext(),
                    fragment.viewModel,
                    fragment.brabeLiaViewModel,
                    fragment.childFragmentManager,
                    fragment.storySharedViewModel,
                    fragment::findNavController,
                )
            }

            // Returns the parent fragment; requireParentFragment throws if the cart fragment is
            // not nested in another fragment.
            3 -> (argument as StoryCartFragment).requireParentFragment()
            // Binding is passed as a property reference, so the controller reads the property on
            // each access rather than a value captured here.
            4 -> (argument as FeedTabFragment).let { fragment ->
                FeedTabViewController(
                    fragment::binding,
                    fragment,
                    fragment.viewModel,
                )
            }

            // The delegate reads navigation arguments lazily; they are first resolved when
            // args.contentQnAParam is accessed below.
            5 -> (argument as QnAInputDialogFragment).let { fragment ->
                val args by fragment.navArgs<QnAInputDialogFragmentArgs>()
                fragment.viewModelFactory.create(
                    args.contentQnAParam,
                    fragment.qnAInputSharedViewModel,
                    fragment.brabeLiaViewModel,
                )
            }

            6 -> (argument as RecommendUserListNavDestFragment).let { fragment ->
                fragment.recommendUserListViewModelFactory.create(
                    fragment.userActionViewModel,
                    fragment.brabeLiaViewModel,
                    fragment.recommendUserListNavigatorViewModel,
                )
            }

            // Side effect only: it posts a null selection and a true reload event, which observers
            // receive later through postValue, then returns Unit.
            7 -> {
                (argument as GalnoToNavDestFragment).viewModel.apply {
                    selection.postValue(null)
                    reloadEvent.postValue(true)
                }
                Unit
            }

            8 -> (argument as StoryLikeDialogFragment).let { fragment ->
                StoryLikeViewController(
                    fragment::binding,
                    fragment::dismiss,
                )
            }

            9 -> (argument as SearchReviewFragment).let { fragment ->
                fragment.reviewActionViewModelFactory.create(
                    fragment.brabeLiaViewModel,
                )
            }

            // Casts the fragment's binding to MiniplayerBinding to reach its debug log view; a
            // binding of another type throws.
            10 -> (argument as MainNavFragment).binding.let { mainNavBarBinding ->
                (mainNavBarBinding as MiniplayerBinding).debugLogView
            }

            // The GRIP_LIVE service name is resolved once here and passed as a plain value, unlike
            // binding, which stays a reference.
            11 -> (argument as GripLiveStreamingStatisticsFragment).let { fragment ->
                StatisticsViewBinder(
                    fragment::binding,
                    fragment.requireActivity().window,
                    fragment.viewLifecycleOwner,
                    fragment.viewModel,
                    fragment,
                    fragment.viewModel.serviceNameProvider.getName(GripLiveType.GRIP_LIVE),
                    fragment.statisticsViewDependencies,
                )
            }

            12 -> (argument as SylaLinFragment).let { fragment ->
                SylaLinViewController(
                    fragment::binding,
                    fragment::findNavController,
                    fragment.viewModel,
                    fragment.brabeLiaViewModel,
                )
            }

            // Waits up to one second for the next queued item and returns it, or null when the
            // wait times out.
            13 -> (argument as QueueWorker).queue.poll(1L, TimeUnit.SECONDS)

            else -> (argument as CategorySelectionDialogFragment).let { fragment ->
                val args by fragment.navArgs<CategorySelectionDialogFragmentArgs>()
                // Runs for caseIndex 14 and any other unmatched value; the selected category
                // sequence comes from the lazily read navigation arguments.
                fragment.categorySelectionViewModelFactory.create(
                    fragment.brabeLiaViewModel,
                    fragment.categorySelectionSharedViewModel,
                    args.param.selectedCategorySeq,
                )
            }
        }
}

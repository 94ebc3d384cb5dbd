/*
 * Acts as a zero-argument function that casts the held provider to the type tied to its integer
 * id, then either builds an object from it or runs an action. Ids 0 to 14 each expect one fragment
 * or owner type, and any other id treats the provider as a CallbackRegistry. Building cases return
 * presenters, holders or view models made from factories and view models found on the fragment,
 * while action cases return Unit. The class keeps no result between calls, so each invoke repeats
 * the work.
 */
package app.factory2

import T3.f_2
import V3.b_2
import app.callback.CallbackRegistry
import ui.widget.KeyboardDetector
import zalravo.BriviZoFragmentArgs
import app.navigation.NavControllerOwner
import app.statistics.StatisticsDialogNavigator
import app.storydetail.CommonLifecycleProvider
import lanranex.LikeDialogPresenter
import co.dalleno.feed.ui.tab.fragment.FeedTabFragment
import co.dalleno.story.ui.detail.fragment.StoryDetailFragment
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import live.grip.presentation.streamer.statistics.view.fragment.GripLiveStreamingStatisticsFragment
import show.grip.presentation.contentplay.recommend.view.BriviZoFragment
import show.grip.presentation.beltefen.detailimages.DetailImagesBelteFenFragment
import show.grip.presentation.inputtext.inputqna.QnAInputDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.main.discover.schedule.ScheduleFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment
import show.grip.presentation.recommenduserlist.RecommendUserListNavDestFragment
import show.grip.presentation.search.result.product.SearchProductFragment
import show.grip.presentation.shared.NavOwnDialogFragment

/**
 * Produces the dependency selected by [id] from [provider].
 */
class DependencyProvider(private val provider: Any, private val id: Int) : Function0<Any?> {
    /**
     * The result is typed Any?, so each caller must cast it to the type its id produces; a
     * provider whose type does not match the id fails with ClassCastException at the cast.
     */
    override fun invoke(): Any? {
        val stateNavigationProvider = provider

        when (id) {
            0 -> {
                val fragment = stateNavigationProvider as StoryDetailFragment
                // fragment::binding is passed as a property reference, so CommonLifecycleProvider
                // can read the binding's value at the time of use rather than the value it has
                // now.
                return CommonLifecycleProvider(
                    fragment::binding,
                    fragment.brabeLiaViewModel.value
                )
            }
            1 -> {
                val feedTabFragment = stateNavigationProvider as FeedTabFragment
                return feedTabFragment.viewModelFactory.create(feedTabFragment.sharedViewModel.value)
            }
            2 -> {
                // requireView throws IllegalStateException when the dialog has no view, so this id
                // only works while the view exists.
                val view = (stateNavigationProvider as QnAInputDialogFragment).requireView()
                return KeyboardDetector(view)
            }
            3 -> {
                val fragment = stateNavigationProvider as RecommendUserListNavDestFragment
                return fragment.userActionViewModelFactory.create(
                    fragment.signInResultViewModel.value,
                    fragment.brabeLiaViewModel.value,
                    fragment.userActionResultViewModel.value
                )
            }
            // This is an action case: it runs the call on the owner's navController and returns
            // Unit rather than a built object.
            4 -> {
                (stateNavigationProvider as NavControllerOwner).navController.r()
                return Unit
            }
            5 -> {
                val fragment = stateNavigationProvider as ScheduleFragment
                return fragment.scheduleViewModelFactory.create(
                    fragment.brabeLiaViewModel.value,
                    fragment.listSharedViewModel.value
                )
            }
            6 -> {
                (stateNavigationProvider as GalnoToNavDestFragment).close()
                return Unit
            }
            7 -> {
                val fragment = stateNavigationProvider as StoryLikeDialogFragment
                return LikeDialogPresenter(fragment, fragment::binding, fragment.viewModel.value)
            }
            8 -> {
                val fragment = stateNavigationProvider as DetailImagesBelteFenFragment
                val factory = fragment.viewModelFactory
                val args = fragment.args
                // toList copies detailImages into a new List, which the factory gets together with
                // the product from the same args.
                val detailImages = args.value.detailImages.toList()
                return factory.create(args.value.product, detailImages)
            }
            9 -> {
                val reloadRelay = (stateNavigationProvider as SearchProductFragment).viewModel.value
                    .productSearchState.reloadRelay
                // This pushes a Unit signal into the search state's reloadRelay, and each
                // subscriber of that relay receives it.
                reloadRelay.accept(Unit)
                return Unit
            }
            10 -> {
                (stateNavigationProvider as MainNavFragment).requireBinding().navigationView.A()
                return Unit
            }
            11 -> {
                val fragment = stateNavigationProvider as MakeHighlightNavDestFragment
                // The profile refresh is requested first, and only then is the b_2 call made on
                // the fragment.
                fragment.profileSharedViewModel.value.requestRefresh()
                b_2.a(fragment).r()
                return Unit
            }
            12 -> {
                val fragment = stateNavigationProvider as BriviZoFragment
                // The args delegate reads from requireArguments, which throws
                // IllegalStateException if the fragment has no arguments; contentId, contentType
                // and startPosition all come from it.
                val args by f_2(BriviZoFragmentArgs::class) { fragment.requireArguments() }
                return fragment.viewModelFactory.create(
                    fragment.contentViewModel.value,
                    fragment.recommendedContentSharedViewModel.value,
                    args.contentId,
                    args.contentType,
                    args.startPosition
                )
            }
            13 -> {
                val fragment = stateNavigationProvider as GripLiveStreamingStatisticsFragment
                // This uses parentFragmentManager, which is the manager holding this fragment, not
                // its child manager.
                return StatisticsDialogNavigator(fragment.parentFragmentManager)
            }
            14 -> {
                return b_2.a((stateNavigationProvider as NavOwnDialogFragment).navHostFragment.value)
            }
            else -> {
                // Any id outside 0 to 14, such as 15 or -1, lands here and wraps the provider in a
                // CallbackRegistry.Callback.
                return CallbackRegistry.Callback(stateNavigationProvider as CallbackRegistry)
            }
        }
    }
}

/*
 * Maps an integer kind to one of several screen-specific build or side-effect routines, each run
 * against the single target given at construction. The instance is itself a no-argument function,
 * so it can be handed to anything expecting a lazy factory. Each call to invoke re-runs the chosen
 * branch instead of caching its result. Each branch casts target to the type it needs, so a kind
 * paired with the wrong target fails with ClassCastException at invocation, not at construction.
 * Branches that only trigger effects return Unit so the function still yields a value.
 */
package app.dispatch3

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.lifecycle3.ActionDispatcher
import app.callbacks5.FollowerFunctionRef
import app.common.context.ContextHolder
import app.convert.orZero
import app.common2.findAncestorFragment
import app.consumer.MultiActionFunctionTwo
import app.discover.category.FullCategoryViewBinder
import app.functional.CallbackDispatcher2
import app.live.nav.StreamerPermissionsFragmentArgs
import app.rentenix.viewmodel.CallbackDispatcher
import app.rentenix.viewmodel.MappingDispatcher
import streamer.permission.PermissionsScreenHolder
import app.profile.banner.LoadBannerCoroutine
import app.profile.callbacks.ProfileScreenDependencies
import app.feed.ui2.ProfileLiveContentPlayHolder
import profile.media.ProfileMediaPickerHost
import app.shorts.listplay.StartupRunner
import app.timeline.sheet.TimelineSheetHolder
import app.ui.binding5.RecyclerRefreshBinding
import app.usecase.UserSortQuery
import co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment
import co.dalleno.shorts.ui.listplay.base.view.fragment.ShortsListPlayFragment
import co.dalleno.story.ui.list.fragment.StoryListFragment
import co.dalleno.timeline.ui.timelinelist.view.fragment.TimelineListBottomSheetFragment
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.launch
import hashtag.HashtagShortsBindingDependencies
import show.grip.presentation.contentplay.profile.view.fragment.ProfileLiveContentPlayFragment
import show.grip.presentation.contentplay.vod.VodFragment
import show.grip.presentation.followeruserlist.FollowingUsersViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.main.discover.fullcategorydialog.FullCategoryDialogFragment
import show.grip.presentation.main.review.ReviewCardListFragment
import show.grip.presentation.streamer.permission.view.fragment.GripShowStreamerPermissionsFragment

/**
 * Builds the fragment-scoped object selected by [kind] from [target].
 */
class FragmentBindingProvider(
    val target: Any,
    val kind: Int
) : () -> Any? {
    /**
     * Kinds 0 through 12 have explicit branches; any other value, negatives included, falls to the
     * else branch and requires a HashtagShortsListFragment.
     */
    override fun invoke(): Any? = when (kind) {
        // The !! turns a missing ancestor listener into a NullPointerException here rather than
        // passing null on to the caller.
        0 -> (target as CommentInputDialogFragment).findAncestorFragment(CommentInputDialogFragment.CommentInputListener::class.java)!!
        // this::binding passes a property reference rather than the current binding, so the holder
        // reads the binding each time it needs it.
        1 -> (target as TimelineListBottomSheetFragment).run { TimelineSheetHolder(this, binding = this::binding, pagingDataSource = dataSource.value, viewModel = timelineListViewModel.value) }
        2 -> {
            (target as RecyclerRefreshBinding).refreshLayout.isRefreshing = false
            Unit
        }
        // navArgs yields a lazy delegate that is handed over unresolved, so the arguments bundle
        // is parsed only when the holder first reads it.
        3 -> (target as GripShowStreamerPermissionsFragment).run { PermissionsScreenHolder(binding = this::requireDataBinding, args = navArgs<StreamerPermissionsFragmentArgs>(), nav = tabsLazy.value) }
        4 -> (target as ShortsListPlayFragment).run { StartupRunner(this::binding, vmProvider(), this) }
        5 -> (target as ReviewCardListFragment).run { reviewActionViewModelFactory.create(commonToastViewModel.value) }
        6 -> (target as ProfileLiveContentPlayFragment).run { ProfileLiveContentPlayHolder(this::binding, vm.value, this) }
        7 -> (target as StoryListFragment).run {
            // A null arguments bundle leaves both ids null and, after orZero, gives a type code of
            // 0.
            val sellerId = arguments?.getString("sellerId")
            val storyId = arguments?.getString("storyId")
            val storyTypeCode = arguments?.getInt("storyTypeCode").orZero()
            viewModelFactory.create(
                sellerId, storyId, storyTypeCode,
                shortsUploadProgressViewModel.value, zendeTecProgressViewModel.value
            )
        }
        8 -> (target as FollowingUsersViewModel).run {
            // The true third parameter is the only difference from the query in
            // FragmentDependencyProvider kind 10, which passes false and subscribes with no
            // callbacks.
            val subscription = loadFollowerUsers.queryUserSort(UserSortQuery.UserSortParam(targetUserId, targetUserName, true))
                .doOnSubscribe(CallbackDispatcher(20, CallbackDispatcher2(this, 19)))
                .doFinally(ActionDispatcher(this, 2))
                .subscribe(
                    Functions.EMPTY_ACTION,
                    MappingDispatcher(18, FollowerFunctionRef(this))
                )
            // Adding the subscription to disposables ties it to the view model's shared cleanup,
            // while also storing it in disposable keeps a handle to this one request.
            subscription.addTo(disposables)
            disposable = subscription
            Unit
        }
        9 -> (target as ProfileScreenDependencies).run {
            profileViewModel.reloadProfile()
            floatingBannerViewModel.run {
                // The coroutine runs in viewModelScope, so it is cancelled with the view model,
                // and the completion handler runs whether it finishes, fails or is cancelled.
                viewModelScope.launch(dispatcher, block = LoadBannerCoroutine(this, null))
                    .invokeOnCompletion(MultiActionFunctionTwo(this, 1))
            }
            // launch returns at once, so these tab refreshes start without waiting for the banner
            // coroutine, in the order listed.
            homeTabViewModel.refresh()
            productTabViewModel.refresh()
            liveTabViewModel.refresh()
            brabeRenViewModel.refresh()
            storyTabViewModel.refresh()
            infoTabViewModel.refresh()
            Unit
        }
        10 -> (target as VodFragment).run { contentActionViewModelFactory.create(toastViewModel.value) }
        // Passes a bound reference, so the binder reads the dialog's binding when used, not when
        // this branch runs.
        11 -> FullCategoryViewBinder((target as FullCategoryDialogFragment)::binding)
        // requireContext throws IllegalStateException if the fragment from fragmentProvider is not
        // attached at call time.
        12 -> (target as ProfileMediaPickerHost).fragmentProvider().requireContext().let { ContextHolder(it) }
        else -> (target as HashtagShortsListFragment).run { HashtagShortsBindingDependencies(this::binding, bindingProvider.value) }
    }
}

/*
 * Works like FragmentBindingProvider: a no-argument function object whose invoke picks by kind
 * among per-screen factories, argument readers and one-off actions, all applied to target. Nothing
 * is cached, so every call rebuilds its result or repeats its side effect. The cast inside each
 * branch is the only check that target matches kind, and a mismatch throws ClassCastException on
 * invocation. Two branches start Rx subscriptions whose handles are kept on the target view model.
 */
package app.dispatch3

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.callbacks.SubscribeCallbackDispatcher
import app.completion.FinallyActionDispatcher
import app.consumers.ConsumerDispatcher
import app.config2.FunctionDispatcher
import app.zalvofen.NavigationRefAdapter
import app.functional.CallbackDispatcher2
import app.providers.ProviderDispatcher
import app.recycler.scroll.VisibleItemImpressionTracker
import presentation.review.ReviewCardListFragmentArgs
import app.shorts.listplay.StartupRunner
import app.splash3.LaunchUiState
import app.timeline.list.TimelineSourceAdapter
import app.usecase.FollowUserUseCase
import app.usecase.UserSortQuery
import co.dalleno.commons.android.LifecycleCompositeDisposable
import co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment
import co.dalleno.shorts.ui.listplay.base.view.fragment.ShortsListPlayFragment
import co.dalleno.shorts.ui.listplay.media.fragment.MediaShortsListPlayFragment
import co.dalleno.story.ui.list.fragment.StoryListFragment
import co.dalleno.timeline.ui.timelinelist.view.fragment.TimelineListBottomSheetFragment
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import hashtag.HashtagShortsListDependencies
import shorts.ui2.TagShortsPagerBinder
import show.grip.presentation.contents.user.UserContentsViewModel
import show.grip.presentation.editnonlive.EditRenteNixFragment
import show.grip.presentation.followeruserlist.FollowingUsersViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragmentArgs
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.main.review.ReviewCardListFragment
import show.grip.presentation.search.SearchNavDestFragment

/**
 * Builds the fragment- or view-model-scoped object selected by [kind] from [target].
 */
class FragmentDependencyProvider(
    val target: Any,
    val kind: Int
) : () -> Any? {
    /**
     * Kinds 0 through 12 are explicit; every other value reaches the else branch, which requires a
     * HashtagShortsListFragment.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as CommentInputDialogFragment).run {
            // The delegated local parses the navigation arguments on first read, which happens in
            // the factory call below.
            val args by navArgs<CommentInputDialogFragmentArgs>()
            viewModelFactory.create(inputSharedViewModel.value, timeTagSharedViewModel.value,
                args.contentKey, args.parentCommentSeq, args.isReply, args.initialText)
        }
        // Returns a field of the state object directly; nothing is built.
        1 -> (target as LaunchUiState.RequireAppUpdate).dialogTitle
        2 -> (target as TimelineListBottomSheetFragment).run { TimelineSourceAdapter(dataSource.value) }
        3 -> (target as EditRenteNixFragment).run { LifecycleCompositeDisposable(this, viewLifecycleOwnerLiveData) }
        // Because the cast is to String?, a null target is interpolated as the text null instead
        // of failing.
        4 -> "‘${target as String?}’ 키워드 알림으로\n등록하시겠습니까?"
        5 -> {
            (target as GalnoToNavDestFragment).galnoToViewModel.setActive(false)
            Unit
        }
        // requireNotNull throws IllegalArgumentException on a null result, so this branch never
        // returns null.
        6 -> requireNotNull((target as SearchNavDestFragment).findNavController().g())
        7 -> (target as ShortsListPlayFragment).run { TagShortsPagerBinder(this::binding) }
        8 -> (target as ReviewCardListFragment).run {
            val args by navArgs<ReviewCardListFragmentArgs>()
            // Category and filter come from the parsed arguments; a missing required argument
            // fails here on first read.
            reviewHomePagingUseCaseFactory.create(args.category.categorySeq, args.filter.filterType)
        }
        9 -> (target as StoryListFragment).run {
            VisibleItemImpressionTracker(StoryListFragment.EXPOSURE_INTERVAL, ProviderDispatcher(this, 7), CallbackDispatcher2(this, 15))
        }
        10 -> (target as FollowingUsersViewModel).run {
            // Uses false where FragmentBindingProvider kind 8 uses true, and subscribes without
            // subscribe, finally or error callbacks.
            val subscription = loadFollowerUsers.queryUserSort(UserSortQuery.UserSortParam(targetUserId, targetUserName, false)).subscribe()
            subscription.addTo(disposables)
            disposable = subscription
            Unit
        }
        // Same construction as FragmentBindingProvider kind 4, but with the media view model
        // instead of vmProvider().
        11 -> (target as MediaShortsListPlayFragment).run { StartupRunner(this::binding, mediaShortsListPlayViewModel.value, this) }
        12 -> (target as UserContentsViewModel).run {
            val subscription = followUserUseCase.follow(FollowUserUseCase.FollowParam(userId, true))
                .doOnSubscribe(ConsumerDispatcher(14, SubscribeCallbackDispatcher(this, 27)))
                .doFinally(FinallyActionDispatcher(this, 2))
                .subscribe(
                    Functions.EMPTY_ACTION,
                    FunctionDispatcher(12, NavigationRefAdapter(this, 7))
                )
            // As in the follower query, the subscription is tracked in disposables for shared
            // cleanup and also kept in disposable as a handle to this request.
            subscription.addTo(disposables)
            disposable = subscription
            Unit
        }

        else -> (target as HashtagShortsListFragment).run { HashtagShortsListDependencies(this::requireContext, this::findNavController, vmProvider.value) }
    }
}

/*
 * Builds an object or performs a side effect for a host screen or view model, selected by the
 * integer kind fixed at construction. Each call to invoke casts target to the one type its kind
 * expects, so a mismatched target fails with ClassCastException before any work is done. Branches
 * that only act return Unit. Nothing is cached between calls, so each invocation builds a fresh
 * object or repeats its action.
 */
package app.dispatch6

import app.profile.edit.ProfileEditActions
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.binding2.BindingHolder
import browser.BrowserPresenter
import co.dalleno.android.bsmediapicker.BSMediaPickerFragment
import co.dalleno.feed.ui.live.fragment.PopularContentListFragment
import co.dalleno.feed.ui.live.viewmodel.PopularContentListViewModel
import co.dalleno.shorts.ui.listplay.feed.fragment.FeedShortsListPlayFragment
import co.dalleno.story.ui.create.CreateStoryFragment
import comment.list.CommentColorScheme
import kotlin.jvm.functions.Function0 as Provider
import live.grip.presentation.main.browser.view.fragment.GripLiveMainBrowserFragment
import galnoto.ContextHolder
import app.info3.GripLiveType
import app.dialog.binding.DialogHost
import app.nav.args2.LazyViewModel
import timemachine.actions.ViewModelHolder
import app.ui.click2.PopularContentState
import app.profile.callbacks.ProfileScreenDependencies
import rx.DisposableUtils
import shortslist.StartupRunner
import show.grip.domain.model.PlayType
import show.grip.presentation.comment.content.ContentCommentListFragment
import show.grip.presentation.comment.content.ContentCommentListFragmentArgs
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.zalvofen.ZalvoFenDialogFragment
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import story2.StoryImagesAdapter
import app.usecase.UserListUseCase

// Creates one of several objects, or runs one of several actions, chosen by kind.
public class DispatchingThunk(
  public val target: Any?,
  public val kind: Int,
) : Provider<Any?> {
  /**
   * Kinds 0 to 11 each have their own branch, and any other value, negative ones included, falls
   * through to the tracking action at the end.
   */
  override fun invoke(): Any? = when (kind) {
    // The three click callbacks are bound to the fragment's viewModel as it is when invoke runs,
    // so a view model replaced later is not seen by this state.
    0 -> PopularContentState(
      onContentClick =
          PopularContentListFragment.ContentItemClickAction(2, (target as
          PopularContentListFragment).viewModel, PopularContentListViewModel::class.java,
          "onContentClicked",
          "onContentClicked(Lco/dalleno/recommended/content/domain/model/RecommendedContentDomain;I)V",
          0),
      onContentUserClick =
          PopularContentListFragment.ContentUserClickAction(2, (target as
          PopularContentListFragment).viewModel, PopularContentListViewModel::class.java,
          "onContentUserClicked",
          "onContentUserClicked(Lco/dalleno/recommended/content/domain/model/RecommendedContentDomain;I)V",
          0),
      onProductClick =
          PopularContentListFragment.ContentProductClickAction(2, (target as
          PopularContentListFragment).viewModel, PopularContentListViewModel::class.java,
          "onContentProductClicked",
          "onContentProductClicked(Lco/dalleno/recommended/content/domain/model/RecommendedContentDomain;I)V",
          0),
    )
    // requireContext throws if the dialog fragment is not attached, so this kind may only be
    // invoked while it is attached.
    1 -> ContextHolder(context =
        (target as ZalvoFenDialogFragment).requireContext())
    // requireNotNull is checked once, here, so invoking before the live fragment has a current
    // binding throws IllegalArgumentException instead of building a holder around a null binding.
    2 -> BindingHolder(bindingGetter =
        FunctionFactory(requireNotNull((target as
        LiveFragment).currentViewBinding), 1))
    // Clicked is called before dismissed, so the dismiss handler runs after the click handler has
    // done its work.
    3 -> {
      (target as ProfileEditActions).onPrivacyAgreementClicked()
      (target as ProfileEditActions).onPrivacyAgreementDismissed()
      Unit
    }
    // The binding is passed as a property reference rather than a value, so the runner reads the
    // fragment's binding when it needs it, not at construction.
    4 -> StartupRunner(
        FeedShortsListPlayFragment.BindingProperty((target as
        FeedShortsListPlayFragment), FeedShortsListPlayFragment::class.java, "binding",
        "getBinding()Lco/dalleno/shorts/ui/databinding/ShortsListPlayViewBinding;", 0),
        (target as FeedShortsListPlayFragment).viewModel,
        (target as FeedShortsListPlayFragment))
    // The URL is fetched from the view model's provider for GripLiveType.GRIP_LIVE at
    // construction, so it is fixed for this presenter; requireActivity and viewLifecycleOwner both
    // need the fragment attached with a live view.
    5 -> BrowserPresenter(
        GripLiveMainBrowserFragment.BindingPropertyReference((target as
        GripLiveMainBrowserFragment), GripLiveMainBrowserFragment::class.java, "binding",
        "getBinding()Landroidx/viewbinding/ViewBinding;", 0),
        (target as GripLiveMainBrowserFragment).requireActivity().window,
        (target as GripLiveMainBrowserFragment).viewLifecycleOwner,
        (target as GripLiveMainBrowserFragment).viewModel,
        (target as GripLiveMainBrowserFragment),
        (target as GripLiveMainBrowserFragment).viewModel.urlProvider.getUrl(GripLiveType.GRIP_LIVE),
        (target as GripLiveMainBrowserFragment).webDialogShower)
    // Starts loading the users that targetUserId follows within contextId, with shouldClearCache
    // false so cached data may be reused.
    6 -> {
      val disposable = (target as
          FollowingUserListViewModel).loadFollowingUsers.getUsers(UserListUseCase.UserListParam(userId =
          (target as FollowingUserListViewModel).targetUserId, contextId =
          (target as FollowingUserListViewModel).contextId, shouldClearCache = false)).subscribe()
      // Registering the subscription in compositeDisposable ties it to the view model's disposal,
      // while also keeping it in followingUsersDisposable lets the load be handled on its own.
      DisposableUtils.addTo(disposable, (target as FollowingUserListViewModel).compositeDisposable)
      (target as FollowingUserListViewModel).followingUsersDisposable = disposable
      Unit
    }
    7 -> {
      val profileViewModel = (target as ProfileScreenDependencies).profileViewModel
      // The flag makes the review-click event log at most once per view model.
      if (!profileViewModel.isReviewClickLogged) {
        // The flag is set before the profile check, so a call made while no profile is loaded
        // still consumes the one log, and later calls log nothing.
        profileViewModel.isReviewClickLogged = true
        val loadedProfile = profileViewModel.getLoadedProfile()
        if (loadedProfile != null) {
          val user = loadedProfile.user
          val userId = user.userId
          // For example, a followed user gives "followed" and an unfollowed one gives null,
          // leaving that property unset.
          val followState = if (user.isFollowed) "followed" else null
          val properties = AnalyticsEvent(
              null, null, null, null, null, null, null, null, null, null, null, null,
              null, null, null, null, null, null, null, null, null, null, null, null,
              userId,
              null, null, null, null, null, null, null, null,
              followState,
              null, null, null, null, null, null, null, null, null, null, null,
              Int.MAX_VALUE, 4194047)
          // Category "profile", screen "service_quality_info" and action "go_to_review" name the
          // event, with properties carrying only the user id and follow state.
          val event = LogEvent("profile", "service_quality_info", "go_to_review", properties)
          profileViewModel.eventLogger.log(event)
        }
      }
      Unit
    }
    // The three view models are passed as separate arguments, so the factory gets the fragment's
    // existing instances rather than making its own.
    8 -> (target as DiscoverFragment).userActionViewModelFactory.create(
        (target as DiscoverFragment).signInResultViewModel,
        (target as DiscoverFragment).toastViewModel,
        (target as DiscoverFragment).userActionResultViewModel)
    // A new picker is made on each call and shown with a null tag through the host's
    // childFragmentManager, so repeated calls can stack dialogs.
    9 -> {
      BSMediaPickerFragment.Companion.newInstance().show((target as
          DialogHost).childFragmentManager, null)
      Unit
    }
    // Each callback is bound to this fragment: adding opens the photo picker, while delete and tap
    // receive the image's index.
    10 -> StoryImagesAdapter(onAddImageClick =
        CreateStoryFragment.LaunchPhotoPickerAction(0, (target as CreateStoryFragment),
        CreateStoryFragment::class.java, "onAddImageClicked", "onAddImageClicked()V", 0),
        onDeleteImageClick = CreateStoryFragment.RemovePhotoAtIndex(1, (target as
        CreateStoryFragment), CreateStoryFragment::class.java, "onDeleteButtonClicked",
        "onDeleteButtonClicked(I)V", 0), onImageClick =
        CreateStoryFragment.UpdatePhotoPosition(1, (target as CreateStoryFragment),
        CreateStoryFragment::class.java, "onImageClicked", "onImageClicked(I)V", 0))
    11 -> {
      // Arguments are read from the fragment through the getter, and the same holder is used for
      // playType, commentSeq and ownerId below.
      val fragmentArgs = LazyViewModel(ContentCommentListFragmentArgs::class,
          ContentCommentListFragment.FragmentArgumentsGetter((target as ContentCommentListFragment)))
      // Every comment use case is built from this single playType, so loading, editing, removing
      // and reporting all act on the same kind of content.
      val playType: PlayType = fragmentArgs.value.param.playType
      (target as ContentCommentListFragment).viewModelFactory.create(
          (target as ContentCommentListFragment).getCommentsFactory.create(playType),
          (target as ContentCommentListFragment).loadCommentsFactory.create(playType),
          (target as ContentCommentListFragment).loadInitialCommentsFactory.create(playType),
          (target as ContentCommentListFragment).loadFinalCommentsFactory.create(playType),
          (target as ContentCommentListFragment).loadPrevCommentsFactory.create(playType),
          (target as ContentCommentListFragment).loadNextCommentsFactory.create(playType),
          (target as ContentCommentListFragment).addCommentFactory.create(playType),
          (target as ContentCommentListFragment).addReplyFactory.create(playType),
          (target as ContentCommentListFragment).editCommentFactory.create(playType),
          (target as ContentCommentListFragment).editReplyFactory.create(playType),
          (target as ContentCommentListFragment).removeCommentFactory.create(playType),
          (target as ContentCommentListFragment).removeReplyFactory.create(playType),
          (target as ContentCommentListFragment).reportCommentFactory.create(playType),
          (target as ContentCommentListFragment).commentSharedViewModel,
          (target as ContentCommentListFragment).commentTimeTagViewModel,
          (target as ContentCommentListFragment).commentInputViewModel,
          (target as ContentCommentListFragment).brabeLiaViewModel,
          fragmentArgs.value.param.commentSeq,
          fragmentArgs.value.param.ownerId,
          playType !is PlayType.Shorts,
          CommentColorScheme.WHITE)
    }
    else -> {
      (target as ViewModelHolder).viewModel.track("body", "play.rewind")
      // Logs "play.rewind" under "body" through the view model's tracker, the action for every
      // kind not matched above.
      Unit
    }
  }
}
